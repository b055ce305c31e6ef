/*
 * Shows filter options as buttons with one selected at a time, tracked by position. A click stores
 * the position and redraws all items so the old highlight clears. It then reports the position to
 * onItem.
 */
package app.views.order

import androidx.core.content.ContextCompat
import app.databinding.ItemListQueryButtonBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dalmevio.tangshan.model.vo.HouseOrderVO
import com.shaoxing.zzhf.R

/**
 * 筛选面板的选项(查询按钮):选中的一项为绿色;点击一项即选中它并把位置交给 onItem
 */
class HouseOrderAdapter(layoutResId: Int, private val onItem: (Int) -> Unit) :
    BaseQuickAdapter<HouseOrderVO, BaseDataBindingHolder<ItemListQueryButtonBinding>>(layoutResId) {

    /**
     * Starts at 0, so the first option is highlighted before any click. setNewInstance does not
     * reset it.
     */
    private var selected = 0

    init {
        setOnItemClickListener { _, _, position ->
            selected = position
            notifyDataSetChanged()
            onItem(position)
        }
    }

    /**
     * 换成这份选项的一份拷贝,调用方之后改它的列表也要再交给这里才显示
     */
    override fun setNewInstance(list: MutableList<HouseOrderVO>?) {
        super.setNewInstance(list?.toMutableList())
    }

    fun resetSelection() {
        // Moves the highlight back to the first option without calling onItem.
        selected = 0
        notifyDataSetChanged()
    }

    fun selectedIndex() = selected

    override fun convert(holder: BaseDataBindingHolder<ItemListQueryButtonBinding>, item: HouseOrderVO) {
        holder.dataBinding?.textButtonLabel?.apply {
            text = item.content
            // Compares layoutPosition with the stored click position to choose green or gray.
            setTextColor(ContextCompat.getColor(context,
                if (holder.layoutPosition == selected) R.color.colorGreen else R.color.colorTextGray_3))
        }
    }
}
