/*
 * Request body for submitting a check or test order. Flat fields describe the organization,
 * doctor, department, patient, diagnosis and visit, and two lists carry the order header entries
 * and the item lines. It has only public fields and no methods, so callers fill it in directly.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.util.List;

//检查检验_模块接口实体
public class QBCAddJcJyBody_srm {
    public  String prescribeSourceId;
    public  String tenantId;
    public  String orgCode;
    public  String orgName;
    public  String recipeType;
    public  String visitDoctorUid;
    public  String visitDoctorName;
    public  String deptCode;
    public  String deptName;
    public  String applyUid;
    public  String applyIdCardNo;
    public  String applyGuid;
    public  String visitDoctorIdCardNo;
    public  String visitDoctorTitle;
    public  String visitDoctorHisNo;
    public  String patientId;
    public  String patientName;
    public  String patientIdCardNo;
    public  String patientPhone;
    public  String patientGender;
    public  String patientAge;
    public  String chiDiagnoseName;
    public  String chiDiagnoseCode;
    public  String chiDiagnosisName;
    public  String chiDiagnosisCode;
    public  String chiSymptomsName;
    public  String chiSymptomsCode;
    public  String icdName;
    public  String icdCode;
    public  String rationalUseDrugsText;
    /**
     * originalPrescribeGroupNo also appears in recipeInfoDTOList, so the same value can be set at
     * both levels.
     */
    public  String originalPrescribeGroupNo;
    public  String originalPrescribeNo;
    public  String recipeSource;
    public  String recipeSourceDetail;
    public  String inspectGoal;
    public  String allergyHistory;
    public  String mainDescribe;
    public  String nowIllRecord;
    public  String pastIllRecord;
    public  String healthChecks;
    public  String lifeSignsExam;
    public  String examineGoal;
    public  String diagnosisId;
    public  String healthCure;
    public  String recipeNo;
    public  String consultServiceCode;
    public  String consultNo;
    /**
     * originalPrescribeGroupNo : 20220330
     * hisSubOrgCode :
     * hisSubOrgName :
     * miChannelFlag :
     * drugType : 08
     * recipeClass : 1
     */

    public List<recipeInfoDTOList> recipeInfoDTOList;
    /**
     * itemCode :
     * itemName :
     * itemPrice :
     * itemQuantity : 1
     * itemUnit :
     * miCode :
     * execDeptCode :
     * execDeptName :
     * itemSubjectClass : 01
     * sampleCode :
     * sampleName :
     * checkPartCode :
     * checkPartName :
     * checkMethodCode :
     * checkMethodName :
     * hisSubOrgCode :
     * hisSubOrgName :
     * cost :
     */

    public List<recipeDetailDTOLinkedList> recipeDetailDTOLinkedList;


    /**
     * Non-static inner class: creating an instance needs an enclosing QBCAddJcJyBody_srm, and
     * because it is package-private, only code in this package can build entries.
     */
    class recipeInfoDTOList {
        public  String originalPrescribeGroupNo;
        public  String hisSubOrgCode;
        public  String hisSubOrgName;
        /**
         * miChannelFlag and drugType start from QBCAppConfig constants, so each new entry carries
         * them unless they are overwritten.
         */
        public  String miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
        public  String drugType = QBCAppConfig.QBC_Yaopin_Xianghe_Type;
        public  String recipeClass;
    }

    /**
     * One line per ordered item, with code, name, price, quantity, unit, executing department, and
     * specimen or check part and method fields; like recipeInfoDTOList, it is a non-static,
     * package-private inner class.
     */
    class recipeDetailDTOLinkedList {
        public  String itemCode;
        public  String itemName;
        public  String itemPrice;
        /**
         * Quantity and price are strings here, not numbers.
         */
        public  String itemQuantity;
        public  String itemUnit;
        public  String miCode;
        public  String execDeptCode;
        public  String execDeptName;
        public  String hisSubOrgCode;
        public  String hisSubOrgName;
        /**
         * itemSubjectClass has no default here, unlike the sample value listed above the field.
         */
        public  String itemSubjectClass ;
        public  String sampleCode;
        public  String sampleName;
        public  String checkPartCode;
        public  String checkPartName;
        public  String checkMethodCode;
        public  String checkMethodName;
        public  String cost;
    }
}
