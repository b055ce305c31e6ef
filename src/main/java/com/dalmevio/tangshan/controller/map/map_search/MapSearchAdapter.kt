package com.dalmevio.tangshan.controller.map.map_search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.model.vo.MapSearchVO
import com.galveren.basic_lib.utils.TextStyleUtils

/**
 * 地图找房搜索结果:小区名中的关键字标色,地址、套数与均价
 */
class MapSearchAdapter : BaseQuickAdapter<MapSearchVO, BaseViewHolder>(R.layout.item_search_map) {

    private var keyword: String? = null

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    override fun convert(holder: BaseViewHolder, item: MapSearchVO) {
        holder.setText(R.id.tvName, TextStyleUtils.highlight(context, item.communityName, keyword))
        holder.setText(R.id.tvAddress, item.address)
        holder.setText(R.id.tvHouseNum, context.getString(R.string.map_search_house_num, item.houseNum ?: 0))
        holder.setText(R.id.tvPrice, item.avgPrice)
    }
}
