/*
 * Serializable layout entry read only through getters. The counts, the area and the base price are
 * boxed, so each may be null. A caller formatting, say, 3 rooms, 2 halls and 1 bathroom must check
 * each value before unboxing it.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.io.Serializable;

/**
 * 户型:几室几厅几卫、建面、朝向、总价(万)、户型图
 */
public class MainHouseTypeDTO implements Serializable {

    private String url;

    private Integer roomCount;

    private Integer hallCount;

    private Integer washroomCount;

    private Double buildingArea;

    private String direction;

    private Double basePrice;

    public String getUrl() {
        return url;
    }

    public Integer getRoomCount() {
        return roomCount;
    }

    public Integer getHallCount() {
        return hallCount;
    }

    public Integer getWashroomCount() {
        return washroomCount;
    }

    public Double getBuildingArea() {
        return buildingArea;
    }

    public String getDirection() {
        return direction;
    }

    public Double getBasePrice() {
        return basePrice;
    }
}
