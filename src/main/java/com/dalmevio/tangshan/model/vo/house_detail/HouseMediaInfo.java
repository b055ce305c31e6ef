/*
 * Media for the top of a detail screen, combining photos and links from the response with identity
 * fields that a caller fills in afterwards. photos and fullscreenUrl have only getters. vrUrl,
 * houseId, communityName and pageSource have both a getter and a setter.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.util.List;

/**
 * 二手房头图:图片与全景(VR)地址。房源标识与来源页由详情页补上
 */
public class HouseMediaInfo {
    private List<String> photos;
    private String fullscreenUrl;
    private String vrUrl;
    private String houseId;
    private String houseCode;
    private String communityName;
    private String pageSource;

    public List<String> getPhotos() {
        return photos;
    }

    public String getFullscreenUrl() {
        return fullscreenUrl;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    /**
     * Overwrites the link, so a reader sees whatever value was set last.
     */
    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Write-only here: this class has no getter for houseCode.
     */
    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }
}
