/*
 * Static helpers grouped together: app and location checks, a string join, tap throttling, copying
 * an asset to internal storage, and launching routes in map apps or a web map. Every route method
 * goes through open, which builds a VIEW intent for the URI, pinned to one package unless none is
 * given.
 */
package com.galveren.basic_lib.utils;

import android.os.SystemClock;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 类名:  MapNavigationUtils
 * 功能:  地图与位置相关的工具
 */
public final class MapNavigationUtils {

    private MapNavigationUtils() {
    }

    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. On Android
            // 11 and later the package must also be visible to this app through the manifest, or
            // it reads as absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 系统定位服务是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, so GPS alone or network location alone counts as enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 打开系统定位设置
     */
    public static void openLocationSettings(Context context) {
        // Adds no FLAG_ACTIVITY_NEW_TASK, so pass an activity as context.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 用分隔符连接非空的部分
     */
    public static String join(String[] parts, String separator) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // Null and empty parts are dropped. Example: {"A", null, "", "B"} with "-" gives
            // "A-B", and an array of only empty parts gives an empty string.
            if (part == null || part.isEmpty()) {
                continue;
            }
            // The separator goes only between kept parts, never before the first one.
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Shared by all callers, so a tap on one button followed within 500 ms by a tap on another
     * also counts as fast.
     */
    private static long lastClickTime;

    /**
     * 500 毫秒内的第二次点击算连点
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is not moved by wall-clock changes. Example: taps at 1000 and 1300 ms
        // return true on the second, taps at 1000 and 1600 return false. Each call stores its
        // time, so a steady series of quick taps keeps returning true.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /**
     * 地图样式文件:从 assets 复制到应用目录,返回其路径
     */
    public static String getStylePath(Context context, String fileName) {
        // The target file is overwritten on each call, so a changed asset replaces the old copy.
        File file = new File(context.getFilesDir(), fileName);
        try (InputStream in = context.getAssets().open(fileName); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            // The loop ends when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Any copy failure, such as a missing asset, makes the method return null instead of a
            // path.
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 高德地图导航到目的地
     */
    public static void navigateToAutonavi(Context context, double latitude, double longitude, String name) {
        // Example: latitude 39.6, longitude 118.2 and name X give dlat=39.6&dlon=118.2&dname=X.
        // The name is URI-encoded so spaces or an ampersand cannot break the query.
        open(context, "amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(name) + "&dev=0&t=0", "com.autonavi.minimap");
    }

    /**
     * 百度地图导航到目的地
     */
    public static void navigateToBaidu(Context context, double latitude, double longitude, String name) {
        // Coordinates and name go into one encoded destination value, and coord_type declares them
        // as GCJ-02.
        open(context, "baidumap://map/direction?destination=" + Uri.encode("latlng:" + latitude + "," + longitude + "|name:" + name) + "&coord_type=gcj02&mode=driving", "com.baidu.BaiduMap");
    }

    /**
     * 腾讯地图导航到目的地
     */
    public static void navigateToTencent(Context context, double latitude, double longitude, String name) {
        // The encoded name is the to value, and tocoord carries latitude then longitude.
        open(context, "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name) + "&tocoord=" + latitude + "," + longitude, "com.tencent.map");
    }

    /**
     * 没有地图应用时用网页地图,从当前位置导航到目的地
     */
    public static void navigateFromLocation(Context context, double fromLatitude, double fromLongitude, String fromName,
                                            double toLatitude, double toLongitude, String toName) {
        // Unlike the app links, this web link puts longitude before latitude. Example: latitude
        // 39.6, longitude 118.2 and name A become from=118.2,39.6,A. A null package lets the
        // system choose any handler.
        open(context, "https://uri.amap.com/navigation?from=" + fromLongitude + "," + fromLatitude + "," + Uri.encode(fromName)
                + "&to=" + toLongitude + "," + toLatitude + "," + Uri.encode(toName) + "&mode=car", null);
    }

    private static void open(Context context, String uri, String packageName) {
        // With a package set, only that app can handle the intent, and startActivity throws
        // ActivityNotFoundException if it is missing, so check with isAppInstalled first. A
        // non-activity context would also need FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName);
        context.startActivity(intent);
    }
}
