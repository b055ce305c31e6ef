/*
 * Agent registration details held in three public strings.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 经纪人备案信息
 */
public class AgentFilingVO {

    public String name;

    public String company;

    public String licenseNo;
}
