/*
 * Staff query body: department, organisation and search text plus inherited paging.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBC_staff_listGrantBody extends QBCBaseBody {
    public String deptCode;
    public String orgCode;
    public String search;
}
