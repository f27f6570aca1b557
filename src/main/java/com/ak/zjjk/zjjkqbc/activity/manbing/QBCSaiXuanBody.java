/*
 * Request body made of public string fields: archive, patient, mobile, organisation, creator,
 * status, screening type(s), result code, labels and a start/end date pair, plus whatever
 * QBCBaseBody adds.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCSaiXuanBody extends QBCBaseBody {
    public String activeStatus;
    public String archiveId;
    public String createBy;
    public String endDate;
    public String fillName;
    public String labels;
    public String mobile;
    public String orgCode;
    public String orgName;
    public String patientName;
    public String resultCode;
    public String screenType;
    public String screenTypes;
    public String startDate;
}
