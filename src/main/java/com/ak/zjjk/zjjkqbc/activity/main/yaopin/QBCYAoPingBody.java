/*
 * Request body of drug query fields, all public strings, carried alongside whatever QBCBaseBody
 * itself defines.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCYAoPingBody extends QBCBaseBody {
    public String approvalNumber;
    public String enabledFlag;
    public String factoryName;
    public String jcFlag;
    public String jyFlag;
    public String miType;
    public String physicClass;
    public String physicCode;
    public String physicName;
    public String physicRemark;
    public String stdFlag;
    public String tcFlag;
}
