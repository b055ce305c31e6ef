/*
 * Wraps a single community id, which the constructor sets but which stays public and mutable.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 推荐小区的查询条件:与该小区相近的小区
 */
public class RecommendCommunityVO {

    public String communityId;

    public RecommendCommunityVO(String communityId) {
        this.communityId = communityId;
    }
}
