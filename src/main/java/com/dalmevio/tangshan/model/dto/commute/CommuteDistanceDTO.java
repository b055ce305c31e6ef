/*
 * Request for one listing's commute figures. Latitude and longitude are boxed Doubles, so the pair
 * can be passed as null.
 */
package com.dalmevio.tangshan.model.dto.commute;

/**
 * 通勤距离的查询条件:房源与通勤地址的坐标(未设置通勤地址时为 null)
 */
public class CommuteDistanceDTO {

    public String houseCode;

    public Double latitude;

    public Double longitude;

    public CommuteDistanceDTO(String houseCode, Double latitude, Double longitude) {
        this.houseCode = houseCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
