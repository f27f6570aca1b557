/*
 * A flat row for the exam list: name and time (shijian) to show, two extra strings, and the whole
 * source item kept as text, all through plain getters and setters.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

/**
 * One exam row of the health record list. DATA keeps the source item as JSON for the click
 * handlers; string_1 and string_2 carry the barcode and the exam bill number.
 */
public class QBCAllJianChaBean {
    private String name;
    private String shijian;
    private String string_1;
    private String string_2;
    /**
     * Null unless set; nothing here parses it, so readers turn it back into the source item
     * themselves.
     */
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

    public String getString_1() {
        return string_1;
    }

    public void setString_1(String string_1) {
        this.string_1 = string_1;
    }

    public String getString_2() {
        return string_2;
    }

    public void setString_2(String string_2) {
        this.string_2 = string_2;
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

}
