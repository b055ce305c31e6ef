/*
 * Carries a community's summary figures as public fields with matching getters and setters: name,
 * cover image, sale and rent prices, volume and greening rates, property type and fee, building
 * and house totals, and builtYear. Numeric measures are boxed Double, so each can be null when
 * absent, while the two totals and the year are kept as Strings. It has no logic; values arrive
 * through the full constructor, or through setters after the empty one.
 */
package com.dalmevio.tangshan.model.vo;

public class HouseCommunityInfoResultVO {
    public String builtYear;
    public String community;
    public String communityImg;
    public Double greeningRate;
    public Double propertyFee;
    public Double rentPrice;
    public Double salePrice;
    public String propertyType;
    public String totalBuildingNum;
    public String totalHouseNum;
    public Double volumeRate;

    public HouseCommunityInfoResultVO(){}

    /**
     * Arguments come in a different order from the field declarations: community, communityImg,
     * salePrice, rentPrice, volumeRate, propertyType, greeningRate, propertyFee, totalBuildingNum,
     * totalHouseNum, builtYear. Neighbours of the same type, such as the first two Doubles, can be
     * swapped and still compile.
     */
    public HouseCommunityInfoResultVO(String community,String communityImg,Double salePrice,Double rentPrice,Double volumeRate,String propertyType,Double greeningRate,Double propertyFee,String totalBuildingNum,String totalHouseNum,String builtYear){
        this.builtYear = builtYear;
        this.community = community;
        this.communityImg = communityImg;
        this.greeningRate = greeningRate;
        this.propertyFee = propertyFee;
        this.rentPrice = rentPrice;
        this.salePrice = salePrice;
        this.propertyType = propertyType;
        this.totalBuildingNum = totalBuildingNum;
        this.totalHouseNum = totalHouseNum;
        this.volumeRate = volumeRate;
    }

    public String getBuiltYear() {
        return builtYear;
    }

    public String getCommunity() {
        return community;
    }

    public String getCommunityImg() {
        return communityImg;
    }

    public Double getGreeningRate() {
        return greeningRate;
    }

    public Double getPropertyFee() {
        return propertyFee;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public Double getRentPrice() {
        return rentPrice;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public String getTotalBuildingNum() {
        return totalBuildingNum;
    }

    public String getTotalHouseNum() {
        return totalHouseNum;
    }

    public Double getVolumeRate() {
        return volumeRate;
    }

    public void setBuiltYear(String builtYear) {
        this.builtYear = builtYear;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCommunityImg(String communityImg) {
        this.communityImg = communityImg;
    }

    public void setGreeningRate(Double greeningRate) {
        this.greeningRate = greeningRate;
    }

    public void setPropertyFee(Double propertyFee) {
        this.propertyFee = propertyFee;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setRentPrice(Double rentPrice) {
        this.rentPrice = rentPrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public void setTotalBuildingNum(String totalBuildingNum) {
        this.totalBuildingNum = totalBuildingNum;
    }

    public void setTotalHouseNum(String totalHouseNum) {
        this.totalHouseNum = totalHouseNum;
    }

    public void setVolumeRate(Double volumeRate) {
        this.volumeRate = volumeRate;
    }
}
