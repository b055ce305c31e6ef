package com.dalmevio.tangshan.model.common;

import java.util.ArrayList;

/**
 * 房源查询条件
 */
public class HouseQueryBean {

    /**
     * 房源类型,见 HouseType
     */
    private int type;

    /**
     * 城市
     */
    private Integer cityId;

    /**
     * 小区
     */
    private ArrayList<DictionaryCodeParameter> communityId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public HouseQueryBean setCommunityId(ArrayList<DictionaryCodeParameter> communityId) {
        this.communityId = communityId;
        return this;
    }

    /**
     * 按编码查询的一个条件值
     */
    public static class DictionaryCodeParameter {
        private Integer code;

        public DictionaryCodeParameter(Integer code) {
            this.code = code;
        }
    }
}
