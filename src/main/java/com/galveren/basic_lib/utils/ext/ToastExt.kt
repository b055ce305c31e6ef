/*
 * Context shortcuts to ToastUtils; the icon defaults to 0 and, like any icon passed, is not drawn.
 */
package com.galveren.basic_lib.utils.ext

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galveren.basic_lib.utils.ToastUtils

fun Context.showToast(message: String, @DrawableRes icon: Int = 0) = ToastUtils.showToast(this, message, icon)

fun Context.showPlainToast(@StringRes message: Int) = ToastUtils.showToastRes(this, message)
