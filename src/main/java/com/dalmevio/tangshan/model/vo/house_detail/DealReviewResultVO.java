/*
 * Summarises a sale's review figures as public fields with getters and setters: salePrice,
 * dealCycle, priceUpdateNum, visitNum, followNum and browseNum, plus a list of DealHistoryVO
 * entries. browseNum and dealCycle are long, while the other counts are int. Every primitive reads
 * 0 after the empty constructor.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

import java.util.List;

public class DealReviewResultVO {
    public long browseNum;
    public long dealCycle;
    /**
     * Stored and returned by reference, and null until set, so callers must check it before
     * iterating.
     */
    public List<DealHistoryVO> dealHistoryVO;
    public int followNum;
    public int priceUpdateNum;
    public double salePrice;
    public int visitNum;

    public DealReviewResultVO(){}

    /**
     * The order is salePrice, dealCycle, priceUpdateNum, visitNum, followNum, browseNum,
     * dealHistoryVO. The three int counts sit together and can be swapped unnoticed.
     */
    public DealReviewResultVO(double salePrice,long dealCycle,int priceUpdateNum,int visitNum,int followNum,long browseNum,List<DealHistoryVO> dealHistoryVO){
        this.salePrice = salePrice;
        this.dealCycle = dealCycle;
        this.priceUpdateNum = priceUpdateNum;
        this.visitNum = visitNum;
        this.followNum = followNum;
        this.browseNum = browseNum;
        this.dealHistoryVO = dealHistoryVO;
    }

    public long getBrowseNum() {
        return browseNum;
    }

    public long getDealCycle() {
        return dealCycle;
    }

    public List<DealHistoryVO> getDealHistoryVO() {
        return dealHistoryVO;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getPriceUpdateNum() {
        return priceUpdateNum;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setBrowseNum(long browseNum) {
        this.browseNum = browseNum;
    }

    public void setDealCycle(long dealCycle) {
        this.dealCycle = dealCycle;
    }

    public void setDealHistoryVO(List<DealHistoryVO> dealHistoryVO) {
        this.dealHistoryVO = dealHistoryVO;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setPriceUpdateNum(int priceUpdateNum) {
        this.priceUpdateNum = priceUpdateNum;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }
}
