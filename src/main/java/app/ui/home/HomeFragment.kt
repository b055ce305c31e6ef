/*
 * Builds the home screen: a top strip of icon rows, a three-page pager of house listings, a
 * pull-to-refresh header, an ad image with a dialog, a floating icon, and a one-shot location
 * check that may offer a city switch. init() creates the view models, adapters, pages and
 * observers, and it runs again on event code 2 or after a confirmed city switch, so several
 * observers are removed before being added again. refreshData, onResume, onRefresh and scrollToTop
 * reach the visible page by indexing fragmentList with viewPager.currentItem, so init() must have
 * filled it first. The flags showDialog and showIcon let showAd and bindAd agree on when the ad
 * dialog opens and whether location starts.
 */
package app.ui.home

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.entity.Message
import app.databinding.FragmentHomeBinding
import app.house.type.HouseType
import app.ui.home.house.HomeHouseFragment
import app.ui.home.house.HomeTabPagerHelper
import app.ui.home.serve.HomeTopAdapter
import com.dalmevio.tangshan.feature.house.detail.component.ToolbarAlphaCalculator
import app.ui.house.viewmodel.HouseViewModel
import app.login.oneclick.DelayedRunner
import app.login.oneclick.LoginOneClickComponent
import app.ui.message.push.NotifyManager
import app.util.CityManager
import com.base.android.util.CollectionUtils
import com.base.android.util.DensityUtils
import com.base.android.util.StringUtils
import com.blankj.utilcode.util.BarUtils
import com.galveren.basic_lib.base.BaseBindingFragment
import com.galveren.basic_lib.utils.ActivityNavigator
import com.galveren.basic_lib.utils.DialogUtils
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ToastUtils
import com.galveren.basic_lib.utils.ext.ColorResHelper
import com.galveren.basic_lib.views.dialog.IOSDialog
import com.galveren.basic_lib.model.EventMessage
import com.galveren.basic_lib.model.PageResultVO
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.bumptech.glide.Glide
import com.dalmevio.tangshan.controller.MainActivity
import com.dalmevio.tangshan.controller.home.city_switch.HomeCityActivity
import com.dalmevio.tangshan.controller.home.house_search.HouseSearchActivity
import com.dalmevio.tangshan.controller.home_house_deal.HomeDealActivity
import com.dalmevio.tangshan.controller.map.HouseMapActivity
import com.dalmevio.tangshan.controller.webview.WebViewActivity
import com.dalmevio.tangshan.model.bo.AdLocalBO
import com.dalmevio.tangshan.model.bo.data.WebViewData
import com.dalmevio.tangshan.model.common.HouseQueryBean
import com.dalmevio.tangshan.model.common.IconListButtonItemVO
import com.dalmevio.tangshan.model.common.IconListVO
import com.dalmevio.tangshan.model.common.QueryPageDTO
import com.dalmevio.tangshan.model.vo.AdvertisementVO
import com.dalmevio.tangshan.model.vo.CityListVO
import com.dalmevio.tangshan.model.vo.VariableIconVO
import com.dalmevio.tangshan.views.HomeCommonClassicsHeader
import com.google.android.material.appbar.AppBarLayout
import com.shaoxing.zzhf.R
import com.galveren.basic_lib.utils.ext.get
import com.galveren.basic_lib.utils.ext.loadImage
import com.galveren.basic_lib.utils.ext.put
import com.galveren.basic_lib.utils.ext.setVisible
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.math.abs

/**
 * 首页
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), NotifyManager.MessageUnreadWatcher {

    override fun isRegisteredEventBus() = true

    override val layoutId = R.layout.fragment_home

    /**
     * Both view models stay null until init() creates them; later code dereferences them with !!
     * and so relies on init() having run.
     */
    private var homeViewModel: HomeViewModel? = null
    private var houseViewModel: HouseViewModel? = null

    /**
     * 首页房源的fragment
     */
    private var fragmentList: List<HomeHouseFragment?>? = null

    /**
     * Created only in initLocation when location permission is granted; onDestroy releases it if
     * it exists.
     */
    private var locationClient: AMapLocationClient? = null

    private var locationOption: AMapLocationClientOption? = null

    /**
     * The matching city found by showCitySwitchDialog, written to preferences only when the user
     * confirms the switch.
     */
    private var mCityListVO: CityListVO? = null

    private var homeTopAdapter: HomeTopAdapter? = null

    /**
     * Set by showAd when the ad image has no click listener yet; bindAd consumes it to open the ad
     * dialog once, later, when the ad arrives.
     */
    private var showDialog = false
    /**
     * Starts true and is only ever cleared, by showAd or onAdDismiss, so showAd can start location
     * at most once per fragment instance.
     */
    private var showIcon = true
    /**
     * Cleared when the user closes the floating icon; bindVariableIcon checks it, so the icon
     * stays hidden even when init() reruns.
     */
    private var isFinish = true

    /**
     * Reapplies the login banner from the stored "login" flag, stops the top strip's auto-scroll
     * without restarting it, and reloads the visible page with no listener.
     */
    override fun refreshData() {
        NotifyManager.register(this)
        binding.llLogin.visibility = if (PreferenceUtils.getBoolean("login")) View.GONE else View.VISIBLE
        homeTopAdapter?.stopAutoScroll()
        (fragmentList as ArrayList<HomeHouseFragment?>)[binding.viewPager.currentItem]!!.loadData(null, null, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Pairs with the registration in refreshData, and releases the location client only if
     * initLocation created one.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationClient?.onDestroy()
        NotifyManager.unregister(this)
    }


    /**
     * 显示广告
     */
    fun showAd() {
        // Returns silently when the fragment is not attached to an activity.
        val activity = activity ?: return
        val ivAd: ImageView = activity.findViewById(R.id.ivAd)
        // bindAd attaches a click listener only after it binds an ad image that needs no login. If
        // that has happened, the dialog opens now. Otherwise the request is kept in showDialog for
        // bindAd to honour later.
        if (ivAd.hasOnClickListeners()) {
            ivAd.callOnClick()
        } else {
            showDialog = true
            if (showIcon) {
                // Location starts only when the stored "launch_privacy" flag is true. Either way
                // showIcon is cleared, so a second call cannot start it.
                if (activity.get("launch_privacy", false) == true) {
                    initLocation()
                }
                showIcon = false
            }
        }
    }

    fun layout(view: View?) {}

    /**
     * Opens the city picker for a result with request code 1, with an open/stay transition instead
     * of the default animation.
     */
    fun citySwitch(view: View?) {
        startActivityForResult(Intent(activity, HomeCityActivity::class.java), 1)
        activity?.overridePendingTransition(R.anim.activity_open, R.anim.activity_stay)
    }

    fun closeLogin(view: View?) {
        binding.llLogin.visibility = View.GONE
    }


    /**
     * Top padding equal to the status bar height keeps the top bar below the transparent status
     * bar set a few lines later, and the bottom gets 8dp.
     */
    override fun init() {
        binding.topBar.setPadding(0, BarUtils.getStatusBarHeight()
                ,
                0, DensityUtils.dp2px(8f))
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        houseViewModel = ViewModelProvider(this).get(HouseViewModel::class.java)
        // A new adapter is built on every init() and stays null when the fragment is detached.
        homeTopAdapter = activity?.let { HomeTopAdapter(it, 5) }
        // Precondition: the host must be MainActivity, or this cast throws.
        val activity = activity as MainActivity
        // init() runs again on a city switch, so the observers of the run before are removed first.
        activity.mainViewModel.advertisements.removeObservers(this)
        activity.mainViewModel.advertisements.observe(this) {
            bindAd(it)
        }
        BarUtils.transparentStatusBar(activity)
        homeViewModel!!.adIcons.removeObservers(this)
        homeViewModel!!.adIcons.observe(this) {
            showAdvertisement(activity, it)
        }
        binding.apply {
            rvIcons.adapter = homeTopAdapter
            rvIcons.layoutManager = LinearLayoutManager(activity)
            getIcon()
        }
        // Auto-scroll of the top strip starts three seconds after init(), on the looper of the
        // calling thread.
        Handler().postDelayed({
            refreshLocalAd()
        }, 3000)
        // Three pages share houseViewModel, and their list positions 0 to 2 match the pager
        // positions. The casts to ArrayList elsewhere succeed because this object is an ArrayList
        // subclass.
        fragmentList = object : ArrayList<HomeHouseFragment?>() {
            init {
                add(HomeHouseFragment(0, houseViewModel))
                add(HomeHouseFragment(1, houseViewModel))
                add(HomeHouseFragment(2, houseViewModel))
            }
        }
        binding.apply {
            // A limit of 3 keeps all three pages alive. With user input off, swiping cannot change
            // pages, so only code can.
            viewPager.offscreenPageLimit = 3
            viewPager.isUserInputEnabled = false
            // Hands this fragment to the layout binding, which is how the public methods taking a
            // View parameter can act as handlers there.
            workBinding = this@HomeFragment
            llLogin.visibility =
                    if (PreferenceUtils.getBoolean("login")) View.GONE else View.VISIBLE

            HomeTabPagerHelper(activity,binding,houseViewModel,fragmentList).attach()
        }
        appBarScroll()
        binding.srlLoading.apply {
            val header = HomeCommonClassicsHeader(activity)
            // A pull reloads only the visible page, and the header stays until that page reports
            // success or empty.
            setOnRefreshListener { onRefresh(it) }
            setRefreshHeader(header)
            setHeaderHeight(50f)
        }
        binding.tvCity.text = CityManager.getCity().cityName
        variableIcon()
        binding.ivArrow.setOnClickListener {
            scrollToTop(it)
        }
        loadFirstHouseFlag()
    }

    /**
     * 查询是否有优先点的房源
     */
    private fun loadFirstHouseFlag() {
        // Results are sorted by houseMass descending, then by modifytime descending. Only whether
        // any result comes back matters (see setFirstHouseFlag).
        val sort = mutableListOf<QueryPageDTO.SortVO>()
        sort.add(QueryPageDTO.SortVO("DESC", "houseMass"))
        sort.add(QueryPageDTO.SortVO("DESC", "modifytime"))
        val queryPageDTO = QueryPageDTO<Any>(1, 1, sort)
        val houseQueryBean = HouseQueryBean()
        houseQueryBean.type = HouseType.FIRST_HOUSE_TYPE
        queryPageDTO.query = houseQueryBean
        houseViewModel?.queryHouses(queryPageDTO)?.observe(this) {
            setFirstHouseFlag(it)
        }
    }

    private fun setFirstHouseFlag(result: PageResultVO<out Collection<*>>?) {
        // Stores true only when both the result and its data are non-null and the data is
        // non-empty, so a failed or empty query records false.
        PreferenceUtils.put("has_first_house_flag", result != null && result.data?.isNotEmpty() == true)
    }

    /**
     * 悬浮图标
     */
    private fun variableIcon() {
        // Removed before observing because init() can rerun this.
        homeViewModel?.variableIcon?.removeObservers(this)
        homeViewModel?.variableIcon?.observe(this) {
            bindVariableIcon(it)
        }
    }

    private fun bindVariableIcon(icon: VariableIconVO?) {
        if (icon != null) {
            val clSuspension: ConstraintLayout = binding.clSuspension
            // Shown only when the server says not hidden and the user has not closed it. For
            // example, isHide=false with isFinish=false keeps it gone. isHide must not be null.
            clSuspension.setVisible(!icon.isHide!! && isFinish)
            val ivIcon: ImageView = binding.ivIcon
            ivIcon.loadImage(requireActivity(), icon.siteIcon)
            // Listeners are rebound on every emission, so a click always uses the latest icon.
            binding.ivClose.setOnClickListener { closeSuspension(it) }
            binding.ivIcon.setOnClickListener { view -> onVariableIconClick(icon, view) }
        }
    }

    private fun closeSuspension(view: View?) {
        binding.clSuspension.setVisible(false)
        isFinish = false
    }

    private fun onVariableIconClick(icon: VariableIconVO, view: View?) {
        // Only addrType 2 reacts to a click. Both branches open the same web page, and the isLogin
        // case passes it through DelayedRunner.runAfterLogin with the activity.
        if (icon.addrType == 2) {
            if (icon.isLogin!!) {
                DelayedRunner.runAfterLogin(requireActivity()) { openVariableIconPage(icon) }
            } else {
                ActivityNavigator.getInstance().startActivity(WebViewActivity::class.java,
                        Intent().putExtra("webViewData", WebViewData(icon.addrWeb, icon.desc)))
            }
        }
    }

    private fun openVariableIconPage(icon: VariableIconVO) {
        ActivityNavigator.getInstance().startActivity(WebViewActivity::class.java,
                Intent().putExtra("webViewData", WebViewData(icon.addrWeb, icon.desc)))
    }

    /**
     * Required by MessageUnreadWatcher; unread counts are ignored on this screen.
     */
    override fun updateUnread(count: Int, message: Message?) {
    }

    /**
     * Code 1 stops the top strip's auto-scroll, and code 2 rebuilds the whole screen through
     * init(). Null and any other code do nothing.
     */
    override fun onReceiveEvent(message: EventMessage<Any>?) {
        if (message?.code == 1) {
            homeTopAdapter?.stopAutoScroll()
        } else if (message?.code == 2) {
            init()
        }
    }

    /**
     * Stopping before starting puts the adapter into a stopped state first, so each resume begins
     * auto-scroll afresh. The page reload relies on init() having filled fragmentList.
     */
    override fun onResume() {
        super.onResume()
        binding.llLogin.visibility = if (PreferenceUtils.getBoolean("login")) View.GONE else View.VISIBLE
        homeTopAdapter?.stopAutoScroll()
        homeTopAdapter?.startAutoScroll()
        (fragmentList as ArrayList<HomeHouseFragment?>)[binding.viewPager.currentItem]!!.loadData(null, null, 0)
    }

    /**
     * Hands the host activity to LoginOneClickComponent.uMengConfig and throws if the fragment is
     * detached.
     */
    fun login(view: View?) {
        LoginOneClickComponent.uMengConfig(activity!!)
    }

    /**
     * Opens search with houseType set to "second".
     */
    fun search(view: View?) {
        ActivityNavigator.getInstance().startActivity(HouseSearchActivity::class.java, Intent().putExtra("houseType", "second"))
    }

    /**
     * Only ads with siteId 11 and images are used. An image needing login is just loaded into
     * ivAd, and the scan goes on. The first plain image gets the click-to-dialog listener and ends
     * the scan of that ad's images. Images with an empty URL are skipped. For example, images
     * [login A, plain B, plain C] load A and wire B, and C is never reached. The break leaves only
     * the inner loop, so later siteId-11 ads are still scanned.
     */
    private fun bindAd(list: List<AdvertisementVO>) {
        // 广告适配
        if (CollectionUtils.isEmpty(list)) {
            // 标记新功能提示
            if (!PreferenceUtils.getBoolean("new_function_hint")) {
                PreferenceUtils.put("new_function_hint", true)
            }
            return
        }
        run {
            for (advertisementVO in list) {
                if (advertisementVO.siteId == 11 && !CollectionUtils.isEmpty(advertisementVO.imageList)) {
                    for (imageVO in advertisementVO.imageList) {
                        // Takes the first and fourth components of the image object, the URL and
                        // the needs-login flag.
                        val (imgUrl, _, _, needLogin) = imageVO
                        if (needLogin && !StringUtils.isEmpty(imgUrl)) {
                            binding.ivAd.visibility = View.VISIBLE
                            Glide.with(activity!!)
                                    .load(imgUrl)
                                    .into(binding.ivAd)
                        } else if (!needLogin && !StringUtils.isEmpty(imgUrl)) {
                            val bo = AdLocalBO(advertisementVO.title, advertisementVO.skipUrl, imgUrl)
                            // Destructured in the order AdLocalBO was built: title, skip URL,
                            // image.
                            val (title, url, img) = bo
                            // 普通跳转
                            binding.ivAd.setOnClickListener { view: View ->
                                onAdClick(img, url, title, view)
                            }
                            // The dialog opens automatically, once, only when showAd asked for it
                            // before the ads were bound.
                            if (showDialog) {
                                showDialog = false
                                binding.ivAd.callOnClick()
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the image in a dialog. The first callback opens the ad's link, and the trailing one
     * runs onAdDismiss.
     */
    private fun onAdClick(img: String, url: String?, title: String?, view: View) {
        DialogUtils.showAdDialog(
                activity,
                img,
                { v: View -> openAdPage(url, title, v) }
        ) { v: View -> onAdDismiss(v) }
    }

    private fun openAdPage(url: String?, title: String?, view: View) {
        // An empty or null link does nothing. The third WebViewData argument is true only when a
        // title exists.
        if (StringUtils.isEmpty(url)) return
        WebViewActivity.startToWebView(activity, WebViewData(url, title, !StringUtils.isEmpty(title)))
    }

    /**
     * Besides marking the hint, clearing showIcon here means a later showAd no longer starts
     * location.
     */
    private fun onAdDismiss(view: View) {
        if (!PreferenceUtils.getBoolean("new_function_hint")) {
            PreferenceUtils.put("new_function_hint", true)
        }
        if (showIcon) {
            showIcon = false
        }
    }

    /**
     * Only the first icon is shown. A null or empty list hides the view.
     */
    private fun showAdvertisement(mainActivity: MainActivity, list: List<IconListButtonItemVO.IconsBean>?) {
        if (list != null && list.isNotEmpty())
            binding.apply {
                val icon = list[0]
                ivAdvertis.apply {
                    loadImage(mainActivity, icon.siteIcon)
                    setVisible(true)
                    setOnClickListener { onAdvertisementClick(mainActivity, list, it) }
                }
            } else {
            binding.apply {
                ivAdvertis.setVisible(false)
            }
        }
    }

    /**
     * The list is captured by the listener, so the click opens the first icon of the list that was
     * bound.
     */
    private fun onAdvertisementClick(mainActivity: MainActivity, list: List<IconListButtonItemVO.IconsBean>, view: View) {
        val icon = list[0]
        WebViewActivity.startToWebView(mainActivity, WebViewData(icon.addrWeb, icon.name), true)
    }

    fun homeMore(view: View?) {
        HomeDealActivity.startHomeDealActivity()
    }

    fun homeMap(view: View?) {
        openActivity(HouseMapActivity::class.java)
    }

    /**
     * 滑动到顶部
     * @param view
     */
    private fun scrollToTop(view: View) {
        // Setting the AppBarLayout.Behavior offset to 0 expands the header. This applies only when
        // the behavior is that type, and the visible page's list then scrolls to position 0.
        val params    = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior  = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            val headerOffset = behavior.topAndBottomOffset
            if (headerOffset != 0) {
                behavior.setTopAndBottomOffset(0)
            }
        }
        (fragmentList as ArrayList<HomeHouseFragment?>)[binding.viewPager.currentItem]?.scrollToPosition(0)
    }

    /**
     * 头部透明度：0 完全透明 255 不透明
     */
    private fun appBarScroll() {
        // The top bar's white background takes its alpha from ToolbarAlphaCalculator on every
        // callback. The tab colouring and arrow animation run only when the offset actually
        // changes.
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            /**
             * 定义一个变量，用于保存上一次的偏移量
             */
            private var lastOffset = -1

            // The offset runs from 0 when expanded to minus totalScrollRange when collapsed. Each
            // change first resets the tab strip to no background and every tab shelter to
            // color_f2f4f8, then switches both to white when fully collapsed.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // 透明度
                val alpha = ToolbarAlphaCalculator.calculate(verticalOffset, 44,activity)
                binding.topBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                if (lastOffset == verticalOffset)
                    return
                lastOffset = verticalOffset
                //修改条目
                binding.llHouseTab.background = null
                var item0Color = activity?.let { ColorResHelper.getColor(it, com.galveren.tim.R.color.color_f2f4f8) }
                if (item0Color != null) {
                    for (j in 0..binding.tabLayout.tabCount) {
                        //整体修改item背景
                        binding.tabLayout.getTabAt(j)?.customView?.findViewById<View>(R.id.shelter)?.setBackgroundColor(item0Color)
                    }
                }
                if (appBarLayout != null) {
                    val totalScrollRange      = appBarLayout.totalScrollRange
                    var totalScrollRangeColor = activity?.let { ColorResHelper.getColor(it, com.galveren.network.R.color.white) }
                    // totalScrollRange != 0 keeps a bar that cannot scroll from counting as
                    // collapsed. For example, with range 300 an offset of -300 satisfies 300 >=
                    // 300, so the bar is collapsed and the arrow moves left by its width plus 5dp,
                    // while -120 returns it to 0.
                    if (abs(verticalOffset) >= totalScrollRange && totalScrollRange != 0) {
                        if (totalScrollRangeColor != null) {
                            //整体修改MenuTab背景
                            binding.llHouseTab.setBackgroundColor(totalScrollRangeColor)
                            //修改条目
                            for (j in 0..binding.tabLayout.tabCount) {
                                //整体修改item背景
                                binding.tabLayout.getTabAt(j)?.customView?.findViewById<View>(R.id.shelter)?.setBackgroundColor(totalScrollRangeColor)
                            }
                        }
                        binding.ivArrow.animate().translationX(-(binding.ivArrow.width + DensityUtils.dp2px(5f)).toFloat())
                    } else {
                        binding.ivArrow.animate().translationX(0F)
                    }
                }
            }
        })
    }

    /**
     * 定位结果回调
     */
    private val locationListener = AMapLocationListener { location ->
        if (location != null) {
            // Only a successful fix (error code 0) is used. The district is saved first, then no
            // dialog appears when the fix matches the saved city or, with no saved city, a fixed
            // code literal.
            if (location.errorCode == 0) {

                activity?.put("location_district", location.district)

                val cityListVO: CityListVO? = PreferenceUtils.getObject("city_switch")

                if (cityListVO != null) {
                    if (cityListVO.cityCode == location.cityCode) {
                        return@AMapLocationListener
                    }
                } else {
                    if ("0315" == location.cityCode) {
                        return@AMapLocationListener
                    }
                }

                // The dialog waits for the city list, so it can appear once for each emission of
                // cityList.
                homeViewModel?.cityList?.observe(this) { list ->
                    showCitySwitchDialog(location, list)
                }
            }
        }
    }

    /**
     * The whole list is scanned, so the last entry with the fix's city code wins. With no match,
     * or a null list, no dialog appears. The GPS city name fills both placeholders of the title.
     */
    private fun showCitySwitchDialog(
            location: AMapLocation,
            list: MutableList<CityListVO>?,
    ) {
        if (list == null)
            return
        var isSwitch = false
        for (cityListVO in list) {
            if (location.cityCode == cityListVO.cityCode) {
                mCityListVO = cityListVO
                isSwitch = true
            }
        }
        if (!isSwitch) {
            return
        }
        val title = activity?.getString(R.string.home_gps_city, location.city, location.city)
        val sure = activity?.getString(R.string.map_switch)
        val cancel = activity?.getString(R.string.com_cancel)
        DialogUtils.showConfirm(activity, "", title, sure, cancel,
                object : IOSDialog.onConfirmClickListener {
                    // The chosen city is saved before init() runs, so the rebuilt screen reads the
                    // new city. Cancel has no listener and just closes.
                    override fun onClick(dialog: Dialog?) {
                        activity?.put("city_switch", mCityListVO)
                        activity?.put("cityId", mCityListVO?.id.toString())
                        init()
                        dialog?.dismiss()
                    }

                }, null)
    }

    /**
     * This never asks for permission. Without coarse location permission nothing happens. With it,
     * a new one-shot client starts using getDefaultOption and reports to locationListener.
     */
    private fun initLocation() {
        val activity = activity ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // 开启定位
            PreferenceUtils.put("denied_location", false)
            locationClient = AMapLocationClient(activity)
            locationOption = getDefaultOption()
            locationClient?.setLocationOption(locationOption)
            //设置定位监听
            locationClient?.setLocationListener(locationListener)
            // 启动定位
            locationClient?.startLocation()
        }
    }

    /**
     * A one-shot, high-accuracy fix with address lookup, which supplies the city, city code and
     * district that locationListener reads. The protocol is set through a static call on the
     * options class, not on this instance.
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

        // 可选，设置是否gps优先
        mOption.isGpsFirst = false

        // 可选，设置网络请求超时时间
        mOption.httpTimeOut = 30000

        // 可选，设置定位间隔
        mOption.interval = 2000

        // 可选，设置是否返回逆地理地址信息
        mOption.isNeedAddress = true

        // 可选，设置是否单次定位
        mOption.isOnceLocation = true

        // 可选，设置是否等待wifi刷新
        mOption.isOnceLocationLatest = false

        // 可选，设置定位协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)

        // 可选，设置是否使用传感器
        mOption.isSensorEnable = false

        // 可选，设置是否开启wifi扫描
        mOption.isWifiScan = true

        // 可选，设置是否使用缓存定位
        mOption.isLocationCacheEnable = true

        return mOption
    }

    /**
     * Also refreshes the first-house flag, so every init() and every pull-to-refresh re-queries
     * it.
     */
    private fun getIcon() {
        // 获取首页图标
        homeViewModel?.getIcons(5)?.observe(this) { list ->
            handleIcons(list)
        }
        loadFirstHouseFlag()
    }

    /**
     * A sequence-9 group with more than five entries splits into its first five, still sequence 9,
     * and the rest as sequence -1, placed right after it. For example, 8 entries become 5 and 3.
     * Other groups keep their order unchanged, and the adapter's data is replaced in full.
     */
    private fun handleIcons(list: List<IconListVO>) {
        val listNew = ArrayList<IconListVO>()
        for (iconListVO in list) {
            if (iconListVO.sequence == 9 && !iconListVO.pageFunctionConfigList.isNullOrEmpty() && iconListVO.pageFunctionConfigList.size > 5) {
                listNew.add(IconListVO(iconListVO.pageFunctionConfigList.subList(0, 5), iconListVO.sequence))
                listNew.add(IconListVO(iconListVO.pageFunctionConfigList.subList(5, iconListVO.pageFunctionConfigList.size), -1))
            } else {
                listNew.add(iconListVO)
            }
        }
        homeTopAdapter?.setNewInstance(listNew)
    }

    private fun refreshLocalAd() {
        homeTopAdapter?.startAutoScroll()
    }

    /**
     * Besides the visible page, a pull also reloads the icons and the first-house flag and calls
     * houseViewModel.refresh(). The toast reports the page's count.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新当前页的房源
        (fragmentList as ArrayList<HomeHouseFragment?>)[binding.viewPager.currentItem]!!.loadData(object : HomeHouseFragment.OnHouseLoadListener {
            override fun onSuccess(dataCount: Int) {
                ToastUtils.show("为您推荐" + dataCount + "套房源")
                refreshLayout.finishRefresh()
            }

            override fun onEmpty() {
                refreshLayout.finishRefresh()
                ToastUtils.show("为您推荐0套房源")

            }

        }, null, 0)
        getIcon()
        houseViewModel!!.refresh()
    }

}
