package com.galveren.basic_lib.views.shadowlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.android.util.DensityUtils;

/**
 * 类名:  QJConstraintLayout
 * 功能:  白底圆角带阴影的卡片
 */
public class QJConstraintLayout extends ConstraintLayout {

    public QJConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtils.dp2px(8));
        setBackground(background);
        setElevation(DensityUtils.dp2px(2));
    }
}
