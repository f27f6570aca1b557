package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

/**
 * Request body for the config list query. Both fields are public and are sent as they are set; a
 * field left unset stays null.
 */
public class QBCConfigListBody {
    public  String orgCode;     // 机构code
    public  String serviceCode;  // 服务类型：1协助诊疗 2专家诊疗 3 家庭医生
}
