/*
 * Shows one house type in the home list and loads it page by page. The constructor index chooses
 * three things: the price label the adapter shows, the type code sent in the default query, and
 * the detail screen opened on a tap. loadData asks HouseViewModel for a page and reads only the
 * first value it delivers. It then either replaces the list (page 0) or appends to it, and tells
 * the listener whether any rows arrived. The adapter is created along with the fragment, so
 * loadData can fill it even before onCreateView has run.
 */
package app.ui.home.house

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecommendHouseBinding
import app.house.type.HouseType
import app.ui.house.viewmodel.HouseViewModel
import app.util.CityManager
import com.dalmevio.tangshan.controller.house.house_detail.HouseFirstDetailActivity
import com.dalmevio.tangshan.controller.house.house_detail.HouseRentDetailActivity
import com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity
import com.dalmevio.tangshan.model.common.HouseQueryBean
import com.dalmevio.tangshan.model.common.QueryPageDTO
import com.dalmevio.tangshan.model.vo.HomeHouseVO
import com.galveren.basic_lib.model.PageResultVO
import com.shaoxing.zzhf.R

/**
 * 首页房源列表的一页:index 0 二手房,1 一手房,2 租房
 */
class HomeHouseFragment(private val index: Int, private val houseViewModel: HouseViewModel?) : Fragment() {

    /**
     * Called once for each loadData call that gets a value. onEmpty also covers a failed query,
     * which arrives as null.
     */
    interface OnHouseLoadListener {
        fun onSuccess(dataCount: Int)
        fun onEmpty()
    }

    /**
     * Index 2 shows the rent price label; every other index shows the sale label.
     */
    private val houseAdapter = HomeHouseAdapter(if (index == 2) R.string.home_price_rent else R.string.home_price_sale)

    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecommendHouseBinding.inflate(inflater, container, false)
        binding.pagerRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.pagerRecyclerView.adapter = houseAdapter
        houseAdapter.setOnItemClickListener { _, _, position -> openDetail(houseAdapter.getItem(position)) }
        // Kept only for scrollToPosition, which does nothing while this is still null before the
        // view exists.
        recyclerView = binding.pagerRecyclerView
        return binding.root
    }

    /**
     * 加载第 page 页(0 为第一页,替换列表);query 为空时查当前城市本页类型的房源
     */
    fun loadData(listener: OnHouseLoadListener?, query: Any?, page: Int) {
        // The server page is one-based, so page 0 here is sent as page 1. Rows come newest
        // modification first.
        val queryPageDTO = QueryPageDTO<Any>(page + 1, PAGE_SIZE, mutableListOf(QueryPageDTO.SortVO("DESC", "modifytime")))
        queryPageDTO.query = query ?: HouseQueryBean().apply {
            type = TYPES[index]
            cityId = CityManager.getCity().id
        }
        // With no view model the call returns at once, and the listener is never called.
        val result = houseViewModel?.queryHouses(queryPageDTO) ?: return
        result.observeForever(object : Observer<PageResultVO<out Collection<*>>?> {
            override fun onChanged(value: PageResultVO<out Collection<*>>?) {
                // Removing itself on the first value makes this a one-shot read. It also lets
                // HouseViewModel.refresh drop this query later, because the query then has no
                // observers.
                result.removeObserver(this)
                @Suppress("UNCHECKED_CAST")
                val houses = value?.data as List<HomeHouseVO>? ?: emptyList()
                if (page == 0) houseAdapter.setNewInstance(houses.toMutableList()) else houseAdapter.addData(houses)
                if (houses.isEmpty()) listener?.onEmpty() else listener?.onSuccess(houses.size)
            }
        })
    }

    /**
     * 按本页类型打开房源详情:二手房、一手房或租房
     */
    private fun openDetail(house: HomeHouseVO) {
        val detail = house.toHouseDetail()
        // Any index other than 0 or 1 opens the rent detail screen.
        when (index) {
            0 -> HouseSecondDetailActivity.startToHouseDetail(detail, "")
            1 -> HouseFirstDetailActivity.startToHouseDetail(detail, "")
            else -> HouseRentDetailActivity.startToHouseDetail(detail, "")
        }
    }

    fun scrollToPosition(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    companion object {
        private const val PAGE_SIZE = 10
        const val RENT_HOUSE_TYPE = 3082
        /**
         * Array positions must match the fragment index: 0 second-hand, 1 first-hand, 2 rent. An
         * index outside 0..2 throws when loadData builds its default query.
         */
        private val TYPES = intArrayOf(HouseType.SECOND_HOUSE_TYPE, HouseType.FIRST_HOUSE_TYPE, RENT_HOUSE_TYPE)
    }
}
