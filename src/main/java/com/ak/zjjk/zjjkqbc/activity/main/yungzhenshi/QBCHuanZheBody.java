/*
 * Data holder adding department, doctor, organisation and service-object name strings to
 * QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCHuanZheBody extends QBCBaseBody{
    public String deptCode;
    public String doctorUid;
    public String orgCode;
    public String serviceObjectName;
}
