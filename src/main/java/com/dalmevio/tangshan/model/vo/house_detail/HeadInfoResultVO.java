package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 二手房详情的头部信息:价格、户型、面积、楼层、房源信息、标签、状态、位置与公示证件
 */
public class HeadInfoResultVO {
    public String houseId;
    public String houseCode;
    public Integer communityId;
    public String community;
    public String district;
    public String title;
    public String houseType;
    /**
     * 总价(万)
     */
    public String salePrice;
    public double area;
    /**
     * 单价(万/㎡)
     */
    public double unitPrice;
    public double usableArea;
    public String floorLayer;
    public String direction;
    public String decoration;
    /**
     * 梯户比
     */
    public String elevator;
    /**
     * "电梯" 表示有电梯
     */
    public String elevatorType;
    public String housingUse;
    public String property;
    public String buildingStructure;
    public String listingTime;
    public String buildingAge;
    public String downPayment;
    public String monthPay;
    public String verifyCode;
    public String propertyNature;
    public String visitWay;
    public String coverImageUrl;
    /**
     * 在售、成交、停售
     */
    public String status;
    public Integer ifFocus;
    public boolean niceHouse;
    public boolean isShowCard;
    /**
     * 联系卡片上的看房记录条数
     */
    public int lookNum;
    public Double latitude;
    public Double longitude;
    public PubliclyVO publiclyVO;
    public boolean isexclusive;
    public boolean istrue;
    public boolean isnew;
    public boolean ownerIntroduction;
    public boolean isElevator;

    public String getHouseCode() {
        return houseCode;
    }

    public String getCommunity() {
        return community;
    }

    public String getDistrict() {
        return district;
    }

    public String getTitle() {
        return title;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public double getArea() {
        return area;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public double getUsableArea() {
        return usableArea;
    }

    public String getFloorLayer() {
        return floorLayer;
    }

    public String getDirection() {
        return direction;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getElevator() {
        return elevator;
    }

    public String getHousingUse() {
        return housingUse;
    }

    public String getProperty() {
        return property;
    }

    public String getBuildingStructure() {
        return buildingStructure;
    }

    public String getListingTime() {
        return listingTime;
    }

    public String getBuildingAge() {
        return buildingAge;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public String getMonthPay() {
        return monthPay;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getPropertyNature() {
        return propertyNature;
    }

    public String getVisitWay() {
        return visitWay;
    }

    public boolean getIsShowCard() {
        return isShowCard;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
