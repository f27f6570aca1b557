/*
 * Bundles about twenty identifier and display strings, plus a flag for entry through a scan, into
 * one Parcelable so they can travel between Android components. Every field is set and read
 * through plain accessors with no checks. writeToParcel and the Parcel constructor move twenty
 * strings and then one byte for the scan flag, in one fixed order. CREATOR ties that constructor
 * to the framework.
 */
package com.evlalor.unifiedplatform.model.web;

import android.os.Parcel;
import android.os.Parcelable;

public class WebParametersModel implements Parcelable {
    /**
     * 写入诊断的类型, 或者阅读记录
     */
    private String dispType;
    /**
     * 区分是分析意见还是诊断
     */
    private String index;

    /**
     * 看诊记录id
     */
    private String inquiryRecId;
    /**
     * 处方状态管理Id
     */
    private String manageId;
    /**
     * webView 的内容
     */
    private String urlString;
    /**
     * 解读 recId
     */
    private String explainRecId;
    /**
     * 科室
     */
    private String deptId;
    /**
     * 患者id
     */
    private String patientId;

    /**
     * 看诊状态
     */
    private String inquiryStatus;

    /**
     * 处方id
     */
    private String recipeId;

    /**
     * These ten string fields have no doc comment. They travel through the Parcel after recipeId,
     * in the order declared here.
     */
    private String sessionId;
    private String orderId;
    private String physicCode;
    private String packQuantity;
    private String staffId;
    private String orgRegName;
    private String staffName;
    private String titleName;
    private String deptName;
    private String photo;

    /**
     * 是否从扫一扫进入
     */
    private boolean isByScanQrcode;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getExplainRecId() {
        return explainRecId;
    }

    public void setExplainRecId(String explainRecId) {
        this.explainRecId = explainRecId;
    }

    public String getDispType() {
        return dispType;
    }

    public void setDispType(String dispType) {
        this.dispType = dispType;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getInquiryRecId() {
        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }

    public String getManageId() {
        return manageId;
    }

    public void setManageId(String manageId) {
        this.manageId = manageId;
    }

    public String getUrlString() {
        return urlString;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getInquiryStatus() {
        return inquiryStatus;
    }

    public void setInquiryStatus(String inquiryStatus) {
        this.inquiryStatus = inquiryStatus;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPhysicCode() {
        return physicCode;
    }

    public void setPhysicCode(String physicCode) {
        this.physicCode = physicCode;
    }

    public String getPackQuantity() {
        return packQuantity;
    }

    public void setPackQuantity(String packQuantity) {
        this.packQuantity = packQuantity;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getOrgRegName() {
        return orgRegName;
    }

    public void setOrgRegName(String orgRegName) {
        this.orgRegName = orgRegName;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * The getter uses the is-prefix and the setter drops it, so bean-style introspection sees this
     * property as byScanQrcode.
     */
    public boolean isByScanQrcode() {
        return isByScanQrcode;
    }

    public void setByScanQrcode(boolean byScanQrcode) {
        isByScanQrcode = byScanQrcode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here carries a file descriptor, which is the only
        // content flag Parcelable defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position only, so the order of these writes is the wire format.
        // The Parcel constructor must read the same types in the same sequence. Adding, removing
        // or moving a field in one place without the other shifts every later value onto the wrong
        // field.
        dest.writeString(this.dispType);
        dest.writeString(this.index);
        dest.writeString(this.inquiryRecId);
        dest.writeString(this.manageId);
        dest.writeString(this.urlString);
        dest.writeString(this.explainRecId);
        dest.writeString(this.deptId);
        dest.writeString(this.patientId);
        dest.writeString(this.inquiryStatus);
        dest.writeString(this.recipeId);
        dest.writeString(this.sessionId);
        dest.writeString(this.orderId);
        dest.writeString(this.physicCode);
        dest.writeString(this.packQuantity);
        dest.writeString(this.staffId);
        dest.writeString(this.orgRegName);
        dest.writeString(this.staffName);
        dest.writeString(this.titleName);
        dest.writeString(this.deptName);
        dest.writeString(this.photo);
        // A boolean is written as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isByScanQrcode ? (byte) 1 : (byte) 0);
    }

    /**
     * This constructor is kept explicitly because declaring the Parcel constructor removes the
     * implicit no-argument one.
     */
    public WebParametersModel() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, string by string. A null string written there
     * comes back as null.
     */
    protected WebParametersModel(Parcel in) {
        this.dispType = in.readString();
        this.index = in.readString();
        this.inquiryRecId = in.readString();
        this.manageId = in.readString();
        this.urlString = in.readString();
        this.explainRecId = in.readString();
        this.deptId = in.readString();
        this.patientId = in.readString();
        this.inquiryStatus = in.readString();
        this.recipeId = in.readString();
        this.sessionId = in.readString();
        this.orderId = in.readString();
        this.physicCode = in.readString();
        this.packQuantity = in.readString();
        this.staffId = in.readString();
        this.orgRegName = in.readString();
        this.staffName = in.readString();
        this.titleName = in.readString();
        this.deptName = in.readString();
        this.photo = in.readString();
        // Any nonzero byte counts as true, so the 1 written for true is read as true and the 0 as
        // false.
        this.isByScanQrcode = in.readByte() != 0;
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances from a
     * Parcel. Its createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<WebParametersModel> CREATOR = new Parcelable.Creator<WebParametersModel>() {
        @Override
        public WebParametersModel createFromParcel(Parcel source) {
            return new WebParametersModel(source);
        }

        @Override
        public WebParametersModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework uses when
            // unparceling arrays of this type.
            return new WebParametersModel[size];
        }
    };
}
