/*
 * Lists stores from StoreListRepository in a coroutine on MainScope, and onDestroy cancels that
 * scope. The query asks for page 1 with 20 items and passes 3.0 as the first QueryPoint argument.
 * The latitude and longitude come from the "store_data" extra, and both are null when that extra
 * is missing or is not a MapStoreSearchVO. On success the stores fill the adapter; on error the
 * message is shown as a toast. Tapping a store opens StoreDetailActivity with the store's id and
 * name.
 */
package com.dalmevio.tangshan.controller.nearby_stores

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.house.detail.store.StoreListRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.controller.house.store_detail.StoreDetailActivity
import com.dalmevio.tangshan.model.dto.PageInfoSequence
import com.dalmevio.tangshan.model.dto.QueryPoint
import com.dalmevio.tangshan.model.dto.StoreListDTO
import com.dalmevio.tangshan.model.vo.MapStoreSearchVO
import com.dalmevio.tangshan.model.vo.StoreListVO
import com.galveren.basic_lib.utils.ToastUtils
import com.galveren.network.client.base.BaseResult
import com.shaoxing.zzhf.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 附近门店:extra "store_data"(MapStoreSearchVO)有经纬度时查 3 公里内的门店,否则查全部;"store_type" 为来源;点门店打开门店详情
 */
open class NearbyStoresActivity : AppCompatActivity() {

    /**
     * Runs on the main thread, so the result can update the adapter directly. The cancel in
     * onDestroy ties the scope to this activity.
     */
    private val scope = MainScope()

    private val adapter = object : BaseQuickAdapter<StoreListVO.Store, BaseViewHolder>(R.layout.item_store) {
        override fun convert(holder: BaseViewHolder, item: StoreListVO.Store) {
            holder.setText(R.id.tvStoreName, item.name)
            holder.setText(R.id.tvStoreAddress, item.address)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nearby_stores)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.nearby_stores)
        findViewById<View>(R.id.vIvTitleBack).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rvStore).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val store = adapter.getItem(position)
            startActivity(Intent(this, StoreDetailActivity::class.java)
                .putExtra("store_id", store.id)
                .putExtra("store_name", store.name))
        }
        // The as? cast gives null for a missing extra or one of another type instead of throwing.
        val center = intent.getSerializableExtra("store_data") as? MapStoreSearchVO
        scope.launch {
            val dto = StoreListDTO(PageInfoSequence(1, 20), QueryPoint(3.0, center?.latitude, center?.longitude))
            when (val result = StoreListRepository().searchStoreList(dto)) {
                is BaseResult.Success -> adapter.setList(result.data?.data)
                is BaseResult.Error -> ToastUtils.show(result.exception?.message)
            }
        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops a search that is still running from updating a
        // destroyed page.
        scope.cancel()
        super.onDestroy()
    }
}
