/*
 * Records one past deal as a dealDate String with dealPrice and unitPrice doubles; it is the
 * element type of the dealHistoryVO list in DealReviewResultVO.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

public class DealHistoryVO {
    public String dealDate;
    public double dealPrice;
    public double unitPrice;

    public DealHistoryVO(){}

    /**
     * Takes dealPrice, unitPrice, then dealDate, so the two doubles can be swapped without a
     * compile error.
     */
    public DealHistoryVO(double dealPrice,double unitPrice,String dealDate){
        this.dealPrice = dealPrice;
        this.unitPrice = unitPrice;
        this.dealDate = dealDate;
    }

    public String getDealDate() {
        return dealDate;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
