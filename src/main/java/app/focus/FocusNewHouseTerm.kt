/*
 * Shows followed new-house projects. Construction hides the house-type, community and state
 * filters and attaches the adapter. loadData sets type 3 and replaces the list with what
 * getNewHouses returns. No row click handler is attached here.
 */
package app.focus

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentFocusSelectHouseBinding
import app.focus.query.FocusHouseQueryTerm
import app.housesale.HouseSaleViewModel
import com.galveren.basic_lib.utils.ext.gone
import com.shaoxing.zzhf.R
import lib.tangshan.app.controller.house.list.HouseListAdapter

/**
 * 关注的新房:按新房名称与单价排序筛选;点击打开新房详情
 */
class FocusNewHouseTerm(context: Context, binding: FragmentFocusSelectHouseBinding, viewModel: HouseSaleViewModel) :
    FocusHouseQueryTerm(context, binding, viewModel) {

    private val adapter = HouseListAdapter(R.layout.house_list_item)

    init {
        binding.llHouseType.gone = true
        binding.llCommunity.gone = true
        binding.llState.gone = true
        initAdapter()
    }

    override fun initAdapter() {
        binding.rvFocusHouse.layoutManager = LinearLayoutManager(activity)
        binding.rvFocusHouse.adapter = adapter
    }

    override fun loadData(isInit: Boolean) {
        query.type = getHouseType()
        // Each result replaces the whole list through an observer tied to the activity's
        // lifecycle.
        viewModel.getNewHouses(query).observe(activity) { adapter.setList(it) }
    }

    /**
     * A constant, so every load overwrites whatever query.type held before.
     */
    override fun getHouseType() = 3
}
