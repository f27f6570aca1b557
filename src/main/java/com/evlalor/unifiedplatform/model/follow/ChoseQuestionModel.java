/*
 * Carries one question form record as private fields with getters and setters, on top of whatever
 * SelectedBean adds. No method here validates, converts or links fields, and the class declares no
 * Parcel code of its own, so each value is stored and returned exactly as set.
 */
package com.evlalor.unifiedplatform.model.follow;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

public class ChoseQuestionModel extends SelectedBean {

    /**
     * Stored independently of formVersion; nothing here keeps the two in step when one of them
     * changes.
     */
    private String formId;
    private String classify;
    private String updateStaffId;
    /**
     * Primitive int fields such as this one, enabledFlag, sortNo, questionFinishType and
     * permissionFlag start at 0 until set, so a value that was never supplied reads the same as an
     * explicit 0.
     */
    private int formVersion;
    private int enabledFlag;
    /**
     * Times are kept as strings with no format check, so comparing or sorting them depends on
     * whatever text the caller sets.
     */
    private String updateTime;
    private String questionName;
    /**
     * Id and display name pairs, such as questionTypeId with questionTypeName, classify with
     * classifyName, and the staff id and name fields, use separate setters, so changing one leaves
     * the other as it was.
     */
    private String questionTypeId;
    private String updateStaffName;
    private String createStaffName;
    private int sortNo;
    private String prodCode;
    private String questionTypeName;
    /**
     * Any int is accepted here; this class gives no meaning to particular values.
     */
    private int questionFinishType;
    private String createBy;
    private String createStaffId;
    private String createTime;
    private String updateBy;
    private String orgCode;
    private String intro;
    private int permissionFlag;
    /**
     * String fields like this id stay null until set, so callers reading them should allow for
     * null.
     */
    private String id;
    private String classifyName;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getClassify() {
        return classify;
    }

    /**
     * Only replaces the code; classifyName keeps its old text until setClassifyName is called.
     */
    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getUpdateStaffId() {
        return updateStaffId;
    }

    public void setUpdateStaffId(String updateStaffId) {
        this.updateStaffId = updateStaffId;
    }

    public int getFormVersion() {
        return formVersion;
    }

    public void setFormVersion(int formVersion) {
        this.formVersion = formVersion;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getUpdateStaffName() {
        return updateStaffName;
    }

    public void setUpdateStaffName(String updateStaffName) {
        this.updateStaffName = updateStaffName;
    }

    public String getCreateStaffName() {
        return createStaffName;
    }

    public void setCreateStaffName(String createStaffName) {
        this.createStaffName = createStaffName;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public int getQuestionFinishType() {
        return questionFinishType;
    }

    public void setQuestionFinishType(int questionFinishType) {
        this.questionFinishType = questionFinishType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateStaffId() {
        return createStaffId;
    }

    public void setCreateStaffId(String createStaffId) {
        this.createStaffId = createStaffId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getPermissionFlag() {
        return permissionFlag;
    }

    public void setPermissionFlag(int permissionFlag) {
        this.permissionFlag = permissionFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }
}
