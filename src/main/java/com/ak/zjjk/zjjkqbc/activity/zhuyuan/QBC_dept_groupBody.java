/*
 * Request body for the department group search: search text, organisation code and group code.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBC_dept_groupBody extends QBCBaseBody {
    public String search;
    public String orgCode;
    public String deptGroup;
}
