/*
 * Search parameters for samples: organization code, sample id and keyword.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetBiaoBenBody extends QBCBaseBody {
    public String orgCode;
    public String sampleId;//标本id
    public String sampleName;//搜索关键词
}
