package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

/**
 * Pharmacist review of a cancellation application.
 */
public class QBCcancellionreviewBody {
    /**
     * 作废申请id
     */
    public String id;

    /**
     * 作废审核状态
     */
    public String pharmacistReviewStatus;

    /**
     * 作废审核说明
     */
    public String pharmacistReviewRemark;

}
