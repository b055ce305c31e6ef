/*
 * Read-only facility entry; high is primitive, so it reads false unless set, and it is read
 * through isHigh.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 出租房的配套设施:图标、名称,high 为房源带有的设施(深色显示)
 */
public class HouseFitmentVO {

    private String img;

    private String type;

    private boolean high;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public boolean isHigh() {
        return high;
    }
}
