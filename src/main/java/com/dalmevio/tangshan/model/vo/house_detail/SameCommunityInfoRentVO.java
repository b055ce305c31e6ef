/*
 * A read-only view of one rental: eight private fields with getters only. houseTypeCode is a
 * primitive int and reads 0 when unset, while communityId and price are boxed and read null, so
 * callers must null-check them before unboxing, e.g. before comparing price.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 同小区在租的一套房
 */
public class SameCommunityInfoRentVO {

    private String id;

    private String houseCode;

    private int houseTypeCode;

    private Integer communityId;

    private String houseType;

    private Double price;

    private String rentUnit;

    private String url;

    public String getId() {
        return id;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public int getHouseTypeCode() {
        return houseTypeCode;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public String getHouseType() {
        return houseType;
    }

    public Double getPrice() {
        return price;
    }

    public String getRentUnit() {
        return rentUnit;
    }

    public String getUrl() {
        return url;
    }
}
