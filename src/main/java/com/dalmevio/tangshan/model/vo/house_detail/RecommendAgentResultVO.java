/*
 * Public fields describe one agent, but only agentName has a getter, so the other values are read
 * directly as fields.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 推荐经纪人
 */
public class RecommendAgentResultVO {

    public Integer agentId;

    public String agentName;

    public String phone;

    public String portrait;

    public String company;

    public String channelId;

    public String getAgentName() {
        return agentName;
    }
}
