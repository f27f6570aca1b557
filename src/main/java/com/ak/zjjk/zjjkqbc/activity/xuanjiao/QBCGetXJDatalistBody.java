/*
 * Plain data holder extending QBCBaseBody that adds two string lists and six string fields, all
 * public and set directly, with no methods.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class QBCGetXJDatalistBody extends QBCBaseBody {
    public List<String> eduDiseaseId;
    public String title;
    public List<String> eduCassifyId;
    public String eduClassify;
    public String useType;

    public String enabledFlag;

    public String deptCode;

    public String orgCode;
}
