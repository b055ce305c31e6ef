/*
 * Stands in for Umeng Share's image (com.umeng.socialize.media.UMImage): an address or a
 * drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Object source;

    public UMImage(Context context, int resource) {
        source = resource;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public Object getSource() {
        return source;
    }
}
