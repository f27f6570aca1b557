/*
 * Plain data holder for a label name, a label code and a reminder count, exposed under
 * person-style accessor names. getPersonName and getPersonTypeName both return labelName, so
 * setPersonTypeName changes what both return. getPersonType and setPersonType read and write
 * labelCode.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.bean;

public class QBCLvyueBenrenBean {

    private String labelName;
    private String labelCode;
    private int remindNum;

    public String getPersonName() {
        return labelName;
    }

    public String getPersonType() {
        return labelCode;
    }

    public void setPersonType(String personType) {
        labelCode = personType;
    }

    public String getPersonTypeName() {
        return labelName;
    }

    public void setPersonTypeName(String personTypeName) {
        labelName = personTypeName;
    }

    public int getRemindNum() {
        return remindNum;
    }

    public void setRemindNum(int remindNum) {
        this.remindNum = remindNum;
    }
}
