/*
 * Request body carrying an organisation code, tenant id and two department-code lists, all public
 * fields with no defaults.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

/**
 * 获取机构详情
 */
public class QBCorgmanagegetBody extends QBCBaseBody {

    /**
     * 机构编码
     */
    public String orgCode;


    /**
     * 租户id
     */
    public String tenantId;


    public List<String> deptCodes;

    public List<String> preDeptCodes;
}
