package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

/**
 * Shared body for the cancellation add, get and pharmacist-cancel calls.
 */
public class QBCcancellionaddBody {

    public String applyRemark;
    public String consultNo;
    /**
     * Has no accessor, unlike the other fields; it is read and written only as a public field.
     */
    public String pharmacistReviewRemark;
    public String prescribeGroupNo;
    public String prescribeNo;

    public String getApplyRemark() {
        return applyRemark;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getPrescribeGroupNo() {
        return prescribeGroupNo;
    }

    public void setPrescribeGroupNo(String prescribeGroupNo) {
        this.prescribeGroupNo = prescribeGroupNo;
    }

    public String getPrescribeNo() {
        return prescribeNo;
    }

    public void setPrescribeNo(String prescribeNo) {
        this.prescribeNo = prescribeNo;
    }
}
