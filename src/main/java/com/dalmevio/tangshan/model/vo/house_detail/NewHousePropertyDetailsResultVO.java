/*
 * Serializable property details for a new-house project, mixing public fields with getters for
 * some of them. Most values are kept as strings. houseNum and agentId are boxed Integers and
 * floorArea is a boxed Double, so any of these may be null. images holds plain address strings and
 * is null if never set.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.io.Serializable;
import java.util.List;

/**
 * 新房楼盘详情;打开楼盘相册时带上经纪人与楼盘
 */
public class NewHousePropertyDetailsResultVO implements Serializable {

    public String outDate;

    public String propertyAge;

    public String decoration;

    public String volumeRate;

    public Integer houseNum;

    public String totalBuildingNum;

    /**
     * Boxed Double with a getter, unlike buildingArea, which is a string.
     */
    public Double floorArea;

    public String greeningRate;

    public String propertyFee;

    public String houseType;

    public List<String> images;

    public String agentPhone;

    public Integer agentId;

    public String title;

    public String houseId;

    /**
     * 一手房所属的新房楼盘,没有时为 null
     */
    public String newHouseId;

    public String buildingType;

    public String openDate;

    public String buildingArea;

    public String address;

    public String getPropertyAge() {
        return propertyAge;
    }

    public String getDecoration() {
        return decoration;
    }

    public Double getFloorArea() {
        return floorArea;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getNewHouseId() {
        return newHouseId;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getBuildingArea() {
        return buildingArea;
    }

    public String getAddress() {
        return address;
    }
}
