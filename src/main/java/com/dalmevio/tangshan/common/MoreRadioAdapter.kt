/*
 * Multi-select option list. Tapping an unchecked row checks it and tapping a checked row unchecks
 * it; the callback is told either way and only that row is redrawn.
 */
package com.dalmevio.tangshan.common

import android.view.View
import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shaoxing.zzhf.R

/**
 * 可多选的选项列表:点未选的项选中它,点已选的项取消,都告诉 CallBack
 */
class MoreRadioAdapter(private val callBack: CallBack) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_more_radio) {

    interface CallBack {
        fun onCancelListener(view: View, position: Int)

        fun onSelectedListener(view: View, position: Int)
    }

    /**
     * Holds adapter positions, not items, and nothing here clears it when the data changes.
     */
    val selected = mutableSetOf<Int>()

    init {
        setOnItemClickListener { _, view, position ->
            if (selected.remove(position)) {
                callBack.onCancelListener(view, position)
            } else {
                selected.add(position)
                callBack.onSelectedListener(view, position)
            }
            // Rebinds just this row so convert redraws its check mark.
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<CheckedTextView>(R.id.tvRadio).apply {
            text = item
            isChecked = holder.adapterPosition in selected
        }
    }
}
