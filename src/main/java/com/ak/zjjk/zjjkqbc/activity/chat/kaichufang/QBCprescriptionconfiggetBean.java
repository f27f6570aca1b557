/*
 * Carries an organization's prescription settings as strings: check and order validity settings,
 * default frequency and usage codes, an ICD name, a platform distribution flag, and
 * pharmacist-cancel and auxiliary-diagnosis settings. The eleven private fields are reached
 * through getters and setters and stay null until set. The four public fields have no accessors
 * and are read and written directly.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

public class QBCprescriptionconfiggetBean {

    /**
     * Every setting, flags included, is a String, so callers compare text rather than booleans or
     * numbers.
     */
    private String checkOtherValidity;
    private String checkValidityFlag;
    private String frequenceCode;
    private String icdName;
    private String id;
    private String orderOtherValidity;
    private String orderValidityFlag;
    private String orgCode;
    private String orgName;
    private String platDistributeFlag;
    private String usageCode;

    /**
     * The public settings start as empty strings, so reading one that was never assigned gives ""
     * instead of null, and calling a string method on it won't throw.
     */
    public String pharmacistCancelFlag = "";
    public String pharmacistCancelHour = "";
    public String auxiliaryDiagnosisFlag = "";/**辅助诊断标识*/
    public String auxiliaryDiagnosisName = "";/**辅助诊断标识描述*/


    public String getCheckOtherValidity() {
        return checkOtherValidity;
    }

    public void setCheckOtherValidity(String checkOtherValidity) {
        this.checkOtherValidity = checkOtherValidity;
    }

    public String getCheckValidityFlag() {
        return checkValidityFlag;
    }

    public void setCheckValidityFlag(String checkValidityFlag) {
        this.checkValidityFlag = checkValidityFlag;
    }

    public String getFrequenceCode() {
        return frequenceCode;
    }

    public void setFrequenceCode(String frequenceCode) {
        this.frequenceCode = frequenceCode;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderOtherValidity() {
        return orderOtherValidity;
    }

    public void setOrderOtherValidity(String orderOtherValidity) {
        this.orderOtherValidity = orderOtherValidity;
    }

    public String getOrderValidityFlag() {
        return orderValidityFlag;
    }

    public void setOrderValidityFlag(String orderValidityFlag) {
        this.orderValidityFlag = orderValidityFlag;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPlatDistributeFlag() {
        return platDistributeFlag;
    }

    public void setPlatDistributeFlag(String platDistributeFlag) {
        this.platDistributeFlag = platDistributeFlag;
    }

    public String getUsageCode() {
        return usageCode;
    }

    public void setUsageCode(String usageCode) {
        this.usageCode = usageCode;
    }
}
