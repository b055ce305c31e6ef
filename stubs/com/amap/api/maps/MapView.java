/*
 * Stands in for AMap's MapView (com.amap.api.maps), a map renderer that needs AMap's
 * native code and servers. Here it is the same plain view as the TextureMapView stand-in: it keeps
 * its AMap across the lifecycle calls its host forwards and draws no map.
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends TextureMapView {

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
