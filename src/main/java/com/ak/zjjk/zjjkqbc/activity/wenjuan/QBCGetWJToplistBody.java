/*
 * Adds four dictionary-related string fields to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetWJToplistBody extends QBCBaseBody{

    public String parentDictName;
    public String sortNo;
    public String parentDictCode;
    public String dictValue;
}
