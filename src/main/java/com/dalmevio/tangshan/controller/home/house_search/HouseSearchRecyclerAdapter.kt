/*
 * Binds each search result through data binding, then sets the title to a copy of the name in
 * which the first match of keyword is coloured green. The keyword field is read during convert, so
 * a new keyword only shows on rows that are bound again.
 */
package com.dalmevio.tangshan.controller.home.house_search

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ItemSearchHouseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.model.vo.SearchVO

/**
 * 搜索结果:名称中的关键字标色
 */
class HouseSearchRecyclerAdapter : BaseQuickAdapter<SearchVO, BaseViewHolder>(R.layout.item_search_house) {

    var keyword: String? = null

    /**
     * 结果行绑定 item_search_house(头部的空白 TextView 不是绑定布局)
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding here, when the holder is created, is what makes getBinding in convert return
        // non-null, which the !! there depends on.
        DataBindingUtil.bind<ItemSearchHouseBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SearchVO) {
        val binding = holder.getBinding<ItemSearchHouseBinding>()!!
        binding.searchVo = item
        // Applies the pending bindings now, so any binding write to the title happens before the
        // spanned text set below and cannot overwrite it later.
        binding.executePendingBindings()
        // A null name becomes an empty string, which never contains the keyword, so no span is
        // set.
        val name = item.name ?: ""
        val text = SpannableString(name)
        // The search is case-sensitive and finds only the first match. For name "Green Garden" and
        // keyword "Garden", start is 6 and the span covers 6 to 12. A null or empty keyword gives
        // -1.
        val start = if (keyword.isNullOrEmpty()) -1 else name.indexOf(keyword!!)
        if (start >= 0) {
            text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGreen)),
                start, start + keyword!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.textHouseTitle.text = text
    }
}
