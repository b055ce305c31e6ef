/*
 * Decides for each gesture which view takes the drag. On ACTION_DOWN it records the start point
 * and stops the parent from intercepting. On each ACTION_MOVE it compares the total vertical and
 * horizontal travel from that point, and lets the parent intercept only when horizontal travel
 * wins.
 */
package com.dalmevio.tangshan.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在 ViewPager2 页里的列表:竖向滑动时不让 ViewPager2 拦截,横向滑动交给 ViewPager2 翻页
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            // Blocking on DOWN keeps the parent from claiming the gesture before its direction is
            // known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: moving 30 px down and 10 px right gives true, so the parent stays blocked.
            // An exact tie gives false and hands the swipe to the parent.
            boolean vertical = Math.abs(ev.getY() - startY) > Math.abs(ev.getX() - startX);
            getParent().requestDisallowInterceptTouchEvent(vertical);
        }
        return super.dispatchTouchEvent(ev);
    }
}
