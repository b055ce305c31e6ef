/*
 * Both times are boxed and may be null; with endTime 5400 and nowTime 1800, 3600 seconds remain.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 限时抢购:图片、名称、说明、结束与当前时间(秒)、活动页
 */
public class FlashSaleCouponVO {

    public String eventNameImg;

    public String eventName;

    public String eventDetail;

    public Long endTime;

    public Long nowTime;

    public String eventUrl;

    public String eventTitle;
}
