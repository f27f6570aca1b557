/*
 * Holds one label's code and name as strings, plus a primitive boolean aBoolean that starts false.
 * All three have getters and setters, so the flag can be flipped in place.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean;

/**
 * One population category (chronic disease label); aBoolean marks it as chosen.
 */
public class QBCIsManBingBean {
    private String labelCode;
    private String labelName;
    private boolean aBoolean;

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

}
