package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.List;

/**
 * Request body with public fields only; every value, numbers included, is a String, so formats
 * such as visitTime must be built by the caller.
 */
public class QBCAddJcJyBody {
    public String patientName;
    public String patientGender;
    public String patientAge;
    public String doctorUid;
    public String doctorName;
    public String doctorTitle;
    public String orgCode;//机构编码
    public String orgName;//机构名
    public String chiDiagnoseCode;
    public String chiDiagnoseName;
    public String deptCode;//string	必填	就诊科室代码
    public String deptName;//就诊科室名称
    /**
     * The remark strings carry the diagnosis details listed here, chosen by pastTyeps.
     */
    public List<String> remarks;//诊断信息，里面有两个string pastTyeps为0时textName 病史信息 为1时 ejectionFraction 左室射血分数 为2 时 systolicPressure 收缩压 diastolicPressure 舒张压
    public String mainDescribe;//主诉
    public String nowIllRecord;//现病史
    public String pastIllRecord;//既往诊疗记录摘要
    public String allergyHistory;//过敏史
    public String caseNo;//就诊卡号或者病历号
    public String patientUid;// 就诊人ID
    public String patientPhone;//	持卡人电话
    public String patientIdCardNo;//	身份证号,18位
    public String revisitFlag;//	首诊复诊标识 首诊1 复诊2 续方3
    public String icdCode;//	string	必填	ICD代码
    public String icdName;//	string	必填	ICD名称
    public String chiDiagnosisCode;//	string	必填	中医诊断代码
    public String chiDiagnosisName;//	string	必填	中医诊断名称
    public String caSignature;//string	必填	医生电子签名
    public String visitTime;//string	必填	就诊结束时间，格式yyyy-MM-dd HH:mm:ss
    public String rationalUseDrugsText;//string	必填	合理用药描述
    public String applicantUid;//string	必填	开方医师Uid
    public String recipeSourceType;//string	必填	处方来源
    public String consultId;//string	必填	问诊逐句Id
    public String recipeNo;//string	选填	处方号
    public String continueFlag;//string	必填	续方Flag  续方1 非续方0
    public String continueSourceId;//string	选填	原处方Id
    public String continueRecipeId;//string	选填	续方处方Id
    public String healthChecks;//	string	健康复检推荐
    public String execOrgCode;// 执行机构代码 必填
    public String execDeptCode;// 执行科室代码
    public String execDeptName;//	执行科室名称
    public String healthCure;//	string	健康处置推荐
    public String execBy;//执行方式 必填
    public String recipeMasterTemplateName;// 处方模板名称
    public String recipeClass;// 处方类型 中药中药 str(1 前端写死了)
    /**
     * Field and nested class share one name; the type is resolved from context, so renaming one
     * does not need the other.
     */
    public List<jcjyDetailReqs> jcjyDetailReqs;
    public String inspectGoal;//检查目的
    public String examineGoal;//检验目的
    public String lifeSignsExam;//生命体征采集

    /**
     * Package-private static class, so detail rows can only be built inside this package.
     */
    static class jcjyDetailReqs {
        public String itemCode;// 项目编码 int
        public String itemName;// 项目名称
        public String itemSpec;// 项目规格
        public String checkPartCode;// 检查部位代码
        public String checkPartName;// 检查部位名称
        public String checkMethodCode;// 检查方法代码
        public String checkMethodName;// 检查方法名称
        public String factoryName;//	厂商名称
        public String drugAmount;//Number	必填	为1时首次使用数量统计；2时常规用量统计 string
        public String drugAmountUnit;// string
        public String sampleCode;//	int 标本编码
        public String sampleName;//	string	必填	标本名称
        public String usageCode;// 服用方式代码 string
        public String usageName;// 服用方式名称
        public String drugDosage;//	Number	必填	单次剂量 string
        public String drugDosageUnit;// 单次剂量单位 string
        public String dayCount;// 天数 1/2/3... int
        public String physicStock;// 院内库存 默认给 10000 null
        public String dosageUnit;// string
        public String drugBindFlag;// 是否捆绑使用0=否1=是 string
        public String frequencyCode;// 使用频次编码
        public String frequency;// 使用频次
        public String spellCode;// 拼音码 null
        public String itemPrice;// 金额
        public String subSort;//排序 int
        public String itemQuantity;// 项目数量 默认1 int
        public String itemUnit;// 单位 string
        public String remark;// 备注 string
        public String platDrugCode;// 平台药品规格编码
        public String itemSubjectClass;//	项目父类	同项目性质 string
        public String platUsageCode;// 平台服用方式编码 string
        public String execDeptCode;// 执行科室代码 string
        public String execDeptName;// 执行科室名称 string
        public String platFrequencyCode;// 平台频次编号 string
        public String imageUrl;// string
        public String recipeTemplateId;// 处方模板Id null
        public String recipeId;// 处方Id null

    }
}
