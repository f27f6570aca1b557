/*
 * Carries values as public String fields on top of those inherited from QBCBaseBody; callers
 * assign the fields directly, and any field left unset stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCShuFanBody extends QBCBaseBody {

    public String activeStatus;
    public String actualFollowupDate;
    public String archiveId;
    public String createBy;
    public String endDate;
    public String followupClass;
    public String followupDate;
    public String followupOperator;
    public String followupType;
    public String followupWay;
    public String labels;
    public String loss;
    public String mobile;
    public String nextFollowupDate;
    public String orgCode;
    public String orgName;
    public String patientName;
    /**
     * startDate and endDate are independent strings; nothing here checks their order.
     */
    public String startDate;
    public String timesType;
}
