/*
 * Shows followed houses for sale, with the row click routed by house type. Construction hides the
 * new-house filter, shows the price-drop label from a stored flag, and attaches the adapter.
 * loadData writes getHouseType back into query.type before fetching. A type of 0 therefore becomes
 * 3079 on the first load and stays that way until something else changes it.
 */
package app.focus

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentFocusSelectHouseBinding
import app.focus.query.FocusHouseQueryTerm
import app.housesale.HouseSaleViewModel
import app.shortcut.PrefKeys
import com.app.house.ui.more.HouseMoreAdapter
import com.dalmevio.tangshan.controller.house.house_detail.HouseFirstDetailActivity
import com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ext.gone
import com.galveren.basic_lib.utils.ext.visible
import com.shaoxing.zzhf.R

/**
 * 关注的买卖房源:全部(3079)、一手(3080)或二手(3081),由房源类型面板切换;点击打开房源详情
 */
class FocusHouseTerm(context: Context, binding: FragmentFocusSelectHouseBinding, viewModel: HouseSaleViewModel) :
    FocusHouseQueryTerm(context, binding, viewModel) {

    private val adapter = HouseMoreAdapter(R.string.more_price_sale)

    init {
        binding.llNewHouse.gone = true
        // Read once at construction, like the other pages' flags.
        binding.tvReduce.visible = PreferenceUtils.getBoolean(PrefKeys.FOCUS_HOUSE_PRICE_REDUCTION)
        initAdapter()
    }

    override fun initAdapter() {
        binding.rvFocusHouse.layoutManager = LinearLayoutManager(activity)
        binding.rvFocusHouse.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val house = adapter.getItem(position)
            val detail = house.toHouseDetail()
            // A houseTypeCode of 1 opens the first-hand detail; every other code opens the
            // second-hand one.
            if (house.houseTypeCode == 1) {
                HouseFirstDetailActivity.startToHouseDetail(detail, "")
            } else {
                HouseSecondDetailActivity.startToHouseDetail(detail, "")
            }
        }
    }

    override fun loadData(isInit: Boolean) {
        // Example: query.type 0 becomes 3079 and is stored. A later 3081 set by the panel is kept,
        // because it is non-zero.
        query.type = getHouseType()
        viewModel.getHouseList(query).observe(activity) { adapter.setList(it) }
    }

    /**
     * 房源类型面板选过之前为全部
     */
    override fun getHouseType() = if (query.type == 0) 3079 else query.type
}
