/*
 * Public String fields only, with no base class, unlike the sibling bodies that extend
 * QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

public class QBCAddOrUpdataBody {
    public String serviceCode;
    public String orgCode;
    public String doctorUid;
    public String week;
    public String startTime;
    public String endTime;
    public String id;
    public String doctorName;
    public String enableFlag;


}
