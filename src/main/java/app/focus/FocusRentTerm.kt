/*
 * Shows followed rentals. Construction hides the house-type and new-house filters and attaches the
 * adapter. loadData sets type 2 and replaces the list from getHouseList, and tapping a row opens
 * the rental detail screen.
 */
package app.focus

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentFocusSelectHouseBinding
import app.focus.query.FocusHouseQueryTerm
import app.housesale.HouseSaleViewModel
import com.app.house.ui.more.HouseMoreAdapter
import com.dalmevio.tangshan.controller.house.house_detail.HouseRentDetailActivity
import com.galveren.basic_lib.utils.ext.gone
import com.shaoxing.zzhf.R

/**
 * 关注的租房;点击打开租房详情
 */
class FocusRentTerm(context: Context, binding: FragmentFocusSelectHouseBinding, viewModel: HouseSaleViewModel) :
    FocusHouseQueryTerm(context, binding, viewModel) {

    private val adapter = HouseMoreAdapter(R.string.more_price_rent)

    init {
        binding.llHouseType.gone = true
        binding.llNewHouse.gone = true
        initAdapter()
    }

    override fun initAdapter() {
        binding.rvFocusHouse.layoutManager = LinearLayoutManager(activity)
        binding.rvFocusHouse.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val house = adapter.getItem(position)
            // The row is converted with toHouseDetail, and every row opens the rental detail
            // screen, whatever its house code.
            HouseRentDetailActivity.startToHouseDetail(house.toHouseDetail(), "")
        }
    }

    override fun loadData(isInit: Boolean) {
        query.type = getHouseType()
        // Uses the same fetch as the sale page; only query.type, set to 2 just above, tells them
        // apart.
        viewModel.getHouseList(query).observe(activity) { adapter.setList(it) }
    }

    override fun getHouseType() = 2
}
