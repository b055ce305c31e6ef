/*
 * Holds one listing exposure event: the resource seen, the page source and the page type, each
 * filled through its setter and read back through its getter.
 */
package com.dalmevio.tangshan.model.dto;

/**
 * 类名:  HouseStatDTO
 * 功能:  房源曝光统计
 */
public class HouseStatDTO {

    /**
     * Boxed, so an id that was never set reads null rather than 0.
     */
    private Integer resourceId;
    private String pageSource;
    private Integer pageType;

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public Integer getPageType() {
        return pageType;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }
}
