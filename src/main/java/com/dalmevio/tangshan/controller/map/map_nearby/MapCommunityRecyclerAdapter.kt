/*
 * Binds nearby community rows with the community name and the average price, then hands the row to
 * RadioAdapter's own binding.
 */
package com.dalmevio.tangshan.controller.map.map_nearby

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.common.RadioAdapter
import com.dalmevio.tangshan.model.vo.MapCommunityVO

/**
 * 附近小区列表:名称与均价,tvDetails 打开小区详情
 */
class MapCommunityRecyclerAdapter : RadioAdapter<MapCommunityVO>(R.layout.item_map_community, null) {

    override fun convert(holder: BaseViewHolder, item: MapCommunityVO) {
        holder.setText(R.id.tvName, item.communityName)
        holder.setText(R.id.tvPrice, item.avgPrice)
        // Runs after the text fields are set, so the base binding works on a row that is already
        // filled.
        super.convert(holder, item)
    }
}
