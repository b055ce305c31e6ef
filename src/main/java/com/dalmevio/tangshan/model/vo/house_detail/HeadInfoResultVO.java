/*
 * Header data for a listing's detail screen, bundling prices, layout, floor, building facts,
 * status flags and new-house offers into one response object. Every field is public and a subset
 * also has getters, so a value can be read either way and both paths return the same field.
 * Primitive fields such as area, unitPrice, lookNum and the boolean flags read 0 or false when
 * unset. Boxed fields such as communityId, topFloor, ifFocus and the coordinates stay null.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 二手房详情的头部信息:价格、户型、面积、楼层、房源信息、标签、状态、位置与公示证件
 */
public class HeadInfoResultVO {
    /**
     * A string id kept apart from houseCode; only houseCode has a getter.
     */
    public String houseId;
    public String houseCode;
    public Integer communityId;
    public String community;
    public String district;
    public String title;
    public String houseType;
    /**
     * 租金,单位见 rentUnit(如"元/月"),付款方式如"押一付三"
     */
    public String rentPrice;
    public String rentUnit;
    public String paymentWay;
    /**
     * 总价(万)
     */
    public String salePrice;
    /**
     * Primitive, so a missing area reads 0.0 and cannot be told apart from a real value.
     */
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
    public String purpose;
    /**
     * Boxed, so it can be null, unlike the double-typed area fields.
     */
    public Integer topFloor;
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
    /**
     * Boxed Integer with no getter, so it may be null; read the field directly.
     */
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
    /**
     * 一手房楼盘的优惠券、底价券(已领取为 hasCoupon、receiveCoupon)与限时秒杀
     */
    public BuildingCouponVO buildingDiscount;
    public boolean hasCoupon;
    public BuildingCouponVO buildingFloorPrice;
    public boolean receiveCoupon;
    public FlashSaleCouponVO flashSaleCoupon;
    /**
     * These five primitive flags have no getters and default to false when unset.
     */
    public boolean isexclusive;
    public boolean istrue;
    public boolean isnew;
    public boolean ownerIntroduction;
    /**
     * Kept separate from the elevatorType text; this class does not keep the two in step.
     */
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

    /**
     * The total price stays a string, whereas area and unitPrice are doubles.
     */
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

    /**
     * The field is already named isShowCard, so this get-prefixed getter makes bean-style readers
     * see a property called isShowCard.
     */
    public boolean getIsShowCard() {
        return isShowCard;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getRentUnit() {
        return rentUnit;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getPurpose() {
        return purpose;
    }

    public Integer getTopFloor() {
        return topFloor;
    }
}
