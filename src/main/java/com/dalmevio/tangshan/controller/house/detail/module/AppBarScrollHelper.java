/*
 * Watches the detail page's app bar and forwards every vertical offset to onOffset. It shows the
 * tab bar only while the header has collapsed far enough to sit under the toolbar.
 */
package com.dalmevio.tangshan.controller.house.detail.module;

import android.app.Activity;
import android.view.View;

import com.dalmevio.tangshan.controller.house.detail.module.media.MediaBannerModule;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.function.IntConsumer;

/**
 * 详情页头图的滚动:把每次偏移交给 onOffset;头图收起到顶栏下时显示顶栏下的标签栏
 */
public class AppBarScrollHelper {

    public AppBarScrollHelper(Activity activity, AppBarLayout appBarLayout, View toolbar, TabLayout tabLayout,
                              MediaBannerModule mediaBanner, IntConsumer onOffset) {
        // The cast picks the OnOffsetChangedListener overload of addOnOffsetChangedListener for
        // the lambda.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> {
            // The offset is 0 when the bar is fully expanded and negative as it scrolls up. With a
            // range of 600 and a toolbar height of 150, an offset of -450 counts as collapsed (450
            // >= 450) but -300 does not. A range of 0 is never collapsed.
            boolean collapsed = -offset >= bar.getTotalScrollRange() - toolbar.getHeight() && bar.getTotalScrollRange() > 0;
            tabLayout.setVisibility(collapsed ? View.VISIBLE : View.GONE);
            // Forwarded on every change, after the tab visibility has been updated.
            onOffset.accept(offset);
        });
    }
}
