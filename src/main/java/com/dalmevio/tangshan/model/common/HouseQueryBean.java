/*
 * Collects house search filters in one mutable object. Most fields have plain getters and setters;
 * setCommunityId returns this for chaining, and point and communityId have no getter, so they are
 * only written here.
 */
package com.dalmevio.tangshan.model.common;

import com.dalmevio.tangshan.model.dto.QueryPoint;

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

    /**
     * 关注列表的筛选:来源、排序编码、降价类型、只看新上、小区(新房)名称、状态(1 全部)
     */
    private Integer sourceType;
    private String sort;
    /**
     * Boxed, so an unset price filter is null rather than 0.
     */
    private Integer downPrice;
    /**
     * A primitive, so it is always true or false and never absent.
     */
    private boolean isNew;
    private String communityName;
    private Integer status;

    /**
     * 通勤找房:公司位置与通勤距离
     */
    private QueryPoint point;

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

    /**
     * The only setter that returns this, so calls can chain, as in new
     * HouseQueryBean().setCommunityId(list).
     */
    public HouseQueryBean setCommunityId(ArrayList<DictionaryCodeParameter> communityId) {
        this.communityId = communityId;
        return this;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public Integer getDownPrice() {
        return downPrice;
    }

    public void setDownPrice(Integer downPrice) {
        this.downPrice = downPrice;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Named setNew, not setIsNew, to pair with the isNew getter.
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPoint(QueryPoint point) {
        this.point = point;
    }

    /**
     * 按编码查询的一个条件值
     */
    public static class DictionaryCodeParameter {
        private Integer code;

        /**
         * Wraps each community id in an object with a code field rather than using a bare integer.
         */
        public DictionaryCodeParameter(Integer code) {
            this.code = code;
        }
    }
}
