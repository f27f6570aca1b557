/*
 * Adds a single enabledFlag field to QBCBaseBody, which defaults to "1" unless a caller changes
 * it.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetWJMYBody extends QBCBaseBody {

    public String enabledFlag = "1";
}
