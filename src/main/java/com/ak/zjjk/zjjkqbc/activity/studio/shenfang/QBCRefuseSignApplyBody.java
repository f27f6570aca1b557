package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

/**
 * Request body for refusing a sign application.
 */
public class QBCRefuseSignApplyBody {
    /**
     * 申请ID
     */
    public String applyId;
    /**
     * 审核说明。
     */
    public String auditReason;

}
