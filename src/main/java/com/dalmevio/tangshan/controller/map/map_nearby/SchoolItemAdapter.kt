/*
 * Binds each school entry's name into the school item layout, then hands off to the radio adapter
 * base class for the rest of the binding.
 */
package com.dalmevio.tangshan.controller.map.map_nearby

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.common.RadioAdapter
import com.dalmevio.tangshan.model.vo.MapSchoolVO

/**
 * The listener may be null and is passed unchanged to the base class.
 */
class SchoolItemAdapter(listener: RadioAdapter.CallBack?)
    : RadioAdapter<MapSchoolVO>(R.layout.item_map_school, listener) {


    override fun convert(holder: BaseViewHolder, item: MapSchoolVO) {
        holder.setText(R.id.tvSchool, item.name)
        super.convert(holder, item)

    }

}
