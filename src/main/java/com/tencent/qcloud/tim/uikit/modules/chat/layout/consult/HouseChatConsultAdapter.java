/*
 * BaseQuickAdapter that lists quick-consultation buttons, each row showing its button text.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.consult;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galveren.tim.model.vo.config.QuickConsultationVO;
import com.shaoxing.zzhf.R;

/**
 * 房源详情的快捷咨询按钮:显示按钮文字,点按钮发出对应的咨询
 */
public class HouseChatConsultAdapter extends BaseQuickAdapter<QuickConsultationVO, BaseViewHolder> {

    public HouseChatConsultAdapter(int layoutResId) {
        super(layoutResId);
        // Registering tvConsult routes its clicks to the adapter's child click listener; what a
        // click sends is decided by whoever attaches that listener.
        addChildClickViewIds(R.id.tvConsult);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, QuickConsultationVO item) {
        holder.setText(R.id.tvConsult, item.getButtonText());
    }
}
