/*
 * A ViewPager with no added behaviour, created by inflation from layout XML through the
 * two-argument constructor.
 */
package com.galveren.basic_lib.views.bottomview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 类名:  BottomNavigationViewPager
 * 功能:  标签页下的页面容器
 */
public class BottomNavigationViewPager extends ViewPager {

    public BottomNavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
