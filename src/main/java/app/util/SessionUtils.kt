/*
 * Reads the device's ANDROID_ID from secure settings, returning an empty string when the lookup
 * yields null.
 */
package app.util

import android.content.Context
import android.provider.Settings

/**
 * 设备信息
 */
object SessionUtils {
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
