/*
 * Binds the rows of agents the user has contacted, with portrait, name and an exclusive-setting
 * label. The adapter mixes in LoadMoreModule so that the list can load further pages.
 */
package com.dalmevio.tangshan.controller.mine.contacts

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.model.vo.ContactListVO
import com.galveren.basic_lib.utils.ImageLoader
import com.shaoxing.zzhf.R

/**
 * 联系过的经纪人列表,可加载更多
 */
class ContactRecyclerAdapter : BaseQuickAdapter<ContactListVO, BaseViewHolder>(R.layout.item_mine_agent), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ContactListVO) {
        ImageLoader.load(context, item.portrait, holder.getView<ImageView>(R.id.ivAgentIcon), R.drawable.ic_default_circle_head)
        holder.setText(R.id.tvAgentName, item.propertyName)
        // Only isExclusive == true shows the cancel text. Both false and null show the
        // set-exclusive text.
        holder.setText(R.id.tvAgentSetting, if (item.isExclusive == true) R.string.agent_cancel_exclusive else R.string.agent_setting_exclusive)
    }
}
