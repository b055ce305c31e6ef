/*
 * Context extensions that forward to PreferenceUtils; get falls back to default when the stored
 * value is missing or unreadable.
 */
package com.galveren.basic_lib.utils.ext

import android.content.Context
import com.galveren.basic_lib.utils.PreferenceUtils

/**
 * 读取 PreferenceUtils 保存的值,没有时为 default
 */
fun Context.get(key: String, default: Any?): Any? = PreferenceUtils.get(key) ?: default

fun Context.put(key: String, value: Any?) = PreferenceUtils.put(key, value)
