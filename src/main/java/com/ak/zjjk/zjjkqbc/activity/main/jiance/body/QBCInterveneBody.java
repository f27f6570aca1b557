package com.ak.zjjk.zjjkqbc.activity.main.jiance.body;

/**
 * Request body for one intervene record. Every field is a String, so codes such as type,
 * visitStatus and userType travel as text like "1", not as numbers.
 */
public class QBCInterveneBody {

    /**
     * id
     */
    public String id;

    /**
     * 用户类型 1 高血压  2糖尿病
     */
    public String type;

    /**
     * 电话
     */
    public String phone;

    /**
     * 姓名
     */
    public String interveneName;

    /**
     * 档案号
     */
    public String cardNo;

    /**
     * 签约医生名称
     */
    public String doctorName;

    /**
     * 签约机构编码
     */
    public String orgCode;

    /**
     * 签约机构名称
     */
    public String orgName;

    /**
     * 干预内容
     */
    public String interveneContent;

    /**
     * 干预类型
     */
    public String interveneType;

    /**
     * 就诊状态 0：未就诊  1：不用就诊  2：已就诊
     */
    public String visitStatus;

    /**
     * 来源类型
     */
    public String sourceType;

    /**
     * 用户类型 1：小集体 2：校园医生 3：二诊工作人员 4：本人(实名认证) 5：本人（临时）6：体检人员
     */
    public String userType;

    /**
     * 用户类型名称
     */
    public String userTypeName;
}
