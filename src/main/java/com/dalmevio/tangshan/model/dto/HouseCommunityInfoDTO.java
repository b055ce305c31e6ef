/*
 * Carries a filter for the listings of one community or store. houseTypeCode can only be set
 * through the two-argument constructor, while the ids and the listing type are changed through
 * setters.
 */
package com.dalmevio.tangshan.model.dto;

/**
 * 小区(或门店)房源的查询条件:type 0 在售、1 在租、2 成交;查房源所在小区的信息时带房源类型
 */
public class HouseCommunityInfoDTO {

    private int houseTypeCode;

    private Integer communityId;

    private Integer storeId;

    private int type;

    /**
     * Leaves houseTypeCode and type at 0 and both ids null until they are assigned.
     */
    public HouseCommunityInfoDTO() {
    }

    public HouseCommunityInfoDTO(int houseTypeCode, Integer communityId) {
        this.houseTypeCode = houseTypeCode;
        this.communityId = communityId;
    }

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
