package com.dalmevio.tangshan.controller.nearby_stores.list;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.model.vo.MapStoreSearchVO;

/**
 * 门店列表:"store_data" 给出查询位置(MapStoreSearchVO),"store_type" 为入口
 */
public class StoreListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        MapStoreSearchVO storeData = (MapStoreSearchVO) getIntent().getSerializableExtra("store_data");
        ((TextView) findViewById(R.id.tvStoreTitle)).setText(storeData == null ? null : storeData.name);
    }
}
