/*
 * Request body adding an inpatient management id and a plan user id to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCReportplanBody extends QBCBaseBody {
    public String hisBizInpatientManageId;
    public String planUserId;
}
