/*
 * Binds a home house row: the title, an info line built from community, room and area, and the
 * price formatted with the string resource passed as priceFormat.
 */
package app.ui.home.house

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.model.vo.HomeHouseVO
import com.shaoxing.zzhf.R

/**
 * 首页房源:标题、小区/户型/面积、价格(priceFormat 带单位)
 */
class HomeHouseAdapter(private val priceFormat: Int) : BaseQuickAdapter<HomeHouseVO, BaseViewHolder>(R.layout.item_home_house) {

    /**
     * priceFormat must be a format string resource that takes the price as its only argument.
     */
    override fun convert(holder: BaseViewHolder, item: HomeHouseVO) {
        holder.setText(R.id.tvHouseTitle, item.title)
            .setText(R.id.tvHouseInfo, context.getString(R.string.home_house_info, item.communityName, item.room, item.area))
            .setText(R.id.tvHousePrice, context.getString(priceFormat, item.price))
    }
}
