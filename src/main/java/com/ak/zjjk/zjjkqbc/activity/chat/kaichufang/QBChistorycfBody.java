/*
 * Request body of four public string fields, an organisation, doctor identifiers and a recipe
 * type, all null until assigned.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBChistorycfBody extends QBCBaseBody {

    /**
     *医生医院编码
     */
     public String orgCode;
    /**
     *医生user Id
     */
    public String doctorUid;
    /**
     *医生身份证
     */
     public String doctorIdCardNo;
    /**
     *处方类型
     */
     public String recipeType;


}
