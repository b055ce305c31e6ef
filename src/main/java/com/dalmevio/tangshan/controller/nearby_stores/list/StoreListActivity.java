package com.dalmevio.tangshan.controller.nearby_stores.list;

import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.tangshan.controller.house.store_detail.StoreDetailActivity;
import com.dalmevio.tangshan.controller.nearby_stores.NearbyStoresActivity;
import com.dalmevio.tangshan.model.vo.StoreListVO;

/**
 * 门店列表:"store_data" 给出查询位置(MapStoreSearchVO),"store_type" 为入口;列出附近门店,点门店打开门店详情
 */
public class StoreListActivity extends NearbyStoresActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            StoreListVO.Store store = getAdapter().getItem(position);
            startActivity(new Intent(this, StoreDetailActivity.class)
                    .putExtra("store_id", store.getId())
                    .putExtra("store_name", store.getName()));
        });
    }
}
