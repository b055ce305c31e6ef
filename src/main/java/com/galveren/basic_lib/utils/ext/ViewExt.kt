package com.galveren.basic_lib.utils.ext

import android.view.View
import com.galveren.basic_lib.utils.ViewUtils

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)
