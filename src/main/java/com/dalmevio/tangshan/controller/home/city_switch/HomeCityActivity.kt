/*
 * Lets the user pick a home city from a three-column grid loaded through HomeCityRepository, or
 * take the city found by a single location fix. init starts location, wires the clicks and loads
 * the list in a coroutine tied to the activity's MainScope. Every location start builds a fresh
 * client from getDefaultOption, and its listener feeds onLocation, which updates the current-city
 * label and mCityCode. Picking a list item, or tapping the current-city row when mCityCode matches
 * an entry, stores the city under "city_switch" and "cityId", posts EventMessage(2, null), sets
 * RESULT_OK and finishes. The "denied_location" preference remembers a refusal between launches.
 */
package com.dalmevio.tangshan.controller.home.city_switch

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Browser
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.galveren.basic_lib.base.BaseActivity
import com.galveren.basic_lib.model.EventMessage
import com.galveren.basic_lib.utils.DialogUtils
import com.galveren.basic_lib.utils.EventUtils
import com.galveren.basic_lib.utils.MapNavigationUtils
import com.galveren.basic_lib.utils.PreferenceUtils
import com.galveren.basic_lib.utils.ToastUtils
import com.galveren.network.client.base.BaseResult
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galveren.basic_lib.utils.ViewUtils
import com.dalmevio.tangshan.R
import com.dalmevio.tangshan.databinding.ActivityHomeCityBinding
import com.dalmevio.tangshan.model.vo.CityListVO
import app.util.PermissionHelper
import com.base.android.util.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeCityActivity : BaseActivity<ActivityHomeCityBinding>(), CoroutineScope by MainScope() {

    /**
     * City code from the last successful fix. It stays null until onLocation sees errorCode 0, and
     * the current-city row compares it with each entry's cityCode at click time.
     */
    private var mCityCode: String? = null
    private val mRepository: HomeCityRepository by lazy { HomeCityRepository() }
    private val mHomeCityAdapter: HomeCityAdapter by lazy { HomeCityAdapter() }

    //高德定位
    private var locationClient: AMapLocationClient? = null
    /**
     * Rebuilt together with locationClient on each start, so edits to getDefaultOption take effect
     * on the next start.
     */
    private var locationOption: AMapLocationClientOption? = null

    /**
     * Only the most recent loading dialog is referenced. Each start replaces it, and onLocation or
     * the permission result dismisses it.
     */
    private var mDialog: Dialog? = null

    //设置默认参数
    private fun getDefaultOption(): AMapLocationClientOption {
        // Timeout is 30000 ms and interval 2000 ms; a new instance is made per start, so no option
        // object is shared between clients.
        val mOption = AMapLocationClientOption()
        mOption.apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//设置定位模式为高精度模式
            isGpsFirst = false//设置是否gps优先
            setHttpTimeOut(30000)//设置网络请求超时时间
            setInterval(2000)//设置定位间隔
            isNeedAddress = true//设置是否返回逆地理地址信息
            isOnceLocation = true//设置是否单次定位
            isOnceLocationLatest = false//设置是否等待wifi刷新
            // This is a static call on the class rather than on mOption, so it sets the protocol
            // for every client, not just this option.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//设置网络请求的协议
            isSensorEnable = false//设置是否使用传感器
            isWifiScan = true//设置是否开启wifi扫描
            isLocationCacheEnable = true //设置是否使用缓存定位
        }
        return mOption
    }

    //高德地图定位监听
    private var locationListener = AMapLocationListener { location ->
        onLocation(location)
    }

    //返回
    private fun onBackClick(v: View) {
        // finish runs before the keyboard is hidden; with no focused view the window token passed
        // is null.
        finish()
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val focus = currentFocus
        imm.hideSoftInputFromWindow(
            focus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    //定位
    private fun onLocationClick(v: View) {
        // Only coarse location is checked here. When it is granted, startLocation checks it again
        // and also checks that location services are on; otherwise the dialog's button opens
        // location settings.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startLocation()
        } else {
            PermissionHelper.showPermissionDialog(
                this,
                R.drawable.ic_location_permission,
                getString(R.string.permission_title),
                getString(R.string.permission_content),
                getString(R.string.permission_go_setting),
                block = ::goToAppSettings
            )
        }
    }

    /**
     * Opens the system location settings, as the three openSettings handlers below also do.
     */
    private fun goToAppSettings(v: View) {
        MapNavigationUtils.openLocationSettings(this)
    }

    //选择城市
    private fun onCityItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter holds CityListVO items, which init supplies from the
        // fetched list.
        val item = adapter.data[position] as CityListVO

        // When StringUtils.isEmpty(item.url) is false, the item opens its url in an external viewer instead of
        // switching city. Nothing is stored, no event is posted and no result is set, so the
        // caller sees a cancelled result.
        if (!StringUtils.isEmpty(item.url)) {
            //跳转链接
            val uri = Uri.parse(item.url)
            val linkIntent = Intent(Intent.ACTION_VIEW, uri)
            linkIntent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
            startActivity(linkIntent)
            finish()
            return
        }
        // The current-city row in init writes the same two keys, event code 2 and RESULT_OK, so
        // both paths must be changed together.
        PreferenceUtils.put("city_switch", item)
        PreferenceUtils.put("cityId",item.id.toString())
        EventUtils.post(EventMessage(2, null))
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onLocation(location: AMapLocation?) {
        if (location != null) {

            // The location icon and label are visible only after a failed fix (errorCode not 0)
            // and hidden after a success.
            ViewUtils.setVisible(binding.ivLocation,location.errorCode != 0)
            ViewUtils.setVisible(binding.tvLocation,location.errorCode != 0)
            if (location.errorCode == 0) {
                mDialog?.dismiss()
                //成功
                val message = getString(R.string.location_succeed)
                ToastUtils.showToast(
                    this,
                    message,
                    R.drawable.ic_toast_succeed
                )
                // mCityCode changes only here, so a failed fix later keeps the earlier successful
                // code usable by the current-city row.
                mCityCode = location.cityCode
                //去掉城市名末尾一个字
                binding.tvCurrentCity.text = location.city.dropLast(1)

            } else {
                mDialog?.dismiss()
                // On failure only the label changes; mCityCode and the previous selection stay as
                // they were.
                binding.tvCurrentCity.text = getString(R.string.location_fail)
                //失败

            }
        }
    }

    /**
     * These three handlers behave identically; each is passed as a separate dialog callback from a
     * different branch of onRequestPermissionsResult.
     */
    private fun openSettingsWhenLocationOff(v: View) {
        MapNavigationUtils.openLocationSettings(this)
    }

    private fun openSettingsAfterDenial(v: View) {
        MapNavigationUtils.openLocationSettings(this)
    }

    private fun openSettingsAfterError(v: View) {
        MapNavigationUtils.openLocationSettings(this)
    }

    //开启定位
    private fun startLocation() {
        // There are three outcomes. Without permission, the location dialog appears unless
        // "denied_location" is true, in which case nothing happens. With permission but services
        // off, only a toast appears. Otherwise a new client starts.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //判断授权是否禁止
            val isLocationDenied = PreferenceUtils.getBoolean("denied_location")
            // rememberLocationDenied sets this flag, and a grant with services on clears it in
            // onRequestPermissionsResult.
            if (!isLocationDenied) {
                PermissionHelper.showLocationDialog(
                    this,
                    ::startLocationFromDialog,
                    ::rememberLocationDenied
                )
            }
        } else {
            if (MapNavigationUtils.isLocationEnabled(this)) {
                mDialog = DialogUtils.showLoadingDialog(
                    this,
                    getString(R.string.login_dialog_location)
                )
                // The previous client is destroyed before it is replaced, so only one client and
                // listener stay active. The same sequence is repeated in startLocationFromDialog
                // and onRequestPermissionsResult.
                locationClient?.onDestroy()
                locationClient = AMapLocationClient(this)
                locationOption = getDefaultOption()
                locationClient?.setLocationOption(locationOption)
                locationClient?.setLocationListener(locationListener)
                locationClient?.startLocation()
            } else {
                mDialog?.dismiss()
                val message = getString(R.string.map_location_fail)
                ToastUtils.showToast(
                    this,
                    message,
                )

            }
        }
    }

    /**
     * Unlike startLocation, this starts a client without checking permission or services and
     * without a loading dialog, so onLocation dismisses whatever dialog mDialog still holds.
     */
    private fun startLocationFromDialog(v: View) {
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(this)
        locationOption = getDefaultOption()
        locationClient?.setLocationOption(locationOption)
        locationClient?.setLocationListener(locationListener)
        locationClient?.startLocation()
    }

    /**
     * Once stored, later startLocation calls made without permission skip the location dialog
     * entirely.
     */
    private fun rememberLocationDenied(v: View) {
        PreferenceUtils.putBoolean("denied_location", true)
    }

    /**
     * Every exit path, including item clicks, link opening and back, plays the close animation
     * with no enter animation (0).
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_close)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_city
    }

    /**
     * Location starts before the list loads, so a fix may arrive before or after the data. The row
     * listener reads mCityCode only when tapped.
     */
    override fun init() {
        //重新获取一次定位
        startLocation()
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvRelocation.setOnClickListener { onLocationClick(it) }

        binding.rvCity.layoutManager = GridLayoutManager(this, 3)
        binding.rvCity.adapter = mHomeCityAdapter
        mHomeCityAdapter.setOnItemClickListener { adapter, view, position ->
            onCityItemClick(adapter, view, position)
        }
        // The coroutine runs on MainScope, and onDestroy cancels that scope, so a fetch still
        // pending when the activity is destroyed is cancelled.
        this.launch(block = {
            withContext(Dispatchers.Main) {
                val result = mRepository.fetchCities()
                // Only a Success result fills the grid and attaches the current-city listener;
                // with any other result the row stays without a click handler.
                if (result is BaseResult.Success) {
                    mHomeCityAdapter.setNewInstance(result.data)
                    //切换城市
                    binding.llCurrentCity.setOnClickListener {
                        // If data is null the tap does nothing. If data is empty or nothing
                        // matches, the toast below is shown.
                        if (result.data != null) {
                            val data = result.data as List<CityListVO>
                            if (data.isNotEmpty()) {
                                for (i in data.indices) {
                                    // The first entry whose cityCode equals mCityCode is used. Before a
                                    // successful fix mCityCode is null and matches nothing.
                                    if (mCityCode != null && mCityCode == data[i].cityCode) {
                                        PreferenceUtils.put("city_switch", data[i])
                                        PreferenceUtils.put("cityId",data[i].id.toString())
                                        setResult(Activity.RESULT_OK)
                                        EventUtils.post(EventMessage(2, null))
                                        finish()
                                        //已匹配到当前城市，不再继续处理
                                        return@setOnClickListener
                                    }
                                }
                            }
                            // Reached when the list is empty, when mCityCode is still null, or
                            // when no entry has the same cityCode.
                            ToastUtils.showToastRes(this@HomeCityActivity,R.string.home_no_open_city)
                        }
                    }
                }
            }
        })
    }


    /**
     * Destroys the location client and cancels the coroutine scope so that neither outlives the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationClient?.onDestroy()
        cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array makes grantResults[0] throw. That exception, like any other,
        // ends in the catch branch, which shows the settings dialog.
        try {
            mDialog?.dismiss()
            // For other request codes, only the loading dialog is dismissed.
            if (requestCode == PermissionHelper.REQUEST_LOCATION) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (MapNavigationUtils.isLocationEnabled(this)) {
                        mDialog = DialogUtils.showLoadingDialog(
                            this,
                            getString(R.string.login_dialog_location)
                        )
                        // The denial flag is cleared before the client starts, so a later loss of
                        // permission shows the location dialog again.
                        PreferenceUtils.putBoolean("denied_location", false)
                        locationClient?.onDestroy()
                        locationClient = AMapLocationClient(this)
                        locationOption = getDefaultOption()
                        locationClient?.setLocationOption(locationOption)
                        locationClient?.setLocationListener(locationListener)
                        locationClient?.startLocation()
                    } else {
                        // With permission granted but services off, the flag is stored as true and
                        // the user is pointed to location settings.
                        PreferenceUtils.putBoolean("denied_location", true)
                        val message = getString(R.string.map_location_fail)
                        ToastUtils.showToast(
                            this,
                            message,
                        )
                        PermissionHelper.showPermissionDialog(
                            this,
                            R.drawable.ic_location_permission,
                            getString(R.string.permission_title),
                            getString(R.string.permission_content),
                            getString(R.string.permission_go_setting),
                            block = ::openSettingsWhenLocationOff
                        )
                    }
                } else {
                    PermissionHelper.showPermissionDialog(
                        this,
                        R.drawable.ic_location_permission,
                        getString(R.string.permission_title),
                        getString(R.string.permission_content),
                        getString(R.string.permission_go_setting),
                        block = ::openSettingsAfterDenial
                    )
                }
            }
        } catch (e: Exception) {
            //捕捉异常
            PermissionHelper.showPermissionDialog(
                this,
                R.drawable.ic_location_permission,
                getString(R.string.permission_title),
                getString(R.string.permission_content),
                getString(R.string.permission_go_setting),
                block = ::openSettingsAfterError
            )
        }
    }
}
