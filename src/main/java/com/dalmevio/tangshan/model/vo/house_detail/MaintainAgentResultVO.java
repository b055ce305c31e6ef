/*
 * Read-only agent record for a listing, with every field exposed only through a getter. The ids,
 * brand and showCause are boxed and may be null. enableFilings is a primitive that reads false
 * when unset. The contact number and channel are kept as strings.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 维护经纪人(门店经纪人)
 */
public class MaintainAgentResultVO {

    private Integer principalUserId;

    private String principalUsername;

    private String principalUserPrtrait;

    private String virtualPhone;

    private String channelId;

    private String agentCompany;

    private Integer showCause;

    private Integer brandId;

    private boolean enableFilings;

    public Integer getPrincipalUserId() {
        return principalUserId;
    }

    public String getPrincipalUsername() {
        return principalUsername;
    }

    public String getPrincipalUserPrtrait() {
        return principalUserPrtrait;
    }

    public String getVirtualPhone() {
        return virtualPhone;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getAgentCompany() {
        return agentCompany;
    }

    public Integer getShowCause() {
        return showCause;
    }

    public Integer getBrandId() {
        return brandId;
    }

    /**
     * Uses the is prefix, as isEnableFilings does in MaintainAgentInfoVO.
     */
    public boolean isEnableFilings() {
        return enableFilings;
    }
}
