/*
 * Plain holder for one administrative area: id, area code and display name. The code has only a
 * getter, so callers can read it but not set it.
 */
package com.ak.zjjk.zjjkqbc.pop;

/**
 * 一个行政区划（市、县、镇、居委会）
 */
public class JuweihuiAreaBean {
    private String id;
    private String areaCode;
    private String areaName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
