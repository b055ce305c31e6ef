/*
 * Horizontally scrolling row of text tabs. setViewPager fills a LinearLayout inside the scroll
 * view with one TextView per title. A click goes through onTabClick, which either reports a
 * reselect or moves currentTab, recolours every tab and reports the new selection.
 */
package com.galveren.basic_lib.views.flycotab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可横向滑动的文字标签栏:setViewPager 给出标题,点击标签回调 OnTabSelectListener
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;

    private OnTabSelectListener listener;

    /**
     * Index of the highlighted tab; it is reset to 0 whenever the tabs are rebuilt.
     */
    private int currentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 按标题建标签,选中第一个
     */
    public void setViewPager(String[] titles) {
        // Old tabs are dropped, so calling this again replaces the whole row.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            // Adds 12dp of horizontal padding, which is 36 pixels at density 3.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Selection starts at the first tab without calling the listener; with no titles there is
        // nothing to colour.
        currentTab = 0;
        updateTabStyles();
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    private void onTabClick(int position) {
        // Clicking the current tab leaves the styles alone and only calls onTabReselect.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        currentTab = position;
        updateTabStyles();
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < getTabCount(); i++) {
            getTitleView(i).setTextColor(i == currentTab ? Color.parseColor("#E16A22") : Color.parseColor("#333333"));
        }
    }
}
