/*
 * Shows each opened city as an item_city row, bound through data binding with just the city name.
 */
package com.dalmevio.tangshan.controller.home.city_switch

import app.databinding.ItemCityBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.model.vo.CityListVO

/**
 * 开通城市
 */
class HomeCityAdapter : BaseQuickAdapter<CityListVO, BaseDataBindingHolder<ItemCityBinding>>(R.layout.item_city) {

    override fun convert(holder: BaseDataBindingHolder<ItemCityBinding>, item: CityListVO) {
        // dataBinding is nullable on the holder, and when it is absent the row stays blank.
        holder.dataBinding?.textCityName?.text = item.cityName
    }
}
