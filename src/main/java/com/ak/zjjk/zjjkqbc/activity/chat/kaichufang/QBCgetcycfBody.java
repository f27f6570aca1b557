/*
 * Request body of public string fields. Its constructor presets drugType and miChannelFlag from
 * QBCAppConfig constants and recipeClass to "A", and leaves every other field null for the caller
 * to fill.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgetcycfBody extends QBCBaseBody {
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
     *  发药方式:1配发中药;2煎药;非必传项;不传则默认为1
     */
     public String tcmDosageFormCode;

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
     * 药品规格
     */
     public String recipeClass;

    /**
     * Runs on every new instance, so a body sent without touching these three fields still carries
     * the preset values; callers may overwrite them afterwards because the fields are public.
     */
    public QBCgetcycfBody() {

        this.drugType = QBCAppConfig.QBC_Yaopin_Xianghe_Type;
        this.miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
        this.recipeClass = "A";
    }
}
