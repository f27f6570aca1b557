/*
 * Mutable label and checked flag for one chip, read field by field in QBCZhenliao_BiaotiAdapter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCZhenliao_BiaotiBean {
    public QBCZhenliao_BiaotiBean(String name, boolean ischeck) {
        this.name = name;
        this.ischeck = ischeck;
    }

    public String name;
    public boolean ischeck;
}
