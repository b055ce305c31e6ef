/*
 * A Flexbox container that turns wrapping on in init, so every instance wraps, whether built from
 * code or XML through the generated constructors, while other Flexbox settings keep their
 * defaults.
 */
package com.dalmevio.tangshan.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * 流式布局:子控件横向排列,放不下时换行
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlexboxLayout(context, attrs) {
    init {
        flexWrap = FlexWrap.WRAP
    }
}
