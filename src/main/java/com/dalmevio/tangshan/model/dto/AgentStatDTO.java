/*
 * Collects one agent statistics report through setters; every field is private with a getter and
 * setter, and being Serializable, it can be put into an Intent or Bundle.
 */
package com.dalmevio.tangshan.model.dto;

import java.io.Serializable;

/**
 * 经纪人统计(曝光、拨打、咨询),上报给服务器
 */
public class AgentStatDTO implements Serializable {

    private String agentName;

    private String agentPhone;

    /**
     * Boxed, so an unset property id stays null.
     */
    private Integer propertyId;

    /**
     * The only primitive field, so it reads 0 rather than null when never set.
     */
    private int sourceType;

    private String resourceId;

    private String channelId;

    /**
     * Boxed like propertyId, so unset means null.
     */
    private Integer showCause;

    /**
     * Held alongside propertyId and resourceId; none of them is checked or required here.
     */
    private String houseCode;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public Integer getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Integer propertyId) {
        this.propertyId = propertyId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public Integer getShowCause() {
        return showCause;
    }

    public void setShowCause(Integer showCause) {
        this.showCause = showCause;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }
}
