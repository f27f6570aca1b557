/*
 * Mutable holder for one patient's basic details, each stored as a String with a plain getter and
 * setter and no validation.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

public class QBCHuanZheBean {
    private String Id;
    private String Name;// 名字
    private String ONId;// 档案号码
    private String Xb;//性别代码
    /**
     * Age and birth date are stored separately, so setting one never recalculates the other, and
     * both stay null until set.
     */
    private String Nl;// 用户年龄
    private String CSrq;// 用户出生日期
    private String Sjh;//手机号

    public String getId() {
        return Id;
    }

    /**
     * The fields start with capitals, so setters like this one assign without this. because the
     * parameter differs from the field in case.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getONId() {
        return ONId;
    }

    public void setONId(String ONId) {
        this.ONId = ONId;
    }

    public String getXb() {
        return Xb;
    }

    public void setXb(String xb) {
        Xb = xb;
    }

    public String getNl() {
        return Nl;
    }

    public void setNl(String nl) {
        Nl = nl;
    }

    public String getCSrq() {
        return CSrq;
    }

    public void setCSrq(String CSrq) {
        this.CSrq = CSrq;
    }

    public String getSjh() {
        return Sjh;
    }

    public void setSjh(String sjh) {
        Sjh = sjh;
    }
}
