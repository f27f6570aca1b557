/*
 * Three string fields for a message id, app code and device type, all null.
 */
package com.example.myim.http.httpBean_qbc;

public class QBCRecallMsgBody {
    public String messageId;
    public String appCode;
    public String deviceType;
}
