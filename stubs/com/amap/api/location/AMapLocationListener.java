package com.amap.api.location;

/**
 * Stands in for AMap's location SDK callback (com.amap.api.location.AMapLocationListener).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
