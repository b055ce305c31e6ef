/*
 * Lists the user's house viewing records. It reuses MinePageActivity with its own layout, attaches
 * a data-bound adapter to rvLook, and fills the adapter from MineService.lookList. Each row shows
 * the name, status, time, address and price, plus a viewing count formatted with look_count.
 */
package com.dalmevio.tangshan.controller.mine.look_manage

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.MineService
import app.databinding.ItemLookManageBinding
import app.network.api.AppApi
import app.network.request
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dalmevio.tangshan.controller.mine.MinePageActivity
import com.dalmevio.tangshan.model.vo.mine.LookManageVO
import com.shaoxing.zzhf.R

/**
 * 看房记录:服务端的我的看房,每套房源一行(名称、状态、时间、地址、价格、看房次数)
 */
class LookManageActivity : MinePageActivity() {
    override val pageTitle = R.string.mine_look

    /**
     * activity_look_manage must still hold tvTitle, tvContent and vIvTitleBack for the base
     * onCreate, and it must also hold rvLook.
     */
    override val layoutId = R.layout.activity_look_manage

    private val adapter = object : BaseQuickAdapter<LookManageVO, BaseDataBindingHolder<ItemLookManageBinding>>(R.layout.item_look_manage) {
        override fun convert(holder: BaseDataBindingHolder<ItemLookManageBinding>, item: LookManageVO) {
            holder.dataBinding?.apply {
                nameText.text = item.houseName
                statusText.text = item.status
                dateText.text = item.lookTime
                addressText.text = item.address
                priceText.text = item.price
                countText.text = getString(R.string.look_count, item.lookNum)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate sets the layout first, so rvLook already exists when it is looked up
        // below.
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rvLook).apply {
            layoutManager = LinearLayoutManager(this@LookManageActivity)
            adapter = this@LookManageActivity.adapter
        }
        // Each response replaces the whole adapter list at once. Nothing here asks for further
        // pages.
        AppApi.getInstance().createService(MineService::class.java).lookList().request { adapter.setNewInstance(it?.toMutableList()) }
    }
}
