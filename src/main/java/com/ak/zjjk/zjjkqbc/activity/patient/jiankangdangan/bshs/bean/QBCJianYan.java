/*
 * Request body for a lab-report query, adding visit, patient, a lab-time window, name, ID number
 * and organization codes to the shared QBCBaseBody; the times use the yyyy/MM/dd HH:mm:ss shape.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCJianYan extends QBCBaseBody {
    /**
     * 任务流水号
     */
    public String visitNo;
    /**
     * 居民ID
     */
    public String patientId;
    /**
     * 就诊类型
     */
    public String visitType;
    /**
     * 报告创建开始时间：格式：2020/02/04 09:45:00
     */
    public String labTimeStart;
    /**
     * 报告创建结束时间：格式：2020/02/04 09:45:00
     */
    public String labTimeEnd;
    /**
     * 就诊人姓名
     */
    public String patientName;
    /**
     * 居民身份证号
     */
    public String idCardNo;
    public String subOrgCode;
    /**
     * Typed Object, so the nested ExtParam or any other value may be sent; nothing ties the two
     * together.
     */
    public Object extParam;
    /**
     * 互联网+共享方标识，医院机构代码
     */
    public String orgCode;

    /**
     * Inpatient extras, used only when a caller assigns an instance to extParam.
     */
    public static class ExtParam {
        /**
         * 住院流水号,住院必传
         */
        public String patientId;
        /**
         * 住院入院时间,格式：2020/02/04 09:45:00
         */
        public String inTime;
        /**
         * 住院出院时间,格式：2020/02/04 09:45:00
         */
        public String outTime;
    }
}
