/*
 * Holds one request record as plain string properties. It records who applied, when and with what
 * remark, the pharmacist's review of the request, and the consultation and prescription numbers it
 * refers to. Every field is a String with a matching getter and setter and no checks, so unset
 * values stay null and times stay as unparsed text.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

public class QBCCancelliongetBean {
    /**
     * Applicant details; applyTime is stored as text rather than a date, so any ordering or
     * comparison needs the caller to parse it.
     */
    private String applyName;
    private String applyRemark;
    private String applyTime;
    private String applyUid;
    /**
     * consultNo and id identify the record and its consultation; nothing here requires them to be
     * set.
     */
    private String consultNo;
    private String id;
    /**
     * Pharmacist review result; pharmacistReviewStatus is a string whose codes are not interpreted
     * in this class.
     */
    private String pharmacistName;
    private String pharmacistReviewRemark;
    private String pharmacistReviewStatus;
    private String pharmacistReviewTime;
    private String pharmacistUid;
    /**
     * prescribeGroupNo and prescribeNo share their names with the identifiers the audit list sends
     * to the prescription detail screen.
     */
    private String prescribeGroupNo;
    private String prescribeNo;

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyUid() {
        return applyUid;
    }

    public void setApplyUid(String applyUid) {
        this.applyUid = applyUid;
    }

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPharmacistName() {
        return pharmacistName;
    }

    public void setPharmacistName(String pharmacistName) {
        this.pharmacistName = pharmacistName;
    }

    public String getPharmacistReviewRemark() {
        return pharmacistReviewRemark;
    }

    public void setPharmacistReviewRemark(String pharmacistReviewRemark) {
        this.pharmacistReviewRemark = pharmacistReviewRemark;
    }

    public String getPharmacistReviewStatus() {
        return pharmacistReviewStatus;
    }

    public void setPharmacistReviewStatus(String pharmacistReviewStatus) {
        this.pharmacistReviewStatus = pharmacistReviewStatus;
    }

    public String getPharmacistReviewTime() {
        return pharmacistReviewTime;
    }

    public void setPharmacistReviewTime(String pharmacistReviewTime) {
        this.pharmacistReviewTime = pharmacistReviewTime;
    }

    public String getPharmacistUid() {
        return pharmacistUid;
    }

    public void setPharmacistUid(String pharmacistUid) {
        this.pharmacistUid = pharmacistUid;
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
