/*
 * Gson model of one page of referral records as the server returns it: the total count, the page
 * size and index, and the list of records. Each record in the nested ListBean is a set of plain
 * string fields describing who asked for the referral, who moves patients to whom, and between
 * which teams and organisations. Every field has a getter and a setter, and neither does anything
 * besides reading or writing that field.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import java.util.List;

public class QBCZhuanJiJiLuBean {

    /**
     * count : 0
     * pageSize : 0
     * pageIndex : 0
     * list : [{"id":"1","applyDoctorUid":"1","applyDoctorName":"1","applyDoctorMobile":"1","applyTime":"2018-01-01 00:00:00","sourceDoctorUid":"1","sourceDoctorName":"1","targetDoctorUid":"1","targetDoctorName":"1","sourceDoctorTeamId":"1","sourceDoctorTeamName":"1","targetDoctorTeamId":"1","targetDoctorTeamName":"1","referralCount":"1","referralType":"1","outOrgCode":"1","outOrgName":"1","inOrgCode":"1","inOrgName":"1","archiveList":1,"allReferralFlag":"1"}]
     */

    private int count;
    /**
     * Primitive fields stay 0 when the JSON leaves them out, because Gson keeps the default value
     * for absent keys.
     */
    private int pageSize;
    private int pageIndex;
    /**
     * Stays null when the response has no list key, so callers need to check it before iterating.
     */
    private List<ListBean> list;


    /**
     * Total number of records across all pages; a caller can work out the page count as ceil(count
     * / pageSize), so 23 records with a page size of 10 give 3 pages.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The page the server says it returned; nothing here checks it against the page that was asked
     * for.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Gives back the field itself, not a copy, so changing the list changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One referral record. Every field is a String, including counts and flags, so callers have to
     * parse numbers themselves.
     */
    public static class ListBean {
        /**
         * id : 1
         * applyDoctorUid : 1
         * applyDoctorName : 1
         * applyDoctorMobile : 1
         * applyTime : 2018-01-01 00:00:00
         * sourceDoctorUid : 1
         * sourceDoctorName : 1
         * targetDoctorUid : 1
         * targetDoctorName : 1
         * sourceDoctorTeamId : 1
         * sourceDoctorTeamName : 1
         * targetDoctorTeamId : 1
         * targetDoctorTeamName : 1
         * referralCount : 1
         * referralType : 1
         * outOrgCode : 1
         * outOrgName : 1
         * inOrgCode : 1
         * inOrgName : 1
         * archiveList : 1
         * allReferralFlag : 1
         */

        private String id;
        /**
         * Doctor who filed the referral request, with name and mobile.
         */
        private String applyDoctorUid;
        private String applyDoctorName;
        private String applyDoctorMobile;
        /**
         * Kept as the raw string from the server, in the form shown in the sample, and not parsed
         * into a date.
         */
        private String applyTime;
        /**
         * The source doctor and team hand patients over to the target doctor and team.
         */
        private String sourceDoctorUid;
        private String sourceDoctorName;
        private String targetDoctorUid;
        private String targetDoctorName;
        private String sourceDoctorTeamId;
        private String sourceDoctorTeamName;
        private String targetDoctorTeamId;
        private String targetDoctorTeamName;
        /**
         * The same field in QBCcreateReferralSignUserApply sits next to referralType, whose codes
         * are 1 single, 2 long-term personalised and 3 long-term ordinary team.
         */
        private String referralCount;
        private String referralType;
        /**
         * Out and in organisations give the code and name of the side that hands over and the side
         * that receives.
         */
        private String outOrgCode;
        private String outOrgName;
        private String inOrgCode;
        private String inOrgName;
        /**
         * In QBCcreateReferralSignUserApply this field is a comma-separated list of user IDs; here
         * it is kept as one string.
         */
        private String archiveList;
        /**
         * In QBCcreateReferralSignUserApply, 1 marks a referral of the whole archive and 0 one
         * that is not.
         */
        private String allReferralFlag;
        private String areaId;
        /**
         * Left null by Gson when the server leaves the key out, because the sample record does not
         * include it.
         */
        private String referralStatus; //1 转介中 2 已解除


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApplyDoctorUid() {
            return applyDoctorUid;
        }

        public void setApplyDoctorUid(String applyDoctorUid) {
            this.applyDoctorUid = applyDoctorUid;
        }

        public String getApplyDoctorName() {
            return applyDoctorName;
        }

        public void setApplyDoctorName(String applyDoctorName) {
            this.applyDoctorName = applyDoctorName;
        }

        public String getApplyDoctorMobile() {
            return applyDoctorMobile;
        }

        public void setApplyDoctorMobile(String applyDoctorMobile) {
            this.applyDoctorMobile = applyDoctorMobile;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getSourceDoctorUid() {
            return sourceDoctorUid;
        }

        public void setSourceDoctorUid(String sourceDoctorUid) {
            this.sourceDoctorUid = sourceDoctorUid;
        }

        public String getSourceDoctorName() {
            return sourceDoctorName;
        }

        public void setSourceDoctorName(String sourceDoctorName) {
            this.sourceDoctorName = sourceDoctorName;
        }

        public String getTargetDoctorUid() {
            return targetDoctorUid;
        }

        public void setTargetDoctorUid(String targetDoctorUid) {
            this.targetDoctorUid = targetDoctorUid;
        }

        public String getTargetDoctorName() {
            return targetDoctorName;
        }

        public void setTargetDoctorName(String targetDoctorName) {
            this.targetDoctorName = targetDoctorName;
        }

        public String getSourceDoctorTeamId() {
            return sourceDoctorTeamId;
        }

        public void setSourceDoctorTeamId(String sourceDoctorTeamId) {
            this.sourceDoctorTeamId = sourceDoctorTeamId;
        }

        public String getSourceDoctorTeamName() {
            return sourceDoctorTeamName;
        }

        public void setSourceDoctorTeamName(String sourceDoctorTeamName) {
            this.sourceDoctorTeamName = sourceDoctorTeamName;
        }

        public String getTargetDoctorTeamId() {
            return targetDoctorTeamId;
        }

        public void setTargetDoctorTeamId(String targetDoctorTeamId) {
            this.targetDoctorTeamId = targetDoctorTeamId;
        }

        public String getTargetDoctorTeamName() {
            return targetDoctorTeamName;
        }

        public void setTargetDoctorTeamName(String targetDoctorTeamName) {
            this.targetDoctorTeamName = targetDoctorTeamName;
        }

        public String getReferralCount() {
            return referralCount;
        }

        public void setReferralCount(String referralCount) {
            this.referralCount = referralCount;
        }

        public String getReferralType() {
            return referralType;
        }

        public void setReferralType(String referralType) {
            this.referralType = referralType;
        }

        public String getOutOrgCode() {
            return outOrgCode;
        }

        public void setOutOrgCode(String outOrgCode) {
            this.outOrgCode = outOrgCode;
        }

        public String getOutOrgName() {
            return outOrgName;
        }

        public void setOutOrgName(String outOrgName) {
            this.outOrgName = outOrgName;
        }

        public String getInOrgCode() {
            return inOrgCode;
        }

        public void setInOrgCode(String inOrgCode) {
            this.inOrgCode = inOrgCode;
        }

        public String getInOrgName() {
            return inOrgName;
        }

        public void setInOrgName(String inOrgName) {
            this.inOrgName = inOrgName;
        }

        public String getArchiveList() {
            return archiveList;
        }

        public void setArchiveList(String archiveList) {
            this.archiveList = archiveList;
        }

        public String getAllReferralFlag() {
            return allReferralFlag;
        }

        public void setAllReferralFlag(String allReferralFlag) {
            this.allReferralFlag = allReferralFlag;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getReferralStatus() {
            return referralStatus;
        }

        public void setReferralStatus(String referralStatus) {
            this.referralStatus = referralStatus;
        }
    }
}
