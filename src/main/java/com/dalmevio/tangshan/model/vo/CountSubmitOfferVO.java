/*
 * Read-only bid summary for a listing; the fields have getters only, and nothing in the class
 * assigns them.
 */
package com.dalmevio.tangshan.model.vo;

/**
 * 类名:  CountSubmitOfferVO
 * 功能:  房源出价人数
 */
public class CountSubmitOfferVO {

    /**
     * Primitive, so it reads 0 when unset, whereas the boxed totalNum stays null.
     */
    private int count;

    /**
     * 出价的用户数
     */
    private Integer totalNum;

    /**
     * 最高出价(万)
     */
    private String price;

    public int getCount() {
        return count;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public String getPrice() {
        return price;
    }
}
