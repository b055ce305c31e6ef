package com.galveren.tim.helper;

import java.io.Serializable;

/**
 * 类名:  CustomMessage
 * 功能:  IM 自定义消息(房源卡片、电话卡片、经纪人卡片、业主卡片),以 JSON 放在自定义消息里
 */
public class CustomMessage implements Serializable {

    /**
     * 卡片类型: 6 电话, -1 咨询其他经纪人, -2 提示, 8 指派经纪人, 100 及以上业主卡片, 其余房源卡片
     */
    public int cardType;
    public String cardContent;
    public String title;
    public String subTitle;
    public String imgUrl;
    public String salePrice;
    public String avgPrice;
    /**
     * 房源类别: 1 一手房 2 二手房 3 租房 4 新房 5/7 小区
     */
    public String classCode;
    public String houseId;
    public String houseCode;
    public String houseType;
    public String houseTypeCode;
    /**
     * 出价人数
     */
    public Integer bidNum;
    public Integer communityId;
    public String communityName;
    public String agentId;
    public String agentName;
    public String agentAvatar;
    /**
     * 消息助手卡片带的原消息
     */
    public CustomMessage customMessage;
}
