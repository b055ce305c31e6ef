/*
 * Carries a second-hand house's ids as Serializable page arguments and inherits the agent fields
 * from HouseDetailCommon. The constructors set only the ids and the community, and the setters
 * fill in the community name and agent details afterwards.
 */
package com.dalmevio.tangshan.model.bo.data;

/**
 * 二手房详情页的入参,以及页面加载后补充的小区名与经纪人
 */
public class HouseDetail extends HouseDetailCommon {

    public String houseId;

    public String houseCode;

    public int houseTypeCode;

    public Integer communityId;

    public String communityName;

    /**
     * There is no setter, so the getter returns a value only after the public field has been
     * assigned directly.
     */
    public String storeAgentId;

    /**
     * Declared in this class rather than in HouseDetailCommon, unlike the other agent fields.
     */
    public String agentPhone;

    public HouseDetail(String houseId, String houseCode, int houseTypeCode, Integer communityId, String communityName) {
        this.houseId = houseId;
        this.houseCode = houseCode;
        this.houseTypeCode = houseTypeCode;
        this.communityId = communityId;
        this.communityName = communityName;
    }

    /**
     * Leaves communityName null until setCommunityName is called.
     */
    public HouseDetail(String houseId, String houseCode, int houseTypeCode, Integer communityId) {
        this(houseId, houseCode, houseTypeCode, communityId, null);
    }

    public String getHouseId() {
        return houseId;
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

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getStoreAgentId() {
        return storeAgentId;
    }

    /**
     * These agent setters write the inherited fields, except setAgentPhone, which writes this
     * class's own agentPhone.
     */
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentAvatar(String agentAvatar) {
        this.agentAvatar = agentAvatar;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public void setAgentCompany(String agentCompany) {
        this.agentCompany = agentCompany;
    }
}
