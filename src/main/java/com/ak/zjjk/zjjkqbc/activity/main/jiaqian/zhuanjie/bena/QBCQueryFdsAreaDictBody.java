package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Has the same fields as QBCGeTuanDuiBody, but it is its own type, so a change to one does not
 * change the other.
 */
public class QBCQueryFdsAreaDictBody extends QBCBaseBody {
    /**
     * remark : string
     * teamName : string
     * leadFlag : string
     * mobile : string
     * type : string
     * doctorUid : string
     * introduction : string
     * orgCodeList : string
     * orgCode : string
     * prodCode : string
     * teamIcon : string
     */

    public String remark;
    public String teamName;
    public String leadFlag;
    public String mobile;
    public String type;
    public String doctorUid;
    public String introduction;
    /**
     * A single string, like orgCode next to it, not a list type.
     */
    public String orgCodeList;
    public String orgCode;
    public String prodCode;
    public String teamIcon;
}
