package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 检查检验列表
 */
public class QBCJianChalistBody extends QBCBaseBody {
    /**
     * Holds the check or test category value; modalityName narrows it further for checks.
     */
    public String subjectClassCode;//	string	业务大类（检查/检验的值）
    public String modalityName;//	string	检查大类（超声检查/核医学检查/磁共振检查/内镜检查/数字减影血管检查（DSA）/数字化摄影（DR）/心电检查/病理/X线）
    public String clinicId;//	string	项目id
    public String clinicName;//	string	项目名称
    public String orgCode;//	string	融合平台机构码
}
