/*
 * Request body for a usage query, carrying organisation, tenant, usage name and code, and a
 * contrast flag.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCUsageBody extends QBCBaseBody {

    public String orgCode;
    public String usageName;
    public String tenantId;
    public String usageCode;
    public String contrastFlag;
}
