package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for AMap's location client (com.amap.api.location.AMapLocationClient), a device
 * service that can't run here. The device's position is the setting {@code amap.location}
 * (a system property): "city,cityCode,district,street,latitude,longitude". Each startLocation
 * reports it once on the main thread, as the device would. Without the app's location permission
 * the fix fails with error code 12, and with no setting with error code 13 (no position).
 */
public class AMapLocationClient {

    public static final String LOCATION_SETTING = "amap.location";

    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_POSITION = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private AMapLocationClientOption option;
    private AMapLocationListener listener;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onLocationChanged(currentPosition(context));
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
        listener = null;
    }

    private static AMapLocation currentPosition(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(ERROR_NO_PERMISSION, null, null, null, null, 0, 0);
        }
        String setting = System.getProperty(LOCATION_SETTING);
        if (setting == null || setting.trim().isEmpty()) {
            return new AMapLocation(ERROR_NO_POSITION, null, null, null, null, 0, 0);
        }
        String[] parts = setting.split(",", -1);
        return new AMapLocation(0, parts[0], parts[1], parts[2], parts[3],
                Double.parseDouble(parts[4]), Double.parseDouble(parts[5]));
    }
}
