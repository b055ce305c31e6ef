/*
 * Fetches an agent's filing record through NewHouseService and shows it in an alert dialog on the
 * given activity.
 */
package lib.tangshan.app.controller.agent.presenter;

import android.app.Activity;
import android.app.AlertDialog;

import com.dalmevio.tangshan.model.vo.house_detail.AgentFilingVO;
import com.galveren.basic_lib.model.ResultVO;

import app.api.NewHouseService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;

/**
 * 详情页上的经纪人操作
 */
public class HouseDetailPresenter {

    private final Activity activity;

    public HouseDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 查询并显示经纪人备案信息
     */
    public void showAgentFiling(Integer agentId) {
        // The service is created on each call, and the result arrives in handleResult through
        // BaseObserver.
        AppApi.getInstance().createService(NewHouseService.class).agentFiling(agentId)
                .compose(AppApi.getInstance().<ResultVO<AgentFilingVO>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<AgentFilingVO>>() {
                    @Override
                    public void handleResult(ResultVO<AgentFilingVO> result) {
                        AgentFilingVO filing = result.getData();
                        // Nothing is shown when the data is empty or the activity is finishing,
                        // since a dialog needs a live window.
                        if (filing == null || activity.isFinishing()) {
                            return;
                        }
                        // Null fields print as "null" through string concatenation; the confirm
                        // button has no listener and only dismisses the dialog.
                        new AlertDialog.Builder(activity)
                                .setTitle("经纪人备案")
                                .setMessage("姓名:" + filing.name + "\n公司:" + filing.company + "\n备案号:" + filing.licenseNo)
                                .setPositiveButton("确定", null)
                                .show();
                    }
                });
    }
}
