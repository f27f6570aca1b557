/*
 * Two string fields, message id and app code, both null by default.
 */
package com.example.myim.http.httpBean;

public class RecallMsgBody {
    public String messageId;
    public String appCode;
}
