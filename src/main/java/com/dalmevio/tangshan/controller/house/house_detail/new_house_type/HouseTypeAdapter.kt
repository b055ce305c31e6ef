/*
 * Binds each MainHouseTypeDTO to an item_new_house row: it loads the picture with rounded corners
 * and a placeholder, and builds the title from the room, hall and washroom counts. Area,
 * orientation and price are shown only when the item has them.
 */
package com.dalmevio.tangshan.controller.house.house_detail.new_house_type

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeDTO
import com.galveren.basic_lib.utils.ImageLoader
import com.galveren.basic_lib.utils.NumberFormatUtils
import com.base.android.util.StringUtils

class HouseTypeAdapter : BaseQuickAdapter<MainHouseTypeDTO, BaseViewHolder>(R.layout.item_new_house) {

    override fun convert(holder: BaseViewHolder, item: MainHouseTypeDTO) {
        ImageLoader.loadRoundImage(holder.itemView.context, item.url, holder.getView<ImageView>(R.id.iv_picture), 4, R.drawable.ic_is_shooting_small, 0)
        holder.setText(R.id.tv_title, holder.itemView.context.getString(R.string.new_house_type, item.roomCount, item.hallCount, item.washroomCount))
        // Area, orientation and price are always set, and fall back to an empty string, so a
        // recycled row never keeps text from an earlier item.
        holder.setText(R.id.tv_area, if (item.buildingArea == null) {
            ""
        } else {
            holder.itemView.context.getString(R.string.new_house_area, NumberFormatUtils.formatNumber(item.buildingArea))
        })
        holder.setText(R.id.orientation, if (StringUtils.isEmpty(item.direction)) {
            ""
        } else {
            holder.itemView.context.getString(R.string.new_house_orientation, item.direction)
        })
        // The price drops its fractional part before formatting, so 125.8 is shown as 125.
        holder.setText(R.id.tv_money, if (item.basePrice == null) {
            ""
        } else {
            (holder.itemView.context.getString(R.string.new_house_money, item.basePrice?.toInt()))
        })

    }
}
