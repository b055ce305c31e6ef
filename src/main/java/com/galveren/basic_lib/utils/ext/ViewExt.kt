/*
 * View and ImageView extensions that forward to ViewUtils and ImageLoader, plus an image swap that
 * forces the view to take the new drawable.
 */
package com.galveren.basic_lib.utils.ext

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.galveren.basic_lib.R
import com.galveren.basic_lib.utils.ImageLoader
import com.galveren.basic_lib.utils.ViewUtils

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/**
 * Passes the library's default icon resource to ImageLoader as its last argument.
 */
fun ImageView.loadImage(context: Context, url: String?) = ImageLoader.load(context, url, this, R.drawable.ic_icon_default)

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun ImageView.load(context: Context, url: String?, placeholder: Int, error: Int) =
    ImageLoader.load(context, url, this, placeholder, error)

/**
 * 圆角图片,radius 为 dp
 */
fun ImageView.load(context: Context, url: String?, radius: Float, placeholder: Int, error: Int) =
    ImageLoader.loadRoundImage(context, url, this, radius.toInt(), placeholder, error)

/**
 * 换图时不用缓存中的旧图
 */
fun ImageView.bindSrcCacheInvalid(context: Context, resId: Int) {
    // ImageView ignores a call that sets the drawable it already holds, so clearing first makes
    // the next call take effect even if the same instance comes back.
    setImageDrawable(null)
    setImageDrawable(ContextCompat.getDrawable(context, resId))
}
