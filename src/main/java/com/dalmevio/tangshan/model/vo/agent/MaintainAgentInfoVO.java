/*
 * Agent profile exposed only through getters; nothing in this class assigns its fields, and
 * agentId is boxed, so it may be null.
 */
package com.dalmevio.tangshan.model.vo.agent;

/**
 * 房源描述、带看反馈里的经纪人
 */
public class MaintainAgentInfoVO {
    private Integer agentId;
    private String agentName;
    private String agentPhone;
    private String avatar;
    private String deptName;
    /**
     * Primitive, so it reads false until set; it is read through isEnableFilings rather than a
     * get-prefixed getter.
     */
    private boolean enableFilings;

    public Integer getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDeptName() {
        return deptName;
    }

    public boolean isEnableFilings() {
        return enableFilings;
    }
}
