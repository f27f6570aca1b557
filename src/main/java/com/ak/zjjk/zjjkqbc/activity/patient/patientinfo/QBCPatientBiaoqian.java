/*
 * Plain holder for one patient label. Every field except subLabelCode has a getter, and all but
 * labelShortName also have a setter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

/**
 * One label (tag) of a patient: code, group, names and the colour it is drawn in. subLabelCode
 * carries the sub-level of a high-risk label.
 */
public class QBCPatientBiaoqian {
    /**
     * This public field is read and written directly, with no accessor.
     */
    public String subLabelCode;
    private String labelCode;
    private String labelName;
    private String labelGroupCode;
    private String labelShortName;
    /**
     * This colour text is handed to Color.parseColor by QBC_HuanZhe_biaoqianAdapter, which falls
     * back to its default colour when the value is null or cannot be parsed.
     */
    private String gradeColor;

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelGroupCode() {
        return labelGroupCode;
    }

    public void setLabelGroupCode(String labelGroupCode) {
        this.labelGroupCode = labelGroupCode;
    }

    public String getLabelShortName() {
        return labelShortName;
    }

    public String getGradeColor() {
        return gradeColor;
    }

    public void setGradeColor(String gradeColor) {
        this.gradeColor = gradeColor;
    }

}
