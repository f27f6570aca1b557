/*
 * Filter body for a list request, built on QBCBaseBody. Every filter is a plain string, and any
 * field not set stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetWJDatalistBody extends QBCBaseBody {

    public String useType;
    public String deptCode;
    public String orgCode;
    public String eduClassify;
    public String qerParam;
    public String labelId;
    public String enabledFlag;
    public String eduDictId;
    public String createByName;
    public String questionnaireTitle;
    public String interpretation;
    public String score;
    public String addFlag;
}
