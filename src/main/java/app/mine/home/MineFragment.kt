/*
 * The My tab shows the account line, a houses carousel run by MineAssetsComponent, and entries
 * that open other screens; the layout calls their click methods through the binding. Each resume
 * of a shown fragment rereads login state and assets, and pause stops the carousel. Entries that
 * need an account go through DelayedRunner.runAfterLogin, and the others open directly.
 */
package app.mine.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.MineFragmentBinding
import com.galveren.basic_lib.base.BaseBindingFragment
import app.integral.IntegralActivity
import app.login.oneclick.DelayedRunner
import app.mine.assets.MineAssetsComponent
import com.dalmevio.tangshan.controller.home.house_card.HouseCardActivity
import com.dalmevio.tangshan.controller.mine.SettingActivity
import com.dalmevio.tangshan.controller.mine.agent.AgentActivity
import com.dalmevio.tangshan.controller.mine.contacts.ContactActivity
import com.dalmevio.tangshan.controller.mine.contract.ContractActivity
import com.dalmevio.tangshan.controller.mine.coupon.CouponActivity
import com.dalmevio.tangshan.controller.mine.entrust.EntrustHouseActivity
import com.dalmevio.tangshan.controller.mine.look_manage.LookManageActivity
import com.dalmevio.tangshan.controller.mine.user_info.UserInfoActivity
import com.dalmevio.tangshan.flutter.SingleFlutterActivity
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.shaoxing.zzhf.R

/**
 * 我的:账号、房产轮播与各入口;布局的点击由 MineFragmentBinding 交给下面同名的方法
 */
class MineFragment : BaseBindingFragment<MineFragmentBinding>() {

    override val layoutId = R.layout.fragment_mine

    /**
     * 房产卡片选中的 tab:0 我的房产,1 我的委托
     */
    var tabPosition = 0

    /**
     * Set in init and used by onResume, onPause and the tab listener, so init must run before any
     * of them.
     */
    private lateinit var assetsComponent: MineAssetsComponent

    override fun init() {
        // Binds this fragment as the layout variable so its click methods resolve;
        // executePendingBindings applies the binding at once.
        binding.setViewModel(this)
        binding.executePendingBindings()
        val viewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        assetsComponent = MineAssetsComponent(requireActivity(), binding, viewModel, this)
        assetsComponent.initMineAssets(true)
        // Tab 0 is My houses and tab 1 is My entrusts, the two values tabPosition takes.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.mine_assets))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.mine_entrust))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPosition = tab.position
                // The carousel shows only on tab 0 with at least one page; a null adapter counts
                // as 0 pages, so tab 1 or an empty list hides it.
                ViewUtils.setVisible(binding.viewPager, tabPosition == 0 && (assetsComponent.listAdapter?.itemCount ?: 0) > 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden with FragmentTransaction.hide still resumes with its activity, so this
        // check skips the refresh in that case.
        if (!isHidden) {
            refreshData()
        }
    }

    override fun onPause() {
        super.onPause()
        assetsComponent.stopAutoPlay()
    }

    /**
     * 未登录:显示登录提示,不显示房产;已登录:显示手机号并读取房产
     */
    override fun refreshData() {
        // Login state is read from preferences on each call, so a login made elsewhere shows on
        // the next resume.
        val login = PreferenceUtils.getBoolean("login")
        binding.textViewL.text = if (login) PreferenceUtils.getString("phone") else getString(R.string.mine_login_register)
        ViewUtils.setVisible(binding.constraintLayoutB, !login)
        // When logged out, the carousel and constraintLayoutC are hidden, and refreshAssets still
        // runs with false.
        if (!login) {
            ViewUtils.hide(binding.viewPager)
            ViewUtils.hide(binding.constraintLayoutC)
        }
        assetsComponent.refreshAssets(login)
    }

    private fun open(clazz: Class<*>, intent: Intent = Intent()) {
        startActivity(intent.setClass(requireContext(), clazz))
    }

    private fun openAfterLogin(clazz: Class<*>, intent: Intent = Intent()) {
        // The activity starts only when runAfterLogin runs the block, using the same intent and
        // extras.
        DelayedRunner.runAfterLogin(requireActivity()) { open(clazz, intent) }
    }

    fun profileClick(view: View) = openAfterLogin(UserInfoActivity::class.java)

    fun houseCardClick(view: View) = open(HouseCardActivity::class.java)

    fun flutterClick(view: View) = open(SingleFlutterActivity::class.java, Intent().putExtra("entrypoint", "calculator"))

    fun exclusiveBroker(view: View) = openAfterLogin(AgentActivity::class.java)

    /**
     * Opens the same screen as entrustRent; only houseTypeCode differs, 1003 here and 1004 there.
     */
    fun entrustSale(view: View) = openAfterLogin(EntrustHouseActivity::class.java, Intent().putExtra("houseTypeCode", 1003))

    fun entrustRent(view: View) = openAfterLogin(EntrustHouseActivity::class.java, Intent().putExtra("houseTypeCode", 1004))

    fun integralClick(view: View) = openAfterLogin(IntegralActivity::class.java)

    fun contactClick(view: View) = openAfterLogin(ContactActivity::class.java)

    fun couponClick(view: View) = openAfterLogin(CouponActivity::class.java)

    fun lookClick(view: View) = openAfterLogin(LookManageActivity::class.java)

    /**
     * Settings, like the house card and calculator, opens without a login check.
     */
    fun setting(view: View) = open(SettingActivity::class.java)

    fun agentContract(view: View) = openAfterLogin(ContractActivity::class.java)
}
