/*
 * Gathers a community's descriptive data as public fields: name and two address fields, avgPrice
 * with its referenceMonth, builtYear and buildingType, and sale, rent and deal summaries held as
 * Strings. It also holds a list of ImageInfoResultVO, the follow flag and attentionNum, property
 * and utility fields, coordinates, vrUrl and europeImage. Every field of
 * CommunityDetailInfoResultVO appears here with the same name and type, so values can be copied
 * between the two field by field. Apart from the false default of isAttention there is no
 * behaviour, only getters and setters over the same public fields.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.util.List;

public class CommunityInfoResultVO {
    public Double avgPrice;
    public String builtYear;
    public String buildingType;
    public String communityName;
    public String address;
    public String communityAddress;
    public String dealHouse;
    public String rentHouse;
    public String saleHouse;
    public Integer attentionNum;
    public String referenceMonth;
    /**
     * The list is stored and returned by reference, so a change a caller makes to it is seen by
     * every holder of this object. It stays null until set.
     */
    public List<ImageInfoResultVO> url;
    //是否关注该小区
    public Boolean isAttention = false;

    public Integer carNum;
    public String propertyTel;
    public String water;
    public Integer historicalTransNum;
    public String electricity;
    public String gas;
    public Double greeningRate;
    public String propertyCompanyName;
    public Double propertyFee;
    public String propertyRight;
    public String propertyType;
    public Integer totalBuildingNum;
    public Integer totalHouseNum;
    public Double volumeRate;
    /**
     * Boxed, so a missing coordinate is null rather than 0.0, and it must be checked before
     * unboxing; the same holds for longitude.
     */
    public Double latitude;
    public Double longitude;
    public String vrUrl;
    public String europeImage;


    /**
     * Every field is null except isAttention, which keeps its false initialiser.
     */
    public CommunityInfoResultVO() {
    }

    /**
     * Takes 31 arguments in an order unlike the field list: url, communityName, avgPrice,
     * referenceMonth, builtYear, buildingType, saleHouse, rentHouse, address, attentionNum,
     * isAttention, dealHouse, communityAddress, propertyFee, propertyCompanyName, volumeRate,
     * greeningRate, totalBuildingNum, totalHouseNum, propertyType, propertyRight, water,
     * electricity, gas, historicalTransNum, carNum, propertyTel, latitude, longitude, vrUrl,
     * europeImage. Each field is assigned exactly once. Many neighbouring parameters share String,
     * Double or Integer, so a misplaced argument still compiles.
     */
    public CommunityInfoResultVO(List<ImageInfoResultVO> url,String communityName, Double avgPrice, String referenceMonth, String builtYear, String buildingType, String saleHouse, String rentHouse, String address, Integer attentionNum, Boolean isAttention, String dealHouse, String communityAddress, Double propertyFee, String propertyCompanyName, Double volumeRate, Double greeningRate, Integer totalBuildingNum, Integer totalHouseNum, String propertyType, String propertyRight, String water, String electricity, String gas, Integer historicalTransNum, Integer carNum, String propertyTel,Double latitude,Double longitude,String vrUrl,String europeImage) {
        this.avgPrice = avgPrice;
        this.builtYear = builtYear;
        this.buildingType = buildingType;
        this.saleHouse = saleHouse;
        this.rentHouse = rentHouse;
        this.address = address;
        this.attentionNum = attentionNum;
        this.url = url;
        this.communityName = communityName;
        this.isAttention = isAttention;
        this.propertyCompanyName = propertyCompanyName;
        this.totalBuildingNum = totalBuildingNum;
        this.communityAddress = communityAddress;
        this.dealHouse = dealHouse;
        this.carNum = carNum;
        this.propertyTel = propertyTel;
        this.water = water;
        this.historicalTransNum = historicalTransNum;
        this.electricity = electricity;
        this.gas = gas;
        this.greeningRate = greeningRate;
        this.propertyFee = propertyFee;
        this.propertyRight = propertyRight;
        this.propertyType = propertyType;
        this.totalHouseNum = totalHouseNum;
        this.volumeRate = volumeRate;
        this.referenceMonth = referenceMonth;
        this.latitude = latitude;
        this.longitude = longitude;
        this.vrUrl = vrUrl;
        this.europeImage = europeImage;
    }


    public String getAddress() {
        return address;
    }

    public Integer getAttentionNum() {
        return attentionNum;
    }

    public Double getAvgPrice() {
        return avgPrice;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public String getBuiltYear() {
        return builtYear;
    }

    public Integer getCarNum() {
        return carNum;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getDealHouse() {
        return dealHouse;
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

    /**
     * Named getIsAttention to pair with setIsAttention over the field isAttention. It returns the
     * boxed value, which can be null.
     */
    public Boolean getIsAttention() {
        return isAttention;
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

    public String getRentHouse() {
        return rentHouse;
    }

    public String getSaleHouse() {
        return saleHouse;
    }

    public String getReferenceMonth() {
        return referenceMonth;
    }

    public Integer getTotalBuildingNum() {
        return totalBuildingNum;
    }

    public Integer getTotalHouseNum() {
        return totalHouseNum;
    }

    public List<ImageInfoResultVO> getUrl() {
        return url;
    }

    public Double getVolumeRate() {
        return volumeRate;
    }

    public String getWater() {
        return water;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttentionNum(Integer attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setAvgPrice(Double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public void setBuiltYear(String builtYear) {
        this.builtYear = builtYear;
    }

    public void setCarNum(Integer carNum) {
        this.carNum = carNum;
    }

    public void setCommunityAddress(String communityAddress) {
        this.communityAddress = communityAddress;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setDealHouse(String dealHouse) {
        this.dealHouse = dealHouse;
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

    /**
     * The parameter is named attention but writes isAttention, and null is stored as given.
     */
    public void setIsAttention(Boolean attention) {
        isAttention = attention;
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

    public void setRentHouse(String rentHouse) {
        this.rentHouse = rentHouse;
    }

    public void setSaleHouse(String saleHouse) {
        this.saleHouse = saleHouse;
    }

    public void setTotalBuildingNum(Integer totalBuildingNum) {
        this.totalBuildingNum = totalBuildingNum;
    }

    public void setTotalHouseNum(Integer totalHouseNum) {
        this.totalHouseNum = totalHouseNum;
    }

    public void setUrl(List<ImageInfoResultVO> url) {
        this.url = url;
    }

    public void setVolumeRate(Double volumeRate) {
        this.volumeRate = volumeRate;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public void setReferenceMonth(String referenceMonth) {
        this.referenceMonth = referenceMonth;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getEuropeImage() {
        return europeImage;
    }

    public void setEuropeImage(String europeImage) {
        this.europeImage = europeImage;
    }
}
