/*
 * Request body for team details: name, icon, introduction, leader flag, doctor, organisation codes
 * and product code.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGeTuanDuiBody extends QBCBaseBody {

    public String remark;
    public String teamName;
    public String leadFlag;
    public String mobile;
    public String type;
    public String doctorUid;
    public String introduction;
    public String orgCodeList;
    public String orgCode;
    public String prodCode;
    public String teamIcon;

}
