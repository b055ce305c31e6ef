/*
 * Hosts four followed-item pages in a ViewPager linked to tabs. init inflates four page bindings,
 * then builds one FocusHouseQueryTerm subclass per binding in index order, all sharing one
 * HouseSaleViewModel, and registers a broadcast receiver. refreshData runs on resume while visible
 * and on each broadcast. It switches between the pager and the empty text by the stored login flag
 * and reloads every page when logged in. The receiver stays registered until onDestroyView.
 */
package app.focus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import app.databinding.FocusFragmentBinding
import app.databinding.FragmentFocusSelectHouseBinding
import app.focus.query.FocusHouseQueryTerm
import app.housesale.HouseSaleViewModel
import app.shortcut.PrefKeys
import com.galveren.basic_lib.base.BaseBindingFragment
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ext.visible
import com.shaoxing.zzhf.R

/**
 * 关注:房源、租房、新房与小区各一页(FocusHouseQueryTerm 的子类);显示时与详情页离开时
 * (广播 action.myFocus.refreshData)重新读取;未登录时只显示登录提示
 */
class FocusFragment : BaseBindingFragment<FocusFragmentBinding>() {

    override val layoutId = R.layout.fragment_focus

    /**
     * Index k here pairs with index k of pageBindings and of the titles array.
     */
    private val pages = ArrayList<FocusHouseQueryTerm>()

    /**
     * Keeps the inflated pages; the pager adapter hands these views out instead of creating new
     * ones.
     */
    private val pageBindings = ArrayList<FragmentFocusSelectHouseBinding>()

    private val focusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshData()
        }
    }

    override fun init() {
        binding.setViewModel(this)
        val viewModel = ViewModelProvider(this).get(HouseSaleViewModel::class.java)
        val activity = requireActivity()
        val titles = intArrayOf(R.string.focus_tab_house, R.string.focus_tab_rent, R.string.focus_tab_new_house, R.string.focus_tab_community)
        // One binding per title, so the four terms below can index 0 to 3. A fifth title would
        // need a fifth term.
        repeat(titles.size) {
            val page = FragmentFocusSelectHouseBinding.inflate(layoutInflater)
            // Read once per page at creation, not on each refresh.
            page.tvNew.visible = PreferenceUtils.getBoolean(PrefKeys.COMMUNITY_NEW)
            pageBindings.add(page)
        }
        // Order must match titles: pageBindings[0] pairs with the house tab and [3] with the
        // community tab.
        pages.add(FocusHouseTerm(activity, pageBindings[0], viewModel))
        pages.add(FocusRentTerm(activity, pageBindings[1], viewModel))
        pages.add(FocusNewHouseTerm(activity, pageBindings[2], viewModel))
        pages.add(FocusCommunityTerm(activity, pageBindings[3], viewModel))
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pageBindings.size

            // instantiateItem returns the root view itself as the page key, so an identity check
            // is enough.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The same inflated view is added back each time, so a page keeps its list and
                // filter state while off screen.
                container.addView(pageBindings[position].root)
                return pageBindings[position].root
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }

            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val filter = IntentFilter("action.myFocus.refreshData")
        // RECEIVER_NOT_EXPORTED exists from API 33 and limits delivery to broadcasts from this
        // app. Older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(focusReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(focusReceiver, filter)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the refresh while the fragment is hidden by a show/hide transaction.
        if (!isHidden) {
            refreshData()
        }
    }

    override fun onDestroyView() {
        // Undoes the registration made in init, on the same activity.
        requireActivity().unregisterReceiver(focusReceiver)
        super.onDestroyView()
    }

    /**
     * 每页的数量与列表
     */
    override fun refreshData() {
        // Logged out, only the empty text shows; the pages keep their last lists behind the hidden
        // pager.
        val login = PreferenceUtils.getBoolean("login")
        binding.emptyText.visible = !login
        binding.viewPager.visible = login
        if (login) {
            pages.forEach {
                // The count is reset before loadData, and isInit is true for every page here.
                it.initHouseNum()
                it.loadData(true)
            }
        }
    }
}
