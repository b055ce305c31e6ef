/*
 * Reads the app's version name and version code from the package manager, for the package of the
 * given context.
 */
package com.base.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 类名:  AppInfoUtils
 * 功能:  应用版本
 */
public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    /**
     * Looks up the app's own package, so NameNotFoundException is not expected. It is rethrown
     * unchecked as IllegalStateException.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }
}
