/*
 * A flat row for the lab list, shaped like the exam row but with one extra string instead of two.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

/**
 * One lab row of the health record list. DATA keeps the source item as JSON for the click
 * handlers; string carries the lab bill number or the report URL.
 */
public class QBCAllJianYanBean {
    private String name;
    private String shijian;
    /**
     * Holds either of two kinds of value, so a reader cannot tell which from the field alone.
     */
    private String string;
    private String DATA;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

}
