/*
 * Lists closed deals with a formatted title and the deal time. Implementing LoadMoreModule turns
 * on the adapter library's load-more support, so the screen can append further pages.
 */
package com.app.house.ui.more;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.model.vo.HomeDealVO;
import com.shaoxing.zzhf.R;

/**
 * 成交房源:小区、户型与成交价,成交时间,可加载更多
 */
public class DealMoreAdapter extends BaseQuickAdapter<HomeDealVO, BaseViewHolder> implements LoadMoreModule {

    private final Activity activity;

    public DealMoreAdapter(Activity activity) {
        super(R.layout.item_more_deal);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeDealVO deal) {
        // The activity kept by the constructor is passed here to build the title text.
        holder.setText(R.id.tvDealTitle, deal.charSequence(activity, deal));
        holder.setText(R.id.tvDealTime, deal.dealTime);
    }
}
