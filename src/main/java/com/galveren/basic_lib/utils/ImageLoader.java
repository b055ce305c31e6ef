package com.galveren.basic_lib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 类名:  ImageLoader
 * 功能:  图片加载
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * 加载网络图片, 加载中与失败时显示 placeholder
     */
    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
