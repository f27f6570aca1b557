/*
 * Request body for an examination-report query, adding patient, visit, a time window,
 * organization, name and ID number to the shared QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 检查报告
 */
public class QBCJianCaBody extends QBCBaseBody {
    /**
     * 就诊人id
     */
    public String patientId;
    /**
     * 检查类型
     */
    public String visitType;
    /**
     * 开始时间：格式：2020/02/04 09:45:00
     */
    public String examTimeStart;
    /**
     * 结束：格式：2020/02/04 09:45:00
     */
    public String examTimeEnd;
    /**
     *  互联网+共享方标识，医院机构代码
     */
    public String orgCode;
    /**
     *  任务流水号
     */
    public String visitNo;
    /**
     * Typed Object, so the nested ExtParam or any other value may be assigned, and nothing checks
     * which.
     */
    public Object extParam;
    /**
     *  居民姓名
     */
    public String patientName;
    /**
     * 居民身份证号
     */
    public String idCardNo;

    /**
     * Optional extras, used only if a caller assigns an instance to extParam.
     */
    public static class ExtParam {
        public String reportId;
        public String outTime;
        public String inTime;
        public String patientId;
    }
}
