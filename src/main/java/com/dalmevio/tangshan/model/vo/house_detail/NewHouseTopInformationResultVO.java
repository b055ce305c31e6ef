/*
 * Top-of-screen data for a new-house detail page: title, prices, dates, layouts, address, tags, a
 * contact number and three kinds of offers. The prices differ in type: unitPay is a boxed Integer
 * and referenceTotalPrice is a string. The offer objects have no getters and are read as public
 * fields. The two claimed flags are primitive and read false until set.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.util.List;

/**
 * 新房详情顶部信息:价格、开盘、面积、户型、地址、标签、优惠券
 */
public class NewHouseTopInformationResultVO {

    public String title;

    public Integer unitPay;

    public String referenceTotalPrice;

    public String openDate;

    public String constructionArea;

    /**
     * No getter, unlike mainHouseType; read this field directly.
     */
    public String houseType;

    public String mainHouseType;

    public String address;

    public String purpose;

    /**
     * Tag strings; null rather than empty when never assigned.
     */
    public List<String> category;

    public String primaryUserTel;

    /**
     * 楼盘优惠,hasCoupon 为当前用户是否已领取
     */
    public BuildingCouponVO buildingDiscount;

    public boolean hasCoupon;

    /**
     * 底价券,receiveCoupon 为当前用户是否已领取
     */
    public BuildingCouponVO buildingFloorPrice;

    public boolean receiveCoupon;

    /**
     * Its boxed times may be null; see FlashSaleCouponVO.
     */
    public FlashSaleCouponVO flashSaleCoupon;

    public String getTitle() {
        return title;
    }

    public Integer getUnitPay() {
        return unitPay;
    }

    public String getReferenceTotalPrice() {
        return referenceTotalPrice;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getConstructionArea() {
        return constructionArea;
    }

    public String getMainHouseType() {
        return mainHouseType;
    }

    public String getAddress() {
        return address;
    }

    public String getPurpose() {
        return purpose;
    }

    public List<String> getCategory() {
        return category;
    }

    public String getPrimaryUserTel() {
        return primaryUserTel;
    }
}
