package com.basic.app.utils.ext

import android.content.Context
import android.widget.Toast

/**
 * 短时提示;icon 为提示图标,系统文字提示不带图标,只显示文字
 */
fun Context.showToast(message: String, icon: Int = 0) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
