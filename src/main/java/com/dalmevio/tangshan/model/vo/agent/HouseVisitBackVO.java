/*
 * Read-only feedback entry whose agent is a nested MaintainAgentInfoVO. The visit count is boxed
 * and may be null, and visitTime is kept as an unparsed string.
 */
package com.dalmevio.tangshan.model.vo.agent;

/**
 * 带看反馈:经纪人、第几次带看、带看时间与反馈内容
 */
public class HouseVisitBackVO {
    private MaintainAgentInfoVO maintainAgentInfo;
    private Integer num;
    private String visitTime;
    private String content;

    public MaintainAgentInfoVO getMaintainAgentInfo() {
        return maintainAgentInfo;
    }

    public Integer getNum() {
        return num;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String getContent() {
        return content;
    }
}
