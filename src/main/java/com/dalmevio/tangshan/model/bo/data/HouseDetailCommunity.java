/*
 * Sets only the community id and name; the inherited agent fields stay null, and isEnableFilings
 * stays false, unless assigned directly.
 */
package com.dalmevio.tangshan.model.bo.data;

/**
 * 小区详情页的入参
 */
public class HouseDetailCommunity extends HouseDetailCommon {

    public Integer communityId;

    public String communityName;

    public HouseDetailCommunity(Integer communityId, String communityName) {
        this.communityId = communityId;
        this.communityName = communityName;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }
}
