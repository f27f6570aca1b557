/*
 * Holds query filters as public String fields on top of whatever QBCBaseBody carries; each is null
 * until a caller assigns it, and even the size, flag and start and end dates are plain text, not
 * typed values.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMyGetPinJiaBody extends QBCBaseBody {

    public String loginOrgCode;

    public String executeUid;

    public String teamId;

    public String servicePackItemId;

    public String evaluationStatus;

    public String labelFlag;

    public String labelCode;

    public String labelSize;

    public String patientName;

    public String idCardNo;

    public String mobile;

    public String doctorUid;

    public String areaCode;

    public String performeOrgCode;

    public String performeOrgCodeList;

    public String performeStartDate;

    public String performeEndDate;

    public String archiveId;

}
