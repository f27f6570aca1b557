/*
 * Request body for the doctor detail query, carrying only a uid beyond QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCWyyStaffBody extends QBCBaseBody {
    public String uid;
}
