/*
 * Holds one destination address string with a getter and setter.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 导航目的地
 */
public class GpsName {
    private String address;//目的地地址

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
