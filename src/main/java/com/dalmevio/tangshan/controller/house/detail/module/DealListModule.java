/*
 * Attaches a HouseDealAdapter with item_house_detail_deal rows to a vertical list. The owner
 * supplies the rows through getAdapter.
 */
package com.dalmevio.tangshan.controller.house.detail.module;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.controller.house.detail.adapter.HouseDealAdapter;
import com.shaoxing.zzhf.R;

/**
 * 成交列表(底部弹窗里的同小区成交)
 */
public class DealListModule {

    /**
     * Created when the field is initialised, before the constructor body runs, so it is ready to
     * set on the RecyclerView there.
     */
    private final HouseDealAdapter adapter = new HouseDealAdapter(R.layout.item_house_detail_deal);

    public DealListModule(Activity activity, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    public HouseDealAdapter getAdapter() {
        return adapter;
    }
}
