/*
 * Request body with visit staff number, threadNo, organisation code and tenant id.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

public class QBCMenZHeninfoBody {
    public String visitStaffNo;
    public String threadNo;
    public String orgCode;
    public String tenantId;
}
