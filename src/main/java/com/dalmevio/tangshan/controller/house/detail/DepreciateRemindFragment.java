/*
 * Price-drop reminder panel. Close pops it without a request. Confirm sends houseCode and houseId
 * from the arguments to setRemind. On a handled result, it notifies the callback if one is set and
 * then pops itself. The callback lives only in a field set through setCallback, so it is not kept
 * when the fragment is recreated.
 */
package com.dalmevio.tangshan.controller.house.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galveren.basic_lib.model.ResultVO;
import com.shaoxing.zzhf.R;

import java.util.HashMap;
import java.util.Map;

import app.api.SecondHouseService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;

/**
 * 设置降价提醒:参数 houseCode、houseId。确定后在服务器设置提醒,通知 callback 并返回上一页
 */
public class DepreciateRemindFragment extends Fragment {

    /**
     * May be null, and a null callback is simply skipped on success.
     */
    private DepreciateCallback callback;

    public void setCallback(DepreciateCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_depreciate_remind, container, false);
        // Closes the panel without any request.
        view.findViewById(R.id.ivClose).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        view.findViewById(R.id.tvRemindConfirm).setOnClickListener(v -> setRemind());
        return view;
    }

    private void setRemind() {
        Map<String, String> remind = new HashMap<>();
        // requireArguments throws IllegalStateException when no arguments were set. A missing key
        // puts a null value into the map.
        remind.put("houseCode", requireArguments().getString("houseCode"));
        remind.put("houseId", requireArguments().getString("houseId"));
        AppApi.getInstance().createService(SecondHouseService.class).setRemind(remind)
                .compose(AppApi.getInstance().<ResultVO<Object>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<Object>>() {
                    @Override
                    public void handleResult(ResultVO<Object> result) {
                        if (callback != null) {
                            callback.onRemindSet();
                        }
                        // Runs after the callback, so the caller is notified before the panel is
                        // removed. getParentFragmentManager throws IllegalStateException if the
                        // fragment is no longer attached when the response comes.
                        getParentFragmentManager().popBackStack();
                    }
                });
    }
}
