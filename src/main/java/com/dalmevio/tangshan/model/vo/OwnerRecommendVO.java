/*
 * Response holding two introduction texts. They are exposed only through getters, and nothing in
 * this class assigns them.
 */
package com.dalmevio.tangshan.model.vo;

/**
 * 业主推荐:业主对房源与小区的介绍
 */
public class OwnerRecommendVO {

    private String houseIntroduction;

    private String communityIntroduction;

    public String getHouseIntroduction() {
        return houseIntroduction;
    }

    public String getCommunityIntroduction() {
        return communityIntroduction;
    }
}
