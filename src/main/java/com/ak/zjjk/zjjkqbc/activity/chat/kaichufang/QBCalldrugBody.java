/*
 * Request body for a drug search. The channel flag and drug type are read from QBCAppConfig when
 * the object is created.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCalldrugBody extends QBCBaseBody {

    public String doctorUid;
    public String itemName;
    public String drugType= QBCAppConfig.QBC_Yaopin_Xianghe_Type;
    public String recipeType;
    public String orgCode;
    public String miChannelFlag= QBCAppConfig.QBC_Shuangtongdao_Type;
}
