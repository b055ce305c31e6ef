/*
 * Coupon event with public fields; type and id are boxed, so they may be null.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 楼盘优惠券(优惠、底价)
 */
public class BuildingCouponVO {

    public String eventName;

    public String eventDetail;

    public Integer couponType;

    public Integer eventId;
}
