/*
 * Describes one doctor as a flat set of string properties: identity, organisation and department,
 * title, ratings and counts, an avatar, and five consult kinds that each carry a flag, a price and
 * an effective value. Every field is a String with a plain getter and setter, so no value is
 * parsed, checked or defaulted here, and any unset field reads as null. Callers that compare flags
 * or compute with prices or counts must do their own conversion.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

public class QBCYunYIShenBean {

    /**
     * The identifier is held separately from doctorName; the two are set independently, so nothing
     * here keeps them in step.
     */
    private String doctorUid;
    private String doctorName;
    /**
     * The identity card number is stored as plain text, and the getter returns it unchanged, so
     * any masking before display has to happen in the caller.
     */
    private String idCardNo;
    private String gender;
    private String introduce;
    private String speciality;
    /**
     * Each code and name pair here (organisation, department, title) is two independent strings;
     * setting a code does not update its name, and setting a name does not update its code.
     */
    private String orgCode;
    private String orgName;
    private String deptCode;
    private String deptName;
    private String doctorTitleCode;
    private String doctorTitleName;
    /**
     * Praise rate, consult count and patient count are strings too, so a percentage or count comes
     * back in whatever text form was set and must be parsed before sorting or summing.
     */
    private String praiseRate;
    private String consultCount;
    /**
     * The next fifteen fields form five triples, one per consult kind (graphic, video, medication,
     * fever, health), each with a Flag, a Price and an Effective value; the class does not tie a
     * price to its flag, so a price can be present whatever its flag holds.
     */
    private String graphicConsultFlag;
    /**
     * The price is a string; text such as "20.00" is kept exactly as set and must be converted
     * before any arithmetic.
     */
    private String graphicConsultPrice;
    private String graphicConsultEffective;
    private String videoConsultFlag;
    private String videoConsultPrice;
    private String videoConsultEffective;
    private String medicationConsultFlag;
    private String medicationConsultPrice;
    private String medicationConsultEffective;
    private String feverConsultFlag;
    private String feverConsultPrice;
    private String feverConsultEffective;
    private String healthConsultFlag;
    private String healthConsultPrice;
    private String healthConsultEffective;
    /**
     * The avatar reference is kept as a string; nothing here loads or validates it.
     */
    private String doctorAvatar;
    private String patientCount;

    /**
     * The getters and setters below map one to one onto the fields and hold no logic, so adding a
     * field needs its own accessor pair and changes nothing else here.
     */
    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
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

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDoctorTitleCode() {
        return doctorTitleCode;
    }

    public void setDoctorTitleCode(String doctorTitleCode) {
        this.doctorTitleCode = doctorTitleCode;
    }

    public String getDoctorTitleName() {
        return doctorTitleName;
    }

    public void setDoctorTitleName(String doctorTitleName) {
        this.doctorTitleName = doctorTitleName;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }

    public String getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(String consultCount) {
        this.consultCount = consultCount;
    }

    /**
     * Flag accessors return the raw string with no boolean conversion, so each caller decides how
     * to interpret the value.
     */
    public String getGraphicConsultFlag() {
        return graphicConsultFlag;
    }

    public void setGraphicConsultFlag(String graphicConsultFlag) {
        this.graphicConsultFlag = graphicConsultFlag;
    }

    public String getGraphicConsultPrice() {
        return graphicConsultPrice;
    }

    public void setGraphicConsultPrice(String graphicConsultPrice) {
        this.graphicConsultPrice = graphicConsultPrice;
    }

    public String getGraphicConsultEffective() {
        return graphicConsultEffective;
    }

    public void setGraphicConsultEffective(String graphicConsultEffective) {
        this.graphicConsultEffective = graphicConsultEffective;
    }

    public String getVideoConsultFlag() {
        return videoConsultFlag;
    }

    public void setVideoConsultFlag(String videoConsultFlag) {
        this.videoConsultFlag = videoConsultFlag;
    }

    public String getVideoConsultPrice() {
        return videoConsultPrice;
    }

    public void setVideoConsultPrice(String videoConsultPrice) {
        this.videoConsultPrice = videoConsultPrice;
    }

    public String getVideoConsultEffective() {
        return videoConsultEffective;
    }

    public void setVideoConsultEffective(String videoConsultEffective) {
        this.videoConsultEffective = videoConsultEffective;
    }

    public String getMedicationConsultFlag() {
        return medicationConsultFlag;
    }

    public void setMedicationConsultFlag(String medicationConsultFlag) {
        this.medicationConsultFlag = medicationConsultFlag;
    }

    public String getMedicationConsultPrice() {
        return medicationConsultPrice;
    }

    public void setMedicationConsultPrice(String medicationConsultPrice) {
        this.medicationConsultPrice = medicationConsultPrice;
    }

    public String getMedicationConsultEffective() {
        return medicationConsultEffective;
    }

    public void setMedicationConsultEffective(String medicationConsultEffective) {
        this.medicationConsultEffective = medicationConsultEffective;
    }

    public String getFeverConsultFlag() {
        return feverConsultFlag;
    }

    public void setFeverConsultFlag(String feverConsultFlag) {
        this.feverConsultFlag = feverConsultFlag;
    }

    public String getFeverConsultPrice() {
        return feverConsultPrice;
    }

    public void setFeverConsultPrice(String feverConsultPrice) {
        this.feverConsultPrice = feverConsultPrice;
    }

    public String getFeverConsultEffective() {
        return feverConsultEffective;
    }

    public void setFeverConsultEffective(String feverConsultEffective) {
        this.feverConsultEffective = feverConsultEffective;
    }

    public String getHealthConsultFlag() {
        return healthConsultFlag;
    }

    public void setHealthConsultFlag(String healthConsultFlag) {
        this.healthConsultFlag = healthConsultFlag;
    }

    public String getHealthConsultPrice() {
        return healthConsultPrice;
    }

    public void setHealthConsultPrice(String healthConsultPrice) {
        this.healthConsultPrice = healthConsultPrice;
    }

    public String getHealthConsultEffective() {
        return healthConsultEffective;
    }

    public void setHealthConsultEffective(String healthConsultEffective) {
        this.healthConsultEffective = healthConsultEffective;
    }

    public String getDoctorAvatar() {
        return doctorAvatar;
    }

    public void setDoctorAvatar(String doctorAvatar) {
        this.doctorAvatar = doctorAvatar;
    }

    public String getPatientCount() {
        return patientCount;
    }

    public void setPatientCount(String patientCount) {
        this.patientCount = patientCount;
    }
}
