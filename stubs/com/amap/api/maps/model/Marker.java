/*
 * Stands in for AMap's map marker (com.amap.api.maps.model.Marker): a point on its map with an
 * icon, a title and an object the app attaches; showing its info window asks the map's
 * info-window adapter for the view.
 */
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public class Marker {

    private final AMap map;
    private final LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private Object object;
    private View infoWindow;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
    }

    public String getTitle() {
        return title;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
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
