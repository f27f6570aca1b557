package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 检查检验科室
 */
public class QBCJianCaKsBody extends QBCBaseBody {
    /**
     * Sent as a fuzzy-match filter on the department name.
     */
    public String subDeptName;//	string	科室名称（模糊查询）
    public String orgCode;//	string	关联机构
}
