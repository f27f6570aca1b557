/*
 * Request body for removing one drug, identified by order item, recipe type, organization and drug
 * code; drugType and miChannelFlag start from QBCAppConfig values unless overwritten.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCremovedrugBody extends QBCBaseBody {
    //医嘱明细唯一标识
    public String itemCode;
    //处方单类型
    public String recipeType;
    //发药机构编码
    public String orgCode;
    //平台药品编码
    public String platDrugCode;
    //药品类型    1:中药、中药饮片   2:西药中成药
    public String drugType = QBCAppConfig.QBC_Yaopin_Xianghe_Type;
    //双通道标志     0：统筹通道         1：双通道标志
    public String miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
    //医生UID
    public String doctorUid;
}
