/*
 * Holds a latitude, a longitude and an address text, set once in the constructor and read through
 * getters; there are no setters.
 */
package com.elsatro.merchant.utils;

/**
 * 坐标（WGS84 纬度/经度）和地址，MapUtil 产生，NativeDialog 用来导航
 */
public class Location {
    private double latitude;
    private double longitude;
    /**
     * Either the address that was searched for or the fixed label "我的位置" for a device position.
     */
    private String address;

    public Location(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
