/*
 * Puts each string into the item's tvTag view; registering tvTag as a child-click id in the
 * constructor is what sends taps on it to the adapter's OnItemChildClickListener.
 */
package com.dalmevio.tangshan.feature.house.detail.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shaoxing.zzhf.R;

/**
 * 一组文字标签(看房时间、热门问题),点标签(tvTag)交给 OnItemChildClickListener
 */
public class HouseTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HouseTagAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tvTag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String tag) {
        holder.setText(R.id.tvTag, tag);
    }
}
