/*
 * Binds map house search results through data binding. Each row binds its MapSearchVO to
 * ItemSearchMapBinding, and then the name text is overwritten with a keyword-highlighted version
 * from TextStyleUtils.
 */
package com.dalmevio.tangshan.controller.map.map_search

import androidx.databinding.DataBindingUtil
import app.databinding.ItemSearchMapBinding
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

    /**
     * 结果行绑定 item_search_map(头部与空布局不是绑定布局)
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The binding is attached here once for each created holder, so convert can fetch it later
        // with getBinding.
        DataBindingUtil.bind<ItemSearchMapBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: MapSearchVO) {
        // The non-null assertion relies on onItemViewHolderCreated having already bound this row
        // view.
        val binding = holder.getBinding<ItemSearchMapBinding>()!!
        binding.mapSearch = item
        binding.executePendingBindings()
        // Written after executePendingBindings so that the pending binding updates run first and
        // this highlighted text is set last.
        binding.nameText.text = TextStyleUtils.highlight(context, item.communityName, keyword)
    }
}
