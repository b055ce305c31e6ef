/*
 * Holds the headline figures of one closed sale: community, room and livngRoom, area, dealPricie,
 * unitPrice and map coordinates. Each is a public field, with getters and setters named after the
 * fields as spelled. The counts and prices are primitives that read 0 when never set, while
 * latitude and longitude are boxed Double and stay null until given.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

public class DealHeadResultVO {
    public double area;
    public String community;
    public double dealPricie;
    public Double latitude;
    public int livngRoom;
    public Double longitude;
    public int room;
    public double unitPrice;

    public DealHeadResultVO(){}

    /**
     * Arguments run community, room, livngRoom, area, dealPricie, unitPrice, latitude, longitude.
     * area, dealPricie and unitPrice are adjacent doubles, so swapping two of them compiles
     * unnoticed.
     */
    public DealHeadResultVO(String community,int room,int livngRoom,double area,double dealPricie,double unitPrice,Double latitude,Double longitude){
        this.community = community;
        this.room = room;
        this.livngRoom = livngRoom;
        this.area = area;
        this.dealPricie = dealPricie;
        this.unitPrice = unitPrice;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getArea() {
        return area;
    }

    public String getCommunity() {
        return community;
    }

    public double getDealPricie() {
        return dealPricie;
    }

    public Double getLatitude() {
        return latitude;
    }

    public int getLivngRoom() {
        return livngRoom;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getRoom() {
        return room;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setDealPricie(double dealPricie) {
        this.dealPricie = dealPricie;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLivngRoom(int livngRoom) {
        this.livngRoom = livngRoom;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
