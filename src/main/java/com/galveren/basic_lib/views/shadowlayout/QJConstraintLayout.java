/*
 * A ConstraintLayout that raises its elevation to 4dp when created, converting with the display
 * density: 4 × 2.75 = 11 pixels.
 */
package com.galveren.basic_lib.views.shadowlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 类名:  QJConstraintLayout
 * 功能:  带阴影的 ConstraintLayout(4dp 高度)
 */
public class QJConstraintLayout extends ConstraintLayout {

    public QJConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
