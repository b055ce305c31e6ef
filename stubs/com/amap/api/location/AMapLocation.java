package com.amap.api.location;

/**
 * Stands in for AMap's location SDK result (com.amap.api.location.AMapLocation): one fix reported
 * by {@link AMapLocationClient}, with the fields the app reads.
 */
public class AMapLocation {

    private int errorCode;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private double latitude;
    private double longitude;

    public AMapLocation(int errorCode, String city, String cityCode, String district, String street,
                        double latitude, double longitude) {
        this.errorCode = errorCode;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** 0 is a good fix; anything else is a failed one. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
