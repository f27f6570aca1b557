/*
 * Same two fields as QBCGetCountBody, plus whatever QBCBaseBody adds.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetLishieduBody extends QBCBaseBody {

    public String sendUid;
    public String messageType;
}
