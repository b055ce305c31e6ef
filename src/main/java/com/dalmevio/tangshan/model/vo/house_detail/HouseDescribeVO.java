/*
 * Read-only description of a listing. The owner's two introductions sit in the nested
 * OwnerRecommend, the other texts are plain strings, and the writing agent is a
 * MaintainAgentInfoVO. Every field has only a getter, so nothing in these classes changes them
 * after they are filled.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import com.dalmevio.tangshan.model.vo.agent.MaintainAgentInfoVO;

/**
 * 房源描述:业主推荐(房源与小区介绍)、核心卖点、业主心态、周边配套与撰写的经纪人
 */
public class HouseDescribeVO {
    private OwnerRecommend ownerRecommend;
    private String sellingPoints;
    private String ownerMentality;
    private String communitySupporting;
    private String serviceIntroduction;
    private MaintainAgentInfoVO maintainAgentInfo;

    public OwnerRecommend getOwnerRecommend() {
        return ownerRecommend;
    }

    public String getSellingPoints() {
        return sellingPoints;
    }

    public String getOwnerMentality() {
        return ownerMentality;
    }

    public String getCommunitySupporting() {
        return communitySupporting;
    }

    public MaintainAgentInfoVO getMaintainAgentInfo() {
        return maintainAgentInfo;
    }

    /**
     * Static nested class, so it needs no outer instance. It has the same two fields as
     * OwnerRecommendVO but is a separate type.
     */
    public static class OwnerRecommend {
        private String houseIntroduction;
        private String communityIntroduction;

        public String getHouseIntroduction() {
            return houseIntroduction;
        }

        public String getCommunityIntroduction() {
            return communityIntroduction;
        }
    }

    public String getServiceIntroduction() {
        return serviceIntroduction;
    }
}
