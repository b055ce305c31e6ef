/*
 * Starts a one-shot AMap location request for an activity, first showing a permission dialog when
 * coarse location isn't granted. One client is shared in the object. Each start destroys the
 * previous client, then builds a new one with the default option, attaches the listener and starts
 * it. A "denied_location" preference records a refusal in the dialog. Once it is true,
 * startLocation shows no dialog, and it is cleared whenever permission is found granted.
 */
package app.map.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.galveren.basic_lib.utils.PreferenceUtils
import app.util.PermissionHelper

object LocationComponent {

    /**
     * The current client, replaced on every start and returned to callers, so a caller may still
     * hold a client that a later start has destroyed.
     */
    private var locationClient: AMapLocationClient? = null

    /**
     * A fresh option is built for each client; the HTTPS protocol is set by a static call on the
     * option class, not on mOption.
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        // 设置定位模式为高精度模式
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 设置不优先返回GPS定位结果
        mOption.isGpsFirst = false
        // 设置网络请求超时时间
        mOption.httpTimeOut = 30000
        // 设置定位间隔,单位毫秒
        mOption.interval = 2000
        // 设置返回地址信息
        mOption.isNeedAddress = true
        // 设置只定位一次
        mOption.isOnceLocation = true
        mOption.isOnceLocationLatest = false
        // 设置网络协议为https
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)
        // 不使用传感器
        mOption.isSensorEnable = false
        // 允许WiFi扫描
        mOption.isWifiScan = true
        // 开启缓存
        mOption.isLocationCacheEnable = true
        return mOption
    }

    @JvmStatic
    fun startLocation(activity: Activity?, locationListener: AMapLocationListener): AMapLocationClient? {
        // With no activity nothing starts and the current client, which may be null, is returned.
        activity ?: return locationClient
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // 用户未拒绝过定位权限时弹出权限说明
            if (!PreferenceUtils.getBoolean("denied_location")) {
                // The dialog callbacks run later, so this call returns the client as it is now,
                // not the one created if the user grants permission.
                PermissionHelper.showLocationDialog(
                    activity,
                    { startLocationAfterPermission(activity, locationListener, it) },
                    { markLocationDenied(it) },
                )
            }
        } else {
            // Permission is granted, so any earlier refusal is forgotten and the dialog may show
            // again if permission is later revoked.
            PreferenceUtils.putBoolean("denied_location", false)
            // The old client is destroyed before it is replaced, so only one client is left
            // running.
            locationClient?.onDestroy()
            locationClient = AMapLocationClient(activity).apply {
                setLocationOption(getDefaultOption())
            }
            locationClient?.setLocationListener(locationListener)
            locationClient?.startLocation()
        }
        return locationClient
    }

    private fun markLocationDenied(view: View) {
        // With this flag set, later startLocation calls without permission return quietly and show
        // no dialog.
        PreferenceUtils.putBoolean("denied_location", true)
    }

    /**
     * 开启定位
     *
     * @param activity         Activity
     * @param locationListener AMapLocationListener
     */
    private fun startLocationAfterPermission(
        activity: Activity,
        locationListener: AMapLocationListener,
        view: View,
    ) {
        // Same steps as the granted branch of startLocation, except that the denied flag is not
        // cleared.
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(activity).apply {
            setLocationOption(getDefaultOption())
        }
        locationClient?.setLocationListener(locationListener)
        locationClient?.startLocation()
    }
}
