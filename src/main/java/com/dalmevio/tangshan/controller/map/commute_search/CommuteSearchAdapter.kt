/*
 * Binds commute address search results to rows. The name cell shows the result name passed through
 * TextStyleUtils.highlight with the current keyword, and the address cell shows the plain address.
 */
package com.dalmevio.tangshan.controller.map.commute_search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.model.vo.commute.CommuteSearchVO
import com.galveren.basic_lib.utils.TextStyleUtils

/**
 * 通勤地址搜索结果:名称中的关键字标色,地址
 */
class CommuteSearchAdapter : BaseQuickAdapter<CommuteSearchVO, BaseViewHolder>(R.layout.item_commute_search) {

    private var keyword: String? = null

    /**
     * Set this before the list is refreshed. convert reads the field for each row, so rows that
     * are already bound keep the old highlight until they are bound again.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    override fun convert(holder: BaseViewHolder, item: CommuteSearchVO) {
        holder.setText(R.id.tvName, TextStyleUtils.highlight(context, item.name, keyword))
        holder.setText(R.id.tvAddress, item.address)
    }
}
