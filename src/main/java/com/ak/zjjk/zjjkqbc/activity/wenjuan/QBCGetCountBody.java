/*
 * Request body of two public strings, sendUid and messageType, without the QBCBaseBody base.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

public class QBCGetCountBody {

    public String sendUid;
    public String messageType;
}
