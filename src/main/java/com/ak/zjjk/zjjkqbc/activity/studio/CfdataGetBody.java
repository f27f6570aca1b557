/*
 * Carries a prescription id, number and group number, source and continuation values, and an array
 * of prescription numbers as public fields with no accessors or defaults, so unset ones read null.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

public class CfdataGetBody {

    /**
     * id : 1781822
     * prescribeNo : 3003764338
     * prescribeGroupNo :
     * sourceType : 2
     * sourceDetail : 3
     * continueType : 0
     * continueApplyRecId :
     */

    public String id;
    public String prescribeNo;
    public String prescribeGroupNo;
    public String sourceType;
    public String sourceDetail;
    public String continueType;
    public String continueApplyRecId;
    public String [] prescribeNoList;//dds平台就诊编号
}
