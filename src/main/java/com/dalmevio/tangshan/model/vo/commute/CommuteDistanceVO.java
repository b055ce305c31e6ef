/*
 * Commute facts for one listing. startPoint and endPoint are the only fields with setters, so
 * every other value is read-only here. Because the class is Serializable, the filled object,
 * including both labels, can be passed to another screen.
 */
package com.dalmevio.tangshan.model.vo.commute;

import java.io.Serializable;

/**
 * 房源的通勤信息:所在区域、到最近公交站的距离(米);设置了通勤地址时还有公交用时(秒)与起点坐标
 * origin("经度,纬度")。起终点名称由详情页补上,交给通勤路线页
 */
public class CommuteDistanceVO implements Serializable {

    private String district;

    private Integer busDistance;

    /**
     * Boxed, so it stays null rather than 0 when absent; it is a Long to hold larger second
     * counts.
     */
    private Long time;

    private String origin;

    private String destination;

    /**
     * Writable endpoint labels; neither is tied to origin or destination inside this class.
     */
    private String startPoint;

    private String endPoint;

    public String getDistrict() {
        return district;
    }

    public Integer getBusDistance() {
        return busDistance;
    }

    public Long getTime() {
        return time;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }
}
