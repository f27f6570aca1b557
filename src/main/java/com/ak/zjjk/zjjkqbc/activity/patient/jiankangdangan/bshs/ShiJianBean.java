/*
 * Plain holder for one time range tab, with getters and setters only.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

/**
 * One time range tab of the record screens: its name, the start date it stands for, TYPE 1 for the
 * custom range, and aBoolean when it is chosen.
 */
public class ShiJianBean {
    private String name;
    private String data;
    /**
     * Defaults to 0, so a tab is not the custom range until set to 1; aBoolean starts false, so a
     * new tab is unchosen.
     */
    private int TYPE;
    private boolean aBoolean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

}
