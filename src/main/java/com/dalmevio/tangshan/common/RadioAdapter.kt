/*
 * Single-choice list. A tap stores the clicked position, redraws every row so only that row shows
 * as selected, then notifies the optional callback.
 */
package com.dalmevio.tangshan.common

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 单选列表:选中行显示为选中状态(isSelected);点击一行即选中它,并通知 callBack
 */
open class RadioAdapter<T>(layoutResId: Int, private val callBack: CallBack?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    interface CallBack {
        fun onSelectedListener(view: View, position: Int)
    }

    /**
     * -1 means nothing is selected. Positions count data rows only and exclude headers.
     */
    private var selectedPosition = -1

    init {
        setOnItemClickListener { _, view, position ->
            setSelectedPosition(position)
            // Every row is redrawn so the previously selected row clears as well.
            refresh()
            callBack?.onSelectedListener(view, position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // Subtracting the header count lines up with the click position: with one header, data row
        // 0 sits at layout position 1 and matches selectedPosition 0.
        holder.itemView.isSelected = holder.layoutPosition - headerLayoutCount == selectedPosition
    }

    /**
     * -1 为不选
     */
    fun setSelectedPosition(position: Int) {
        // Stores the position only; call refresh to redraw.
        selectedPosition = position
    }

    fun refresh() {
        notifyDataSetChanged()
    }
}
