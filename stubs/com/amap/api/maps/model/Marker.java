/*
 * Stands in for AMap's map marker (com.amap.api.maps.model.Marker): a point on its map with an
 * icon; showing its info window asks the map's info-window adapter for the view.
 */
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public class Marker {

    private final AMap map;
    private final LatLng position;
    private BitmapDescriptor icon;
    private View infoWindow;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void showInfoWindow() {
        infoWindow = map.infoWindowOf(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
