/*
 * Maps an AppBar scroll offset to an alpha from 0 to 255 and, in the four-argument form, tints the
 * given icons according to that alpha.
 */
package com.dalmevio.tangshan.feature.house.detail.component;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

/**
 * 详情页顶栏随滚动渐变:算出透明度,过半后把图标染成深色
 */
public final class ToolbarAlphaCalculator {

    private ToolbarAlphaCalculator() {
    }

    /**
     * 只算透明度,没有要染色的图标
     */
    public static int calculate(int verticalOffset, int range, Activity activity) {
        return calculate(verticalOffset, range, Collections.emptyList(), activity);
    }

    /**
     * verticalOffset 为 AppBar 的偏移(向上滚为负),range 为完全不透明时的滚动距离。返回 0 到 255
     */
    public static int calculate(int verticalOffset, int range, List<ImageView> icons, Activity activity) {
        // The maths is integer: with range 300, offset -150 gives 127 and white icons, while -153
        // gives 130 and dark icons; a range of zero or less means fully opaque.
        int alpha = range <= 0 ? 255 : Math.min(255, Math.abs(verticalOffset) * 255 / range);
        for (ImageView icon : icons) {
            icon.setColorFilter(alpha > 127 ? Color.parseColor("#333333") : Color.WHITE);
        }
        return alpha;
    }
}
