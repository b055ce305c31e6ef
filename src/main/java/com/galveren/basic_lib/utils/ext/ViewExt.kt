package com.galveren.basic_lib.utils.ext

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.galveren.basic_lib.R
import com.galveren.basic_lib.utils.ImageLoader
import com.galveren.basic_lib.utils.ViewUtils

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun ImageView.loadImage(context: Context, url: String?) = ImageLoader.load(context, url, this, R.drawable.ic_icon_default)
