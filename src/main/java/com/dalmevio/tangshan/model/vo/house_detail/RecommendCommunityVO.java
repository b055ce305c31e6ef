package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 推荐小区:请求时只带所在小区 id,返回的每一项是一个推荐的小区
 */
public class RecommendCommunityVO {
    public String communityId;
    public String communityName;
    public Double avgPrice;

    public RecommendCommunityVO(String communityId) {
        this.communityId = communityId;
    }
}
