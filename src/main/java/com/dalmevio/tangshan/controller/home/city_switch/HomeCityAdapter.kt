package com.dalmevio.tangshan.controller.home.city_switch

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.model.vo.CityListVO

/**
 * 开通城市
 */
class HomeCityAdapter : BaseQuickAdapter<CityListVO, BaseViewHolder>(R.layout.item_city) {

    override fun convert(holder: BaseViewHolder, item: CityListVO) {
        holder.setText(R.id.tvCity, item.cityName)
    }
}
