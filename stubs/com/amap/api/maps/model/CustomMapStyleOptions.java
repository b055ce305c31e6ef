/*
 * Stands in for AMap's custom map style (com.amap.api.maps.model.CustomMapStyleOptions): the
 * style files a map would draw with, kept as given.
 */
package com.amap.api.maps.model;

public class CustomMapStyleOptions {

    private boolean enable;
    private String styleDataPath;
    private String styleExtraPath;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleDataPath(String path) {
        styleDataPath = path;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraPath(String path) {
        styleExtraPath = path;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getStyleDataPath() {
        return styleDataPath;
    }

    public String getStyleExtraPath() {
        return styleExtraPath;
    }
}
