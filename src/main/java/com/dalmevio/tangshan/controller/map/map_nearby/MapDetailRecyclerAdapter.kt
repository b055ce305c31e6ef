/*
 * Binds peripheral facility rows with name, address and distance, then hands the row to
 * RadioAdapter's own binding.
 */
package com.dalmevio.tangshan.controller.map.map_nearby

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.common.RadioAdapter
import com.dalmevio.tangshan.model.vo.PeripheralSupportingVO

/**
 * 周边配套列表:名称、地址与距离,选中行与地图上的标记对应
 */
class MapDetailRecyclerAdapter : RadioAdapter<PeripheralSupportingVO>(R.layout.item_map_detail, null) {

    override fun convert(holder: BaseViewHolder, item: PeripheralSupportingVO) {
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvAddress, item.address)
        // A null distance is shown as 0 through the map_distance format string.
        holder.setText(R.id.tvDistance, context.getString(R.string.map_distance, item.distance ?: 0))
        super.convert(holder, item)
    }
}
