/*
 * Request body with applicant, consult, object and doctor ids plus a content string.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

public class QBCPushmsgchatBody {

    public String applyUid;
    public String consultId;
    public String objectId;
    public String content;
    public String doctorUid;

}
