/*
 * Serializable request that links an agent, a user and a listing with a numeric source type. The
 * constructor needs all five values, and the public fields stay writable afterwards.
 */
package com.dalmevio.tangshan.model.dto;

import java.io.Serializable;

/**
 * 推荐经纪人的查询条件:房源、来源类型
 */
public class RelationshipDTO implements Serializable {

    public String agentId;

    public String userId;

    public String houseId;

    public int sourceType;

    public String houseCode;

    public RelationshipDTO(String agentId, String userId, String houseId, int sourceType, String houseCode) {
        this.agentId = agentId;
        this.userId = userId;
        this.houseId = houseId;
        this.sourceType = sourceType;
        this.houseCode = houseCode;
    }
}
