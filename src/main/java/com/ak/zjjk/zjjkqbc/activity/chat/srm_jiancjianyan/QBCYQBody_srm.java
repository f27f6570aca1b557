package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request body for the YQ lookup; the presenter fills orgCode and the searched deptClassName.
 */
public class QBCYQBody_srm extends QBCBaseBody {

    public String deptClass;
    public String deptClassName;
    public String orgCode;
    public String sortNo;

}
