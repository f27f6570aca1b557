/*
 * Carries the same report fields as QBCYaoPinNOaddBody plus id, all as public strings with no
 * checks or conversion. Dates such as birthday and adverseEventDate are kept as strings and passed
 * on exactly as set.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import java.util.List;

public class QBCYaoPinNOModifyBody {

    public String informationSource;
    public String nationName;
    public String nationCode;
    public String patientName;
    public String gender;
    public String birthday;
    public String weight;
    public String patientMobile;
    public String reportType;
    public String caseNo;
    public String reportTypeName;
    public String reportUnitAppraise;
    public String reporterName;
    public String reporterMobile;
    public String reporterOccupation;
    public String reporterAppraise;
    public String reporterOccupationName;
    public String reporterEmail;
    public String adverseEventDate;
    public String adverseEventDesc;
    public String adverseEventResult;
    public String adverseEventReportName;
    public String severityLevel;
    public String originalDisease;
    public String effectOriginalDisease;
    public String priorAdverseDrugEvent;
    public String familialAdverseEvent;
    public String drugWithdrawalResult;
    public String againDrug;
    public String relevantImportantInformation;
    /**
     * id is the only field this class has beyond QBCYaoPinNOaddBody, and nothing here requires it
     * to be set.
     */
    public String id;
    /**
     * Both lists take the nested entry types of QBCYaoPinNOaddBody, so drug entries built for an
     * add body can be placed in this body without copying them. Neither list is initialised, so
     * either may be null.
     */
    public List<QBCYaoPinNOaddBody.SuspectedDrugList> suspectedDrugList;
    public List<QBCYaoPinNOaddBody.ConcomitantDrugList> concomitantDrugList;


    static class SuspectedDrugList {

        public String dosage;
        public String manufacturer;
        public String name;
        public String startDate;
        public String endDate;
        public String approvalNumber;
        public String productionBatch;
        public String tradeName;
        public String medicationReason;

    }

    static class ConcomitantDrugList {

        public String dosage;
        public String manufacturer;
        public String name;
        public String startDate;
        public String endDate;
        public String approvalNumber;
        public String productionBatch;
        public String tradeName;
        public String medicationReason;
    }
}
