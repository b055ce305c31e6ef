/*
 * Binds each for-sale or for-rent listing into an item_more_house row with a title line, an info
 * line and a price line. The price text comes from a resource id given at construction, so one
 * class serves both kinds. LoadMoreModule lets the caller attach paging.
 */
package com.app.house.ui.more;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.shaoxing.zzhf.R;

/**
 * 在售或在租房源:标题、小区/户型/面积、价格(priceFormat 带单位),可加载更多
 */
public class HouseMoreAdapter extends BaseQuickAdapter<HomeHouseVO, BaseViewHolder> implements LoadMoreModule {

    /**
     * Format resource whose single argument is house.price.
     */
    private final int priceFormat;

    public HouseMoreAdapter(int priceFormat) {
        super(R.layout.item_more_house);
        this.priceFormat = priceFormat;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeHouseVO house) {
        holder.setText(R.id.tvHouseTitle, house.title);
        // The info format receives community name, room and area in that order.
        holder.setText(R.id.tvHouseInfo, getContext().getString(R.string.more_house_info, house.communityName, house.room, house.area));
        holder.setText(R.id.tvHousePrice, getContext().getString(priceFormat, house.price));
    }
}
