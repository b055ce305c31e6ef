/*
 * Serializable centre for a store search, built either empty or from name, address, id,
 * coordinates and type. All fields stay public and mutable after construction.
 */
package com.dalmevio.tangshan.model.vo;

import java.io.Serializable;

/**
 * 门店列表的查询位置:以某个小区(或房源)为中心,type 为其类别
 */
public class MapStoreSearchVO implements Serializable {

    public String name;

    public String address;

    public Integer id;

    public Double latitude;

    public Double longitude;

    public String type;

    /**
     * 没有中心:全城的门店
     */
    public MapStoreSearchVO() {
    }

    /**
     * Coordinates are boxed, so a caller may pass null for an unknown position.
     */
    public MapStoreSearchVO(String name, String address, Integer id, Double latitude, Double longitude, String type) {
        this.name = name;
        this.address = address;
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
    }
}
