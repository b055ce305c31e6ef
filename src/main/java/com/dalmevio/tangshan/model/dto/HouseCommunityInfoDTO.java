package com.dalmevio.tangshan.model.dto;

/**
 * 查房源所在小区的信息
 */
public class HouseCommunityInfoDTO {
    public int houseTypeCode;
    public Integer communityId;

    public HouseCommunityInfoDTO(int houseTypeCode, Integer communityId) {
        this.houseTypeCode = houseTypeCode;
        this.communityId = communityId;
    }
}
