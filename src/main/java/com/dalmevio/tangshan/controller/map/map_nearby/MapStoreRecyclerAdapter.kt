/*
 * Binds nearby store rows with the store name and address, then hands the row to RadioAdapter's
 * own binding.
 */
package com.dalmevio.tangshan.controller.map.map_nearby

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.common.RadioAdapter
import com.dalmevio.tangshan.model.vo.SToreData

/**
 * 附近门店列表:名称与地址,tvDetails 打开门店详情
 */
class MapStoreRecyclerAdapter : RadioAdapter<SToreData>(R.layout.item_map_store, null) {

    override fun convert(holder: BaseViewHolder, item: SToreData) {
        holder.setText(R.id.tvName, item.storeName)
        holder.setText(R.id.tvAddress, item.address)
        super.convert(holder, item)
    }
}
