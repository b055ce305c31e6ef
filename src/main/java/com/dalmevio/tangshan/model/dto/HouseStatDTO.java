package com.dalmevio.tangshan.model.dto;

import java.io.Serializable;

/**
 * 房源曝光统计
 */
public class HouseStatDTO implements Serializable {

    private int resourceId;

    private int pageType;

    private String pageSource;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }
}
