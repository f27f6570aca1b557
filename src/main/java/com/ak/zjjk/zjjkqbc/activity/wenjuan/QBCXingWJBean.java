/*
 * Plain data holder for one questionnaire record, with a private String field and a matching
 * getter and setter for each of its seventeen properties, and no logic, validation or defaults.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

/**
 * Every property is text, so numeric, time and flag values need parsing or string comparison by
 * callers.
 */
public class QBCXingWJBean {

    private String id;
    private String questionnaireTitle;
    private String eduDictId;
    private String eduDictName;
    /**
     * Held as text; the presenter's list requests send "1" for the filter of the same name.
     */
    private String enabledFlag;
    private String createBy;
    private String createByName;
    /**
     * Unparsed text; no date format is enforced or checked here.
     */
    private String updateTime;
    /**
     * A single string, not a list; splitting several labels, if present, is left to callers.
     */
    private String labels;
    private String manageId;
    private String interpretation;
    /**
     * Kept as text; parse before arithmetic, since null or non-numeric values pass through
     * unchanged.
     */
    private String score;
    private String eduSource;
    private String openType;
    /**
     * addFlag, modifiedFlag and removeFlag have no default, so an absent value reads as null
     * rather than false.
     */
    private String addFlag;
    private String modifiedFlag;
    private String removeFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionnaireTitle() {
        return questionnaireTitle;
    }

    public void setQuestionnaireTitle(String questionnaireTitle) {
        this.questionnaireTitle = questionnaireTitle;
    }

    public String getEduDictId() {
        return eduDictId;
    }

    public void setEduDictId(String eduDictId) {
        this.eduDictId = eduDictId;
    }

    public String getEduDictName() {
        return eduDictName;
    }

    public void setEduDictName(String eduDictName) {
        this.eduDictName = eduDictName;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getManageId() {
        return manageId;
    }

    public void setManageId(String manageId) {
        this.manageId = manageId;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getEduSource() {
        return eduSource;
    }

    public void setEduSource(String eduSource) {
        this.eduSource = eduSource;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(String addFlag) {
        this.addFlag = addFlag;
    }

    public String getModifiedFlag() {
        return modifiedFlag;
    }

    public void setModifiedFlag(String modifiedFlag) {
        this.modifiedFlag = modifiedFlag;
    }

    public String getRemoveFlag() {
        return removeFlag;
    }

    public void setRemoveFlag(String removeFlag) {
        this.removeFlag = removeFlag;
    }
}
