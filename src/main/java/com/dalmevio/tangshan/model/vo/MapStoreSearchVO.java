package com.dalmevio.tangshan.model.vo;

import java.io.Serializable;

/**
 * 找门店的中心:小区或地点的名称、地址、id、经纬度与类型;无参时为全城
 */
public class MapStoreSearchVO implements Serializable {

    private String name;

    private String address;

    private Integer id;

    private Double latitude;

    private Double longitude;

    private String type;

    public MapStoreSearchVO() {
    }

    public MapStoreSearchVO(String name, String address, Integer id, Double latitude, Double longitude, String type) {
        this.name = name;
        this.address = address;
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
