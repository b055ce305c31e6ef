/*
 * Binds agent rows. Each row shows the portrait, loaded by ImageLoader with a round default head
 * image as fallback, the agent name, and a setting label chosen from the isEffect flag.
 */
package com.dalmevio.tangshan.controller.mine.agent

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.model.vo.mine.ExclusiveAgentVO
import com.galveren.basic_lib.utils.ImageLoader
import com.shaoxing.zzhf.R

/**
 * 我的经纪人列表:头像、姓名,专属经纪人显示"取消专属"
 */
class AgentRecyclerAdapter : BaseQuickAdapter<ExclusiveAgentVO, BaseViewHolder>(R.layout.item_mine_agent) {

    override fun convert(holder: BaseViewHolder, item: ExclusiveAgentVO) {
        ImageLoader.load(context, item.protectAgentPortrait, holder.getView<ImageView>(R.id.ivAgentIcon), R.drawable.ic_default_circle_head)
        holder.setText(R.id.tvAgentName, item.protectAgentName)
        // Only isEffect == true shows the cancel-exclusive text. Both false and null show the
        // set-exclusive text.
        holder.setText(R.id.tvAgentSetting, if (item.isEffect == true) R.string.agent_cancel_exclusive else R.string.agent_setting_exclusive)
    }
}
