/*
 * Request body for the records call, whose fields default to empty strings rather than null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCRecordsgetBody extends QBCBaseBody {
    public String consultUid = "";
    public String consultNo = "";

}
