/*
 * Request body for the history list calls; drugType and miChannelFlag are copied from QBCAppConfig
 * each time an instance is created.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCLisBLBody extends QBCBaseBody {

    //该医生所在的机构编号
    public String orgCode;

    //医生id
    public String doctorUid;

    //患者ID卡号
    public String patientIdCardNo;

    /**
     * Left null by getListLisShi and set to "A" by getMasterList.
     */
    public String recipeClass;

    //处方类型
    public String recipeType;

    //参  QBCAppConfig配置
    public String drugType = QBCAppConfig.QBC_Yaopin_Xianghe_Type;
    //参  QBCAppConfig配置
    public String miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
}
