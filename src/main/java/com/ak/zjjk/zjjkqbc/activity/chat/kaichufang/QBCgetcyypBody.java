/*
 * Request body of public string fields whose constructor presets drugType and miChannelFlag from
 * QBCAppConfig constants; every other field stays null until a caller sets it.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgetcyypBody extends QBCBaseBody {
    /**
     * 常用处方名称
     */
     public String recipeMasterTemplateName;
    /**
     * 搜索关键字，匹配杂项名/诊断/拼音首字母
     */
     public String itemName;
    /**
     * 拼音首字母
     */
     public String spellCode;
    /**
     * 处方类型 -- 西药西成药   -- 西草本草药   -- 韩  -- 藏  -- 蒙
     */
     public String recipeType;
    /**
     * 机构编码
     */
     public String orgCode;
    /**
     * 药品类型,:0:香河;100:库药;<p>
     * 110:香河,100:库药;<p>
     * 110:香河,140代煎,100:库药;<p>
     * 110:香河,140:代煎,200:导入,100:库药
     */
     public String drugType;
    /**
     * 医生Id
     */
     public String doctorUid;
    /**
     * 0:单通道;1-:双通道
     */
     public String miChannelFlag;
    /**
     * Both defaults come from QBCAppConfig rather than literals held here, so they follow those
     * constants; unlike QBCgetcycfBody, no recipeClass is preset.
     */
    public QBCgetcyypBody() {

        this.drugType = QBCAppConfig.QBC_Yaopin_Xianghe_Type;
        this.miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
    }
}
