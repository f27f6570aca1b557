/*
 * Request body adding a single id to the QBCBaseBody fields.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPlangetBody extends QBCBaseBody {
    public String id;
}
