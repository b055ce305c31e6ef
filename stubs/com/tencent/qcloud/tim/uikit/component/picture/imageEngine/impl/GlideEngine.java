/*
 * Stand-in for the GlideEngine of the app's copy of TUIKit: loads an image with Glide, rounding its
 * top-left and top-right corners.
 */
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

public class GlideEngine {

    private static final float RADIUS = 12f;

    public static void loadTLRCornerImg(ImageView imageView, String url) {
        Glide.with(imageView).load(url).transform(new GranularRoundedCorners(RADIUS, RADIUS, 0, 0)).into(imageView);
    }

    public static void loadTLRCornerImg(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).transform(new GranularRoundedCorners(RADIUS, RADIUS, 0, 0)).into(imageView);
    }
}
