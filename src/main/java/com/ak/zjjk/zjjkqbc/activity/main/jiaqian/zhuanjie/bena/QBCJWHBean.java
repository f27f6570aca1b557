/*
 * Describes one selectable area by id, areaName and orgCode, with a public isselect flag.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

/**
 * 转介可选的区域（居委会）
 */
public class QBCJWHBean {
    private String id;
    private String areaName;
    private String orgCode;
    /**
     * This field is public with no accessor, so code reads and writes it directly; it defaults to
     * false.
     */
    public boolean isselect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
