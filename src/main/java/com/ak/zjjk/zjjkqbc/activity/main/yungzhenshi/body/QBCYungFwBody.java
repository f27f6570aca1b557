/*
 * Adds three public string fields (doctor UID, title code and status) to the shared base body.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCYungFwBody extends QBCBaseBody {
    public String doctorUid;
    public String doctorTitleCode;
    public String consultStatus;//状态
}
