/*
 * Holds a new house's page arguments as a Serializable object. It does not extend
 * HouseDetailCommon, so it declares its own agent fields. The constructor sets the house and
 * community, and setters add the title, phone and agent details later.
 */
package com.dalmevio.tangshan.model.bo.data;

import java.io.Serializable;

/**
 * 新房详情页的入参,以及页面加载后补充的标题与经纪人
 */
public class HouseDetailNew implements Serializable {

    public String houseId;

    public Integer communityId;

    public String communityName;

    /**
     * There is no setter, so this stays null unless the public field is assigned.
     */
    public String storeAgentId;

    public String title;

    /**
     * Separate from agentPhone; each has its own setter.
     */
    public String phone;

    public String agentName;

    public String agentAvatar;

    public String agentPhone;

    /**
     * Boxed, so an agent that was never set reads as null rather than 0.
     */
    public Integer agentId;

    public String agentCompany;

    /**
     * Every field except houseId, communityId and communityName starts null.
     */
    public HouseDetailNew(String houseId, Integer communityId, String communityName) {
        this.houseId = houseId;
        this.communityId = communityId;
        this.communityName = communityName;
    }

    public String getHouseId() {
        return houseId;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getStoreAgentId() {
        return storeAgentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentAvatar(String agentAvatar) {
        this.agentAvatar = agentAvatar;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public Integer getAgentId() {
        return agentId;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public void setAgentCompany(String agentCompany) {
        this.agentCompany = agentCompany;
    }
}
