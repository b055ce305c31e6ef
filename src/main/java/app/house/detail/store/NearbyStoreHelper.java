/*
 * Loads up to three stores near a fixed coordinate and lists them under a section that is hidden
 * when none come back. The constructor wires the list, its adapter and the click handler. show()
 * sends the request, and its result both toggles the section and replaces the adapter's items.
 * Tapping a row opens the store detail screen with the page source given at construction.
 */
package app.house.detail.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.house.store_detail.StoreDetailActivity;
import com.dalmevio.tangshan.controller.map.map_nearby.MapStoreRecyclerAdapter;
import com.dalmevio.tangshan.model.dto.PageInfoSequence;
import com.dalmevio.tangshan.model.dto.QueryPoint;
import com.dalmevio.tangshan.model.dto.StoreListDTO;
import com.dalmevio.tangshan.model.vo.SToreData;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;

import app.api.MapService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;

/**
 * 详情页的周边门店:位置 1 公里内最近的 3 家,没有时隐藏门店区域;点门店打开门店详情,pageSource 为来源页
 */
public class NearbyStoreHelper {

    private final Activity activity;
    private final double latitude;
    private final double longitude;
    private final View storeLayout;
    private final String pageSource;
    /**
     * Created with the helper so the constructor can attach it to the list and register the click
     * listener on it before any data arrives.
     */
    private final MapStoreRecyclerAdapter adapter = new MapStoreRecyclerAdapter();

    public NearbyStoreHelper(Activity activity, double latitude, double longitude, String address, RecyclerView storeList,
                             View storeLayout, String pageSource) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.storeLayout = storeLayout;
        this.pageSource = pageSource;
        storeList.setLayoutManager(new LinearLayoutManager(activity));
        storeList.setAdapter(adapter);
        // The clicked row is looked up by position in the adapter's current items, so it reflects
        // the list most recently set by show().
        adapter.setOnItemClickListener((a, view, position) -> openStore(adapter.getItem(position)));
    }

    public void show() {
        // Asks for page 1 with 3 items around the stored point. Each call sends a fresh request,
        // and its result replaces whatever the list held.
        AppApi.getInstance().createService(MapService.class)
                .stores(new StoreListDTO(new PageInfoSequence(1, 3), new QueryPoint(1.0, latitude, longitude)))
                .compose(AppApi.getInstance().<ResultVO<List<SToreData>>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<List<SToreData>>>() {
                    @Override
                    public void handleResult(ResultVO<List<SToreData>> result) {
                        List<SToreData> stores = result.getData();
                        // Null and empty results both hide the section, so the user cannot tell a
                        // missing list from an empty one.
                        storeLayout.setVisibility(stores == null || stores.isEmpty() ? View.GONE : View.VISIBLE);
                        adapter.setNewInstance(stores);
                    }
                });
    }

    private void openStore(SToreData store) {
        activity.startActivity(new Intent(activity, StoreDetailActivity.class)
                .putExtra("store_id", store.getStoreId())
                .putExtra("store_name", store.getStoreName())
                .putExtra("pageSource", pageSource));
    }
}
