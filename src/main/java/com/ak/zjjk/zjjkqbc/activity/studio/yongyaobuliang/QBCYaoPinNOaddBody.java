/*
 * Groups the patient, reporter and event fields of a report as public strings, with the suspected
 * and concomitant drugs held in two lists of nested entry types. Nothing validates or converts the
 * values, so empty, null or malformed input is passed on as set.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import java.util.List;

public class QBCYaoPinNOaddBody {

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
     * Neither list is initialised here, so a body may carry null as well as an empty list.
     */
    public List<SuspectedDrugList> suspectedDrugList;
    public List<ConcomitantDrugList> concomitantDrugList;




    /**
     * The two entry types have the same nine fields but are distinct classes, so an entry cannot
     * move from one list to the other without copying its fields. Being package-private, they can
     * only be named from this package.
     */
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
