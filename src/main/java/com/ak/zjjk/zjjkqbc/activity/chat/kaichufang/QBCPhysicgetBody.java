package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.ArrayList;

/**
 * Request body for the physic query, filtered by organization and admission scope codes.
 */
public class QBCPhysicgetBody extends QBCBaseBody {
    /*      orgCode	string	关联机构
    platPhysicCodes	array<string>	收治部分编码（1-镇店 2-门诊 3-住院）*/
    public String orgCode;
    /**
     * Allowed codes: 1 town store, 2 outpatient, 3 inpatient.
     */
    public ArrayList<String> platPhysicCodes;
}
