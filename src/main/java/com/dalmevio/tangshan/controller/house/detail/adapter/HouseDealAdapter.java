/*
 * Binds one same-community deal row: a title with the community and the room and living-room
 * counts, an info line with area, direction and deal time, and a consult button. Clicks on the
 * button go to the owner's child click listener.
 */
package com.dalmevio.tangshan.controller.house.detail.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.model.vo.HomeDealVO;
import com.shaoxing.zzhf.R;

/**
 * 同小区成交:小区、户型、面积、朝向、成交时间,"咨询"按钮
 */
public class HouseDealAdapter extends BaseQuickAdapter<HomeDealVO, BaseViewHolder> {

    public HouseDealAdapter(int layoutResId) {
        super(layoutResId);
        // Registering the id is what lets clicks on the consult button reach the child click
        // listener.
        addChildClickViewIds(R.id.tvConsultDeal);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeDealVO item) {
        // Room 2 and living room 1 for "Lake" give "Lake 2室1厅". Null values appear as "null"
        // because of string concatenation.
        holder.setText(R.id.tvDealTitle, item.getCommunity() + " " + item.getRoom() + "室" + item.getLivingRoom() + "厅")
                .setText(R.id.tvDealInfo, item.getArea() + "㎡/" + item.getDirection() + " " + item.getDealTime());
    }
}
