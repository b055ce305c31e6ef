package com.dalmevio.tangshan.model.common;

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
}
