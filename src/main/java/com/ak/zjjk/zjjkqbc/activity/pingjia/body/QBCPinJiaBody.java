/*
 * Request body for the evaluation list that adds status, doctor and service-code filters to the
 * base body.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPinJiaBody extends QBCBaseBody {
    public String appraiseStatus;
    public String doctorUid;
    public String serviceCode;
}
