/*
 * Result of a recording-device operation sent back to the H5 page, made of a code, a mesage text
 * and a data string.
 */
package com.evlalor.unifiedplatform.model.web;

/**
 * 录像设备操作回传给 H5 的数据
 */
public class HKRecorderControlData {
    /**
     * The code is a string, so compare it with equals rather than ==.
     */
    private String code;
    private String mesage;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMesage(String mesage) {
        this.mesage = mesage;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
