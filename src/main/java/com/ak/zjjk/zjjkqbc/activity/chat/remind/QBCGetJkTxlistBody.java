/*
 * Request body for fetching the reminder list; enabledFlag defaults to "1", and pageIndex and
 * pageSize, set by QBCRemind_Presenter, come from QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.remind;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetJkTxlistBody extends QBCBaseBody {

    /**
     * pageIndex : 1
     * pageSize : 999
     * tenantId :
     * orgCode :
     * enabledFlag : 1
     */
    public String tenantId;
    public String orgCode;
    public String enabledFlag ="1";
    public String alertName;
    public String eduClassify;
    public String useType;
    public String createBy;
    public String eduDictId;
    public String selectFlag;
}
