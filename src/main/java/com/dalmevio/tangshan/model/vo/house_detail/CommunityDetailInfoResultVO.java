/*
 * Describes one community's details as public fields with paired getters and setters: avgPrice,
 * property company, fee, right, type and propertyTel, greening and volume rates, building and
 * house totals, water, electricity and gas text, historicalTransNum and carNum. Counts are boxed
 * Integer and measures boxed Double, so any of them can be null. Unboxing a null one into int or
 * double throws NullPointerException. It does nothing beyond storing values.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

public class CommunityDetailInfoResultVO {
    public Double avgPrice;
    public Integer carNum;
    public String communityName;
    public String electricity;
    public String gas;
    public Double greeningRate;
    public Integer historicalTransNum;
    public String propertyCompanyName;
    public Double propertyFee;
    public String propertyRight;
    public String propertyTel;
    public String propertyType;
    public Integer totalBuildingNum;
    public Integer totalHouseNum;
    public Double volumeRate;
    public String water;

    /**
     * Leaves every field null, to be filled through setters or direct field access.
     */
    public CommunityDetailInfoResultVO(){}

    public Double getAvgPrice() {
        return avgPrice;
    }

    public Integer getCarNum() {
        return carNum;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getElectricity() {
        return electricity;
    }

    public String getGas() {
        return gas;
    }

    public Double getGreeningRate() {
        return greeningRate;
    }

    public Integer getHistoricalTransNum() {
        return historicalTransNum;
    }

    public String getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public Double getPropertyFee() {
        return propertyFee;
    }

    public String getPropertyRight() {
        return propertyRight;
    }

    public String getPropertyTel() {
        return propertyTel;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public Integer getTotalBuildingNum() {
        return totalBuildingNum;
    }

    public Integer getTotalHouseNum() {
        return totalHouseNum;
    }

    public Double getVolumeRate() {
        return volumeRate;
    }

    public String getWater() {
        return water;
    }

    public void setAvgPrice(Double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setCarNum(Integer carNum) {
        this.carNum = carNum;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public void setGas(String gas) {
        this.gas = gas;
    }

    public void setGreeningRate(Double greeningRate) {
        this.greeningRate = greeningRate;
    }

    public void setHistoricalTransNum(Integer historicalTransNum) {
        this.historicalTransNum = historicalTransNum;
    }

    public void setPropertyCompanyName(String propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public void setPropertyFee(Double propertyFee) {
        this.propertyFee = propertyFee;
    }

    public void setPropertyRight(String propertyRight) {
        this.propertyRight = propertyRight;
    }

    public void setPropertyTel(String propertyTel) {
        this.propertyTel = propertyTel;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setTotalBuildingNum(Integer totalBuildingNum) {
        this.totalBuildingNum = totalBuildingNum;
    }

    public void setTotalHouseNum(Integer totalHouseNum) {
        this.totalHouseNum = totalHouseNum;
    }

    public void setVolumeRate(Double volumeRate) {
        this.volumeRate = volumeRate;
    }

    public void setWater(String water) {
        this.water = water;
    }

    /**
     * Declared after the accessors, it takes communityName, avgPrice, propertyFee,
     * propertyCompanyName, volumeRate, greeningRate, totalBuildingNum, totalHouseNum,
     * propertyType, propertyRight, water, electricity, gas, historicalTransNum, carNum,
     * propertyTel. That order matches neither the field list nor the assignment order. Adjacent
     * parameters of one type, such as the four Strings from propertyType to electricity, can be
     * swapped without a compile error, so callers must follow this order exactly.
     */
    public CommunityDetailInfoResultVO(String communityName, Double avgPrice, Double propertyFee, String propertyCompanyName, Double volumeRate, Double greeningRate, Integer totalBuildingNum, Integer totalHouseNum, String propertyType, String propertyRight, String water, String electricity, String gas, Integer historicalTransNum, Integer carNum, String propertyTel) {
        this.avgPrice = avgPrice;
        this.communityName = communityName;
        this.electricity = electricity;
        this.gas = gas;
        this.greeningRate = greeningRate;
        this.historicalTransNum = historicalTransNum;
        this.propertyCompanyName = propertyCompanyName;
        this.propertyFee = propertyFee;
        this.propertyRight = propertyRight;
        this.propertyTel = propertyTel;
        this.propertyType = propertyType;
        this.totalBuildingNum = totalBuildingNum;
        this.totalHouseNum = totalHouseNum;
        this.volumeRate = volumeRate;
        this.water = water;
        this.carNum = carNum;
    }
}
