/*
 * Home-page listing item whose public fields are read directly. It is Serializable through
 * HouseVO, and toHouseDetail hands five of its fields to a HouseDetail.
 */
package com.dalmevio.tangshan.model.vo;

import com.dalmevio.tangshan.model.bo.data.HouseDetail;
import com.dalmevio.tangshan.model.vo.base.HouseVO;

/**
 * 首页房源列表项
 */
public class HomeHouseVO extends HouseVO {

    public String id;
    public String title;
    /**
     * 小区名称
     */
    public String communityName;
    public int room;
    public float area;
    /**
     * 总价(万)或月租(元)
     */
    public float price;
    public String coverImageUrl;
    /**
     * 打开房源详情用
     */
    public String houseCode;
    /**
     * Primitive, so it is 0 when unset, and it is passed on as is.
     */
    public int houseTypeCode;
    public Integer communityId;

    /**
     * 打开这套房源详情的参数
     */
    public HouseDetail toHouseDetail() {
        // The argument order must match the HouseDetail constructor: id, code, type code,
        // community id, then community name.
        return new HouseDetail(id, houseCode, houseTypeCode, communityId, communityName);
    }
}
