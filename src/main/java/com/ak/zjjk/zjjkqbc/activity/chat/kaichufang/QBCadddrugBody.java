/*
 * Request body for adding a drug item.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCadddrugBody extends QBCBaseBody {

    public String doctorUid;
    public String itemName;
    public String sortNo;
    public String itemCode;
    public String recipeType;//  处方类型
    public String orgCode;//    机构号
    public String spellCode;//  拼音码
    /**
     * The channel flag and drug type default to the QBCAppConfig values current when the object is
     * created.
     */
    public String miChannelFlag= QBCAppConfig.QBC_Shuangtongdao_Type;
    public String itemSpec;//  规格
    public String drugType= QBCAppConfig.QBC_Yaopin_Xianghe_Type;//  药品类型
    public String platDrugCode;//  平台码
}
