/*
 * Request body for a drug list query. stdFlag and prescriptionPhysicFlag copy QBCAppConfig values
 * when each body is constructed, so later config changes affect only bodies built afterwards.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPhysiclistBody extends QBCBaseBody {

    //标准药品为1,所有药品为2
    public String stdFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
    public String physicName;
    public String orgCode;
    public String physicClass;
    /**
     * 处方药：0，非处方药：1，无：其它：2
     */
    public String prescriptionPhysicFlag = QBCAppConfig.QBC_Yaopin_Xianghe_Type;
    public String saleFlag;
    public String tenantId;
}
