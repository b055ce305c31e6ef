/*
 * Read-write visibility flags: setting gone and setting visible act as opposites, but an INVISIBLE
 * view reads false for both.
 */
package com.galveren.basic_lib.utils.ext

import android.view.View

/**
 * true 时隐藏(GONE),false 时显示
 */
var View.gone: Boolean
    get() = visibility == View.GONE
    set(value) {
        visibility = if (value) View.GONE else View.VISIBLE
    }

/**
 * true 时显示,false 时隐藏(GONE)
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
