/*
 * Draws one pill in its bounds. Its width is fixed by the constructor and its height comes from
 * the bounds. Tint, alpha and color filter all go into the single Paint that draw uses.
 */
package com.dalmevio.tangshan.widget

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Tab 指示器:在选中 tab 的底部居中画一条给定宽度(px)的圆角线,颜色取 TabLayout 的指示器颜色
 */
class IndicatorDrawable(private val indicatorWidth: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        // Centers the pill horizontally. Example: bounds from 100 to 300 with width 40 give left
        // 180 and right 220.
        val left = bounds.exactCenterX() - indicatorWidth / 2f
        // A radius of half the height rounds both short ends into full semicircles.
        val radius = bounds.height() / 2f
        canvas.drawRoundRect(RectF(left, bounds.top.toFloat(), left + indicatorWidth, bounds.bottom.toFloat()), radius, radius, paint)
    }

    override fun setTintList(tint: ColorStateList?) {
        // Only the state list's default color is used, so state-specific colors are not applied. A
        // null tint keeps the current color but still redraws.
        tint?.let { paint.color = it.defaultColor }
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
