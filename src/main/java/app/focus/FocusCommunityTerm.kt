/*
 * Fills one focus page with followed communities. Construction hides the house-type, new-house and
 * state filters and shows the price-drop label if a stored flag is set. It then attaches the list
 * adapter. Each loadData writes type 4 into the query and replaces the list with what
 * getCommunities returns. Tapping a row opens that community's detail screen.
 */
package app.focus

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentFocusSelectHouseBinding
import app.focus.query.FocusHouseQueryTerm
import app.housesale.HouseSaleViewModel
import app.shortcut.PrefKeys
import com.dalmevio.tangshan.controller.house.house_detail.HouseCommunityDetailActivity
import com.dalmevio.tangshan.controller.map.map_nearby.MapCommunityRecyclerAdapter
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ext.gone
import com.galveren.basic_lib.utils.ext.visible

/**
 * 关注的小区:降价为小区均价下降;点击打开小区详情
 */
class FocusCommunityTerm(context: Context, binding: FragmentFocusSelectHouseBinding, viewModel: HouseSaleViewModel) :
    FocusHouseQueryTerm(context, binding, viewModel) {

    private val adapter = MapCommunityRecyclerAdapter()

    init {
        binding.llHouseType.gone = true
        binding.llNewHouse.gone = true
        binding.llState.gone = true
        // The flag is read once, at construction, so a later change shows only on a new instance.
        binding.tvReduce.visible = PreferenceUtils.getBoolean(PrefKeys.FOCUS_COMMUNITY_PRICE_REDUCTION)
        initAdapter()
    }

    override fun initAdapter() {
        binding.rvFocusHouse.layoutManager = LinearLayoutManager(activity)
        binding.rvFocusHouse.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val community = adapter.getItem(position)
            HouseCommunityDetailActivity.startToHouseDetail(HouseDetailCommunity(community.communityId, community.communityName), "")
        }
    }

    override fun loadData(isInit: Boolean) {
        query.type = getHouseType()
        // Each call attaches a new observer tied to the activity's lifecycle, and each delivered
        // result replaces the whole list.
        viewModel.getCommunities(query).observe(activity) { adapter.setList(it) }
    }

    override fun getHouseType() = 4
}
