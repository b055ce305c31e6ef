/*
 * New-house list item; unitPay is a boxed Integer, so it may be null.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 新房列表项
 */
public class HomeNewHouseVO {

    public String id;

    public Integer communityId;

    public String title;

    public String imgUrl;

    public String address;

    public Integer unitPay;
}
