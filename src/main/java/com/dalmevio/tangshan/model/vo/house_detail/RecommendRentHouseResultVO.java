package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 同小区在租房源数
 */
public class RecommendRentHouseResultVO {
    private int houseNum;

    public int getHouseNum() {
        return houseNum;
    }
}
