/*
 * Adds one public doctor UID string to the shared base body.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCroomConfigBody extends QBCBaseBody {
    public String doctorUid;//医生ID
}
