package com.dalmevio.tangshan.controller.home.house_search

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.model.vo.SearchVO

/**
 * 搜索结果:名称中的关键字标色
 */
class HouseSearchRecyclerAdapter : BaseQuickAdapter<SearchVO, BaseViewHolder>(R.layout.item_house_search) {

    var keyword: String? = null

    override fun convert(holder: BaseViewHolder, item: SearchVO) {
        val name = item.name ?: ""
        val text = SpannableString(name)
        val start = if (keyword.isNullOrEmpty()) -1 else name.indexOf(keyword!!)
        if (start >= 0) {
            text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGreen)),
                start, start + keyword!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(R.id.tvSearchName, text)
    }
}
