/*
 * Request body for a treatment-record query: patient, visit category, a time window, organization
 * code and ID number, added to the shared QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 治疗记录
 */
public class QBCGetzljl_bdhsBody extends QBCBaseBody {
    /**
     * 就诊人id
     */
    public String patientId;
    /**
     * 类别：1:门诊 2:住院
     */
    public String type;
    /**
     * 开始时间, 时间格式yyyy/MM/dd HH:mm:ss
     */
    public String startTime;
    /**
     * 结束时间, 时间格式yyyy/MM/dd HH:mm:ss
     */
    public String endTime;
    /**
     * 附加参数
     */
    public Object extParam;
    /**
     * 互联网+共享方标识，医院机构代码
     */
    public String orgCode;
    /**
     *  居民身份证号
     */
    public String idCardNo;

    /**
     * extParam is typed Object, so this nested class is only one possible value and nothing makes
     * the body use it.
     */
    public static class ExtParam {
        public String reportId;
        public String hzxm;
    }
}
