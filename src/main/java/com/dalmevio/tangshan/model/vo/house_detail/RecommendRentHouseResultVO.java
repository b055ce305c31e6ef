/*
 * Pairs a count with a list of SameCommunityInfoRentVO entries, and the two are kept separately.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.util.List;

/**
 * 同小区在租:套数与房源
 */
public class RecommendRentHouseResultVO {
    /**
     * A primitive int that reads 0 when unset, and nothing here ties it to the list's size.
     */
    private int houseNum;

    private List<SameCommunityInfoRentVO> sameCommunityRentInfoVOList;

    public int getHouseNum() {
        return houseNum;
    }

    public List<SameCommunityInfoRentVO> getSameCommunityRentInfoVOList() {
        return sameCommunityRentInfoVOList;
    }
}
