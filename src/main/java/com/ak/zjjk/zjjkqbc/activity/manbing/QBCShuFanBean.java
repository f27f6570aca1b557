/*
 * Holds one page of results as plain data: three int paging values sit beside a list of ListBean
 * rows, and each row is a flat set of String properties. Every getter returns its field as stored,
 * and every setter overwrites it without checks, so no method keeps count, pageSize or pageIndex
 * consistent with the list. A new instance holds 0 for each int and null for the list and for
 * every row property, so readers must handle null themselves.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import java.util.List;

/**
 * Paging values are primitive ints, so an unset one reads as 0 and never as null; a 0 that was
 * actually received looks the same as a missing value.
 */
public class QBCShuFanBean {

    /**
     * pageIndex is stored as given; nothing here says whether counting starts at 0 or 1.
     */
    private int pageIndex;
    /**
     * pageSize is not checked against the list's length, so a short last page or an empty list
     * leaves it unchanged.
     */
    private int pageSize;
    /**
     * No method ties count to the list; setCount and setList each change only their own field, so
     * count may differ from list.size().
     */
    private int count;
    /**
     * Stays null until setList runs, so iterating getList() on a fresh instance throws
     * NullPointerException.
     */
    private List<ListBean> list;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored reference, not a copy, so edits made through it change this bean's
     * contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show through
     * getList; passing null is accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be built without an enclosing QBCShuFanBean. Every property is a
     * String, numeric-looking ones included, so any calculation must first parse the text and cope
     * with null, blank or non-numeric values.
     */
    public static class ListBean {

        private String id;
        /**
         * Time fields are text with no enforced format, so sorting them as strings matches time
         * order only when all values share one zero-padded, most-significant-first layout.
         */
        private String createTime;
        private String updateTime;
        private String orgCode;
        private String orgName;
        private String archiveId;
        private String transerOrg;
        private String transferReason;
        /**
         * Planned, actual and next follow-up dates are stored separately; nothing checks that they
         * are present together or in any order.
         */
        private String followupDate;
        private String actualFollowupDate;
        private String nextFollowupDate;
        private String timesType;
        private String followupClass;
        private String followupOperator;
        private String followupType;
        private String followupWay;
        /**
         * Flags such as controlFlag and loss are free text, so callers compare them against
         * whatever codes the data uses; no values are defined here.
         */
        private String controlFlag;
        private String loss;
        private String lossReason;
        private String theAge;
        private String height;
        private String weight;
        private String theWaist;
        /**
         * Kept apart from height and weight and never recomputed here, so after setHeight or
         * setWeight the stored bmi can disagree with them.
         */
        private String bmi;
        private String heartRate;
        /**
         * The two pressure readings are independent strings with no cross-check between them.
         */
        private String diastolicPressure;
        private String systolicPressure;
        private String fastingBloodSugar;
        private String postprandialBloodSugar;
        private String totalCholesterol;
        private String triglyceride;
        private String highCholesterol;
        private String lowCholesterol;
        /**
         * Targets are stored next to the measured values with no link, so changing weight leaves
         * weightTarget untouched and vice versa.
         */
        private String bmiTarget;
        private String weightTarget;
        private String waistTarget;
        private String drugCompliance;
        private String drugUnnormal;
        private String drugUnnormalContent;
        /**
         * The ...Json fields, including signMapJson below, hold raw text as received; this class
         * never parses or validates it, so malformed content only surfaces where a caller parses
         * it.
         */
        private String drugUsingJson;
        private String lifeStyleJson;
        private String examinationJson;
        private String symptomJson;
        private String remark;
        private String signMapJson;

        /**
         * Every accessor pair in ListBean is a direct field read or write with no trimming,
         * defaulting or validation, so a null that is stored is a null that is returned.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        /**
         * The getter and setter keep the field's spelling, transerOrg, which differs from the
         * spelling in transferReason; callers must use these exact names.
         */
        public String getTranserOrg() {
            return transerOrg;
        }

        public void setTranserOrg(String transerOrg) {
            this.transerOrg = transerOrg;
        }

        public String getTransferReason() {
            return transferReason;
        }

        public void setTransferReason(String transferReason) {
            this.transferReason = transferReason;
        }

        public String getFollowupDate() {
            return followupDate;
        }

        public void setFollowupDate(String followupDate) {
            this.followupDate = followupDate;
        }

        public String getActualFollowupDate() {
            return actualFollowupDate;
        }

        public void setActualFollowupDate(String actualFollowupDate) {
            this.actualFollowupDate = actualFollowupDate;
        }

        public String getNextFollowupDate() {
            return nextFollowupDate;
        }

        public void setNextFollowupDate(String nextFollowupDate) {
            this.nextFollowupDate = nextFollowupDate;
        }

        public String getTimesType() {
            return timesType;
        }

        public void setTimesType(String timesType) {
            this.timesType = timesType;
        }

        public String getFollowupClass() {
            return followupClass;
        }

        public void setFollowupClass(String followupClass) {
            this.followupClass = followupClass;
        }

        public String getFollowupOperator() {
            return followupOperator;
        }

        public void setFollowupOperator(String followupOperator) {
            this.followupOperator = followupOperator;
        }

        public String getFollowupType() {
            return followupType;
        }

        public void setFollowupType(String followupType) {
            this.followupType = followupType;
        }

        public String getFollowupWay() {
            return followupWay;
        }

        public void setFollowupWay(String followupWay) {
            this.followupWay = followupWay;
        }

        public String getControlFlag() {
            return controlFlag;
        }

        public void setControlFlag(String controlFlag) {
            this.controlFlag = controlFlag;
        }

        public String getLoss() {
            return loss;
        }

        public void setLoss(String loss) {
            this.loss = loss;
        }

        public String getLossReason() {
            return lossReason;
        }

        public void setLossReason(String lossReason) {
            this.lossReason = lossReason;
        }

        /**
         * Age is stored as the given text and is not derived from any other field.
         */
        public String getTheAge() {
            return theAge;
        }

        public void setTheAge(String theAge) {
            this.theAge = theAge;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getTheWaist() {
            return theWaist;
        }

        public void setTheWaist(String theWaist) {
            this.theWaist = theWaist;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getDiastolicPressure() {
            return diastolicPressure;
        }

        public void setDiastolicPressure(String diastolicPressure) {
            this.diastolicPressure = diastolicPressure;
        }

        public String getSystolicPressure() {
            return systolicPressure;
        }

        public void setSystolicPressure(String systolicPressure) {
            this.systolicPressure = systolicPressure;
        }

        public String getFastingBloodSugar() {
            return fastingBloodSugar;
        }

        public void setFastingBloodSugar(String fastingBloodSugar) {
            this.fastingBloodSugar = fastingBloodSugar;
        }

        public String getPostprandialBloodSugar() {
            return postprandialBloodSugar;
        }

        public void setPostprandialBloodSugar(String postprandialBloodSugar) {
            this.postprandialBloodSugar = postprandialBloodSugar;
        }

        public String getTotalCholesterol() {
            return totalCholesterol;
        }

        public void setTotalCholesterol(String totalCholesterol) {
            this.totalCholesterol = totalCholesterol;
        }

        public String getTriglyceride() {
            return triglyceride;
        }

        public void setTriglyceride(String triglyceride) {
            this.triglyceride = triglyceride;
        }

        public String getHighCholesterol() {
            return highCholesterol;
        }

        public void setHighCholesterol(String highCholesterol) {
            this.highCholesterol = highCholesterol;
        }

        public String getLowCholesterol() {
            return lowCholesterol;
        }

        public void setLowCholesterol(String lowCholesterol) {
            this.lowCholesterol = lowCholesterol;
        }

        public String getBmiTarget() {
            return bmiTarget;
        }

        public void setBmiTarget(String bmiTarget) {
            this.bmiTarget = bmiTarget;
        }

        public String getWeightTarget() {
            return weightTarget;
        }

        public void setWeightTarget(String weightTarget) {
            this.weightTarget = weightTarget;
        }

        public String getWaistTarget() {
            return waistTarget;
        }

        public void setWaistTarget(String waistTarget) {
            this.waistTarget = waistTarget;
        }

        public String getDrugCompliance() {
            return drugCompliance;
        }

        public void setDrugCompliance(String drugCompliance) {
            this.drugCompliance = drugCompliance;
        }

        public String getDrugUnnormal() {
            return drugUnnormal;
        }

        public void setDrugUnnormal(String drugUnnormal) {
            this.drugUnnormal = drugUnnormal;
        }

        public String getDrugUnnormalContent() {
            return drugUnnormalContent;
        }

        public void setDrugUnnormalContent(String drugUnnormalContent) {
            this.drugUnnormalContent = drugUnnormalContent;
        }

        /**
         * Returns the raw text, possibly null; each caller parses it on its own.
         */
        public String getDrugUsingJson() {
            return drugUsingJson;
        }

        public void setDrugUsingJson(String drugUsingJson) {
            this.drugUsingJson = drugUsingJson;
        }

        public String getLifeStyleJson() {
            return lifeStyleJson;
        }

        public void setLifeStyleJson(String lifeStyleJson) {
            this.lifeStyleJson = lifeStyleJson;
        }

        public String getExaminationJson() {
            return examinationJson;
        }

        public void setExaminationJson(String examinationJson) {
            this.examinationJson = examinationJson;
        }

        public String getSymptomJson() {
            return symptomJson;
        }

        public void setSymptomJson(String symptomJson) {
            this.symptomJson = symptomJson;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSignMapJson() {
            return signMapJson;
        }

        /**
         * Replaces the text wholesale; nothing is merged with what was stored before.
         */
        public void setSignMapJson(String signMapJson) {
            this.signMapJson = signMapJson;
        }
    }
}
