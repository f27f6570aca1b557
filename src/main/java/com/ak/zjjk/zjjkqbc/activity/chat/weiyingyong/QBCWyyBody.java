/*
 * Request body for the micro-app department and doctor queries, adding public filter fields to
 * QBCBaseBody; any field left unset stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCWyyBody extends QBCBaseBody {
    public String orgCode;
    public String deptCode;
    public String staffNo;
    public String subOrgCode;
    public String microAppFlag;
}
