package com.galveren.basic_lib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.base.android.util.DensityUtils;

/**
 * 类名:  ImageLoader
 * 功能:  图片加载(Glide)
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * 加载图片(model 为地址或资源 id), 加载中与失败时显示 placeholder
     */
    public static void load(Context context, Object model, ImageView imageView, int placeholder) {
        load(context, model, imageView, placeholder, placeholder);
    }

    public static void load(Context context, Object model, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(model).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView, int radius, int placeholder) {
        loadRoundImage(context, model, imageView, radius, placeholder, placeholder);
    }

    /**
     * 圆角图片,radius 为 dp
     */
    public static void loadRoundImage(Context context, Object model, ImageView imageView, int radius, int placeholder, int error) {
        Glide.with(context).load(model).placeholder(placeholder).error(error)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(radius)))
                .into(imageView);
    }
}
