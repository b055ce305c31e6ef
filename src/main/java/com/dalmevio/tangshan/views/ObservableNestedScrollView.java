/*
 * Forwards each scroll change to one optional listener after the base class has handled it. Only
 * one listener is kept, so setting a new one replaces the old, and passing null stops the
 * callbacks.
 */
package com.dalmevio.tangshan.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动位置的 NestedScrollView
 */
public class ObservableNestedScrollView extends NestedScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    private OnScrollChangedListener scrollViewListener;

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // Positions are in pixels as NestedScrollView reports them, so y minus oldy is the
            // step. For example, y 120 with oldy 100 means 20 px down.
            scrollViewListener.onScrollChanged(x, y, oldx, oldy);
        }
    }
}
