/*
 * Request body that adds a doctor id and scheduling ids to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPaiBanDataBody extends QBCBaseBody {
    public  String acceptUid;     // 被申请医生ID
    public String schedulingIds;
}
