package com.dalmevio.tangshan.model.vo;

/**
 * 类名:  CountSubmitOfferVO
 * 功能:  房源出价人数
 */
public class CountSubmitOfferVO {

    private int count;

    public int getCount() {
        return count;
    }
}
