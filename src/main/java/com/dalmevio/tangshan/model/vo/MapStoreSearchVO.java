package com.dalmevio.tangshan.model.vo;

import java.io.Serializable;

/**
 * 查附近门店的位置:小区、区域、坐标与位置类型
 */
public class MapStoreSearchVO implements Serializable {
    public String name;
    public String district;
    public Integer communityId;
    public Double latitude;
    public Double longitude;
    public String type;

    public MapStoreSearchVO(String name, String district, Integer communityId, Double latitude, Double longitude, String type) {
        this.name = name;
        this.district = district;
        this.communityId = communityId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
    }
}
