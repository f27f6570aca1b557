/*
 * Holds one prescription number as a string, set and read through a plain getter and setter with
 * no checks.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

public class QBCKaiFanBean {
    private String prescriptionNum;

    public String getPrescriptionNum() {
        return prescriptionNum;
    }

    public void setPrescriptionNum(String prescriptionNum) {
        this.prescriptionNum = prescriptionNum;
    }
}
