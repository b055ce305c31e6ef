/*
 * Holds the agent fields shared by detail-page arguments. There are getters only, so subclasses or
 * direct field access set the values, and Serializable carries over to HouseDetail and
 * HouseDetailCommunity.
 */
package com.dalmevio.tangshan.model.bo.data;

import java.io.Serializable;

/**
 * 详情页共有的入参:房源的维护经纪人
 */
public class HouseDetailCommon implements Serializable {

    public Integer agentId;

    public String agentName;

    public String agentAvatar;

    public String agentCompany;

    /**
     * 经纪人是否可报备
     */
    public boolean isEnableFilings;

    public Integer getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentAvatar() {
        return agentAvatar;
    }

    public String getAgentCompany() {
        return agentCompany;
    }
}
