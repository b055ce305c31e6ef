/*
 * Per-agent community figures; both counts are primitives that default to 0.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 小区的经纪人统计:经纪人在该小区的在售与成交套数
 */
public class CommunityAgentStatVO {

    public Integer agentId;

    public String agentName;

    public String portrait;

    public int saleNum;

    public int dealNum;
}
