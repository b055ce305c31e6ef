/*
 * Wires the home tabs to a ViewPager2 whose pages are the given fragments. Each tab is labeled
 * from TITLES by its position, and selecting a tab reloads the first page of its fragment.
 */
package app.ui.home.house

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentHomeBinding
import app.ui.house.viewmodel.HouseViewModel
import com.dalmevio.tangshan.controller.MainActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.shaoxing.zzhf.R

/**
 * 首页房源 tab 与分页:每页一个 HomeHouseFragment,选中时加载第一页
 */
class HomeTabPagerHelper(
    private val activity: MainActivity,
    private val binding: FragmentHomeBinding,
    private val houseViewModel: HouseViewModel?,
    private val fragmentList: List<HomeHouseFragment?>?
) {

    fun attach() {
        val pages = fragmentList.orEmpty()
        binding.viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount() = pages.size
            // Returns the same fragment instance for its position. A null entry throws here when
            // its page is created.
            override fun createFragment(position: Int): Fragment = pages[position]!!
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.item_home_house_tab)
            tab.customView?.findViewById<TextView>(R.id.tvHouseTab)?.setText(TITLES[position])
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A null query makes the fragment use its default type and current city. Page 0
                // replaces any rows already shown.
                pages[position]?.loadData(null, null, 0)
            }
        })
    }

    companion object {
        /**
         * Indexed by tab position, so at most three fragments can be labeled.
         */
        private val TITLES = intArrayOf(R.string.house_two_resource, R.string.house_one_resource, R.string.renting_house)
    }
}
