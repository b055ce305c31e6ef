/*
 * Stands in for AMap's map controller (com.amap.api.maps.AMap): keeps the marker-click listener
 * for the map screens to call.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private OnMarkerClickListener markerClickListener;

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
