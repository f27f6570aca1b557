/*
 * Holds a location as strings: latitude and longitude behind accessors, and the four other
 * readings as public fields.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 定位信息，回传给 H5
 */
public class LocationMsgModel {
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * These public fields are read and written directly; they have no getters or setters.
     */
    public String speed;//速度
    public String direction;//方向
    public String altitude;//海拔
    public String accuracy;//精度

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}
