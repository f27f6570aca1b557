/*
 * Declares the Retrofit route table the app uses to reach its backend services. Each method maps
 * one POST route to a request body object (or a list, a free-form JSON object, or no body) plus a
 * per-call header map. Each method returns an RxJava 1 Observable of QBCHttpResult whose payload
 * is typed only as Object. Retrofit builds the implementation from these annotations, so calling a
 * method only prepares the request, and the network call starts when the Observable is subscribed.
 * Every method sends a JSON Content-Type and a Host-Type tag, which is uba for reportbatch and
 * microservices for all the others. Callers build a body, supply headers, subscribe, and convert
 * the untyped payload into their own model.
 */
package com.ak.zjjk.zjjkqbc.http;

import com.ak.zjjk.zjjkqbc.activity.Index.QBCAppVersionCfgBody;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCTopListBody;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCczspBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCBindroomBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCByconsultBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGoodskeywordBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCMessagesreceivergetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCPushmsgchatBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCdurationBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCAddJcJyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCAddMoBanBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCFrequencyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBiaoBenBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJcjycanceBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJcjymodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaKsBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianChalistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCNewPrescriptionaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysicgetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCRepiceaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCUsageBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCadddrugBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCalldrugBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcadiagnosismodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyNewBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetDrugsTypeBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetMoBanBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetcycfBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetcyypBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBChistorycfBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicinventoryBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescriptionconfiggetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCremovedrugBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCQuickReplyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCgettemplatelistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.remind.QBCGetJkTxlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCGetBiaoBenBody_srm;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCJcJyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCYQBody_srm;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyStaffBody;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCBinLiBody;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCRecordsgetBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCCaptchasendBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCGrantloginBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCPicBody;
import com.ak.zjjk.zjjkqbc.activity.login.forgetpassword.QBCPowloginBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDDFaHuBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGeDinDanDataBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGetorgFsrBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCTraceBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuLiuBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuLiuTpBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCYjtBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCGetPinJiaListBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCXiuGaiBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCBindBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCadatacheckBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCallowcfgcheckBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCanshuBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCheckfaceBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCGrantBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCQrcodeBuildBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCQrcodeBuildBodyLong;
import com.ak.zjjk.zjjkqbc.activity.main.QBCTodocountBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCpmscanlistBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsaveTravelBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfanganBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCusergetcountBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCAppinterveneBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCInterveneBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetJianCeListBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetheadBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetjianceDataBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCJiaqianhzBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCgetTDysBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCgetTuanDuiBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.QBCLvYueBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGeTuanDuiBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGeianMingBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGetJIGouBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGetTuanDui;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryFdsAreaDictBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanJieBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanjBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCfindPageBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCgetReferralStateBody;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCCApwdBody;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLisBLBody;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMIMA_jyBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMiMaupdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCResetBySmsBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCSetUpdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCUpdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCUserupdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCAddMYTuanDuibody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyAllYishengBody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCdelMYTuanDuibody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCGetDaiBanListBody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCGetExpiredRenewSignListBody;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCGetQianYue_typeBody;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCgetContractListBody;
import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCYAoPingBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCHuanZheBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungFwBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungSLBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCroomConfigBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCFenXianBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCSaiXuanBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCShuFanBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCgetmanbingBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCBaoCungBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCGWlistBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCGetMbBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCMBISBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCchronicpatientBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCchronicpatientsearchBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCcrowdlistBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCdiseasepatientsBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBClabeljudgeshowBody;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCMyGetPinJiaBody;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCMyhuifu;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCChronicplanBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanconfiguremodifyBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlansencegetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanuseraddALLBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanuseraddBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanusergetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanusersimplelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCStafflistByStaffTypeBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserpreviewlistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserscenelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCEventpagelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCJianChaPDFBean_sey;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCMonitorguidgetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBChs_srmBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCGetzljl_bdhsBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYan;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanMiXiVBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCYongyaoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuYuanYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZljlDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCHisBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJianChaPDFBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanChaSETBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanYanSETBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMZPDFBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMenZhenSetBodt;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCPDFBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCShenertongBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZY_JIanYan;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanSetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCCheckBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCRuyuanBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCBQRemoveBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCGetBiaoQianlistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCHZIdBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCTJBQHZPatientBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCXgbc_BQBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBC_BQmodifyBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCpatientBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCFuwubaoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCFwBaoBenan;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCJieYueBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientappointBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientidBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientidCardNoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsaveBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPmcanceljionBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPmdprelationshipBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCRemoveFuWuBao;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCUserpucountBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCrefuseReleaseApplyBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.GetDanAnIdBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCQuestionaireaddsendBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUsersplistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCpmpatientlistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddChatBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddMassBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.bean.QBCHuiFuBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaDataBody;
import com.ak.zjjk.zjjkqbc.activity.setpaiban.QBCschedulingBody;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBody;
import com.ak.zjjk.zjjkqbc.activity.studio.PrescriptionBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCAddOrUpdataBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCAdmissionsBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDecryptBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDetailsGetBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCFwglUidBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCJzShiJIanListBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCModifyFwglBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenZhenListBody;
import com.ak.zjjk.zjjkqbc.activity.studio.WzfinishBody;
import com.ak.zjjk.zjjkqbc.activity.studio.deathinfo.GetDeathMemberByTeamBody;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCDataurgetBody;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCFindOneByIdBody;
import com.ak.zjjk.zjjkqbc.activity.studio.hangyezixun.QBCZiXungBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCGetmanbingslBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCqfLslistBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCheckpagelistBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCRefuseSignApplyBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdateFauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdate_Tongguo_FauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionaddBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionreviewBody;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCTuiFei_qxBody;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCTuiFei_sqBean;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCGetYaoPinNOBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCSXZZBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYaoPinNOModifyBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYaoPinNOaddBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCgetYaoPinNOListBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCAddWJBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCDelWJBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetCountBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetLishieduBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJDatalistBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJMYBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJToplistBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJdetaiBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCConfigListBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCPaiBanDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCQCXZ_saveBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXiaJiJiGuBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXieZuoJiGuBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCcoopVideoClinicParticipantBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdetailListBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCgetDzblBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCOnIdBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCShiPinListBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecgetBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecmodifyBody;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCDelMyXJBody;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCGetXJDatalistBody;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaXIngBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCOrderCountBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCacheckBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasealaddBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasetNoSecretBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCaupdatePasswordBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCloseCaBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistByIdBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistByuidBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistaddBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCQvXiaoBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCHuLuehlBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCMenZHeninfoBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCPlangetBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCReportarchiveBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCReportplanBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCStatisticsBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_hospital_patientBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_staff_listGrantBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.config.ReportRequest;
import com.ak.zjjk.zjjkqbc.pop.DictNameBean;
import com.ak.zjjk.zjjkqbc.pop.QBCAreaBody;
import com.ak.zjjk.zjjkqbc.pop.QBCShopBody;
import com.ak.zjjk.zjjkqbc.third.cos.QBCUpLoadBody;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface QBCApiServer {

    /**
     * This is the only method tagged Host-Type uba rather than microservices, so that header value
     * is what sets this route apart from every other method here. The body is a List of
     * ReportRequest, so it is serialized as an array rather than an object. An empty list still
     * produces a request.
     */
    @Headers({"Content-Type: application/json", "Host-Type:uba"})
    @POST("report/batch")
    Observable<QBCHttpResult<Object>> reportbatch(@Body List<ReportRequest> reportBody, @HeaderMap Map<String, Object> map);

    /**
     * Sends a QBCWuLiuBody to the express/express route. The trace method further down posts to
     * the trace sub-route under the same prefix but takes its own QBCTraceBody, so a body built
     * for one cannot be passed to the other.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("express/express")
    Observable<QBCHttpResult<Object>> express(@Body QBCWuLiuBody qbcWuLiuBody, @HeaderMap Map<String, Object> map);

    /**
     * The whole route comes from the caller's string. With encoded = true, Retrofit inserts that
     * string without escaping it, so a value of a/b/c becomes three path segments instead of
     * a%2Fb%2Fc. Retrofit matches parameters by annotation rather than position, so the body may
     * follow the header map.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("{path}")
    Observable<QBCHttpResult<Object>> yjt_xd(@Path(value = "path", encoded = true) String url, @HeaderMap Map<String, Object> map, @Body QBCYjtBody qbcYjtBody);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("{path}")
    Observable<QBCHttpResult<Object>> file_upload(@Path(value = "path", encoded = true) String url, @HeaderMap Map<String, Object> map, @Body QBCUpLoadBody qbcUpLoadBody);

    /**
     * Shares the express/express prefix with the express method above but posts a QBCTraceBody to
     * the trace sub-route. The method signature keeps the two body classes from being swapped.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("express/express/trace")
    Observable<QBCHttpResult<Object>> trace(@Body QBCTraceBody qbcTraceBody, @HeaderMap Map<String, Object> map);

    /**
     * A login route under uaa/auth that takes QBCLoginBody. powlogin and grantlogin reach
     * different login routes with their own body classes, so each login flow chooses its method
     * rather than varying one body.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/sms/captcha/login")
    Observable<QBCHttpResult<Object>> captchalogin(@Body QBCLoginBody qbcLoginBody, @HeaderMap Map<String, Object> map);

    //用户获取版本信息
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/terminal/version/check")
    Observable<QBCHttpResult<Object>> getVersionInfo(@Body QBCAppVersionCfgBody qbcAppVersionCfgBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCGetdialogueBody is also the body of getdialogue, fwdlist, wdflag and planuserlistbd. A
     * field added to that class is therefore sent on all five routes, which span the urm-consult
     * and urm-special services.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/video/message")
    Observable<QBCHttpResult<Object>> videomessage(@Body QBCGetdialogueBody qbcGetdialogueBody, @HeaderMap Map<String, Object> map);

    /**
     * The body is the bare QBCBaseBody. The same type is sent by userget, getBiaoQianlist_,
     * appget, logout, tokenrefresh, platformtokenget, abnormallast, getOpenFlag and
     * userlistTenantUser, ten methods in all, so changing QBCBaseBody changes every one of those
     * requests.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("micro-app/business/app/list/all")
    Observable<QBCHttpResult<Object>> wyyall(@Body QBCBaseBody qbcWyyBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCWyyBody is shared by wyystaffhis, wyystaffpt, wyydepthis and staffgetdept, which reach
     * both the urm-convenient and uaa services. One filled object can be posted to any of the
     * four, and the caller picks the service by picking the method.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/his/staff/findPage")
    Observable<QBCHttpResult<Object>> wyystaffhis(@Body QBCWyyBody qbcWyyBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes the same QBCWyyBody as wyystaffhis but posts it under uaa/manage/user/staff, so the
     * staff list comes from the uaa route instead of the urm-convenient his route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/list")
    Observable<QBCHttpResult<Object>> wyystaffpt(@Body QBCWyyBody qbcWyyBody, @HeaderMap Map<String, Object> map);

    /**
     * The single-staff counterpart of wyystaffpt under the same uaa/manage/user/staff prefix. It
     * takes a separate QBCWyyStaffBody, so the list call and the get call are built from different
     * objects.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/get")
    Observable<QBCHttpResult<Object>> wyystaffget(@Body QBCWyyStaffBody qbcWyyStaffBody, @HeaderMap Map<String, Object> map);

    /**
     * The third route fed by QBCWyyBody, here the urm-convenient appointment department
     * configuration. The request carries nothing except that body and the headers.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/appointment/config/dept/config")
    Observable<QBCHttpResult<Object>> wyydepthis(@Body QBCWyyBody qbcWyyBody, @HeaderMap Map<String, Object> map);

    //获取图片验证码
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/captcha/graphic/get")
    Observable<QBCHttpResult<Object>> getAsync(@Body QBCPicBody qbcPicBody, @HeaderMap Map<String, Object> map);

    //短信验证码
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/phone/captcha/send")
    Observable<QBCHttpResult<Object>> captchasend(@Body QBCCaptchasendBody qbcCaptchasendBody, @HeaderMap Map<String, Object> map);

    //校验图片验证码
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/captcha/graphic/check")
    Observable<QBCHttpResult<Object>> checkAsync(@Body QBCPicBody qbcPicBody, @HeaderMap Map<String, Object> map);

    /**
     * A login posted to uaa/auth/login with QBCPowloginBody. Its route and body class differ from
     * both captchalogin and grantlogin.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/login")
    Observable<QBCHttpResult<Object>> powlogin(@Body QBCPowloginBody qbcPowloginBody, @HeaderMap Map<String, Object> map);

    /**
     * The first of many urm-special/plan/user routes. Most of them take their own body class, but
     * planuserget, planuserremove and planuserstop all share QBCPlanusergetBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/service/list")
    Observable<QBCHttpResult<Object>> userservicelist(@Body QBCUserservicelistBody qbcUserservicelistBody, @HeaderMap Map<String, Object> map);

    /**
     * getBQHZ posts a QBCHZIdBody to this same urm-special/user/patient/simple/get route. The
     * server therefore receives whichever of the two body shapes the caller chose, and the method
     * name alone decides which.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/simple/get")
    Observable<QBCHttpResult<Object>> patientsimpleget(@Body QBCPatientsimplegetBody qbcPatientsimplegetBody, @HeaderMap Map<String, Object> map);

    /**
     * A urm-consult route that takes QBCGoodskeywordBody. Like every method here it returns the
     * untyped result, so the caller has to unpack whatever map comes back.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/goods/keyword/map")
    Observable<QBCHttpResult<Object>> goodskeyword(@Body QBCGoodskeywordBody qbcGoodskeywordBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the zj-infra/external prefix, which it shares with externalparmget, the CA doctor
     * routes and the physic routes. QBCCallowcfgcheckBody is used by this method alone.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/allow/cfg/check")
    Observable<QBCHttpResult<Object>> allowcfgcheck(@Body QBCCallowcfgcheckBody qbcCallowcfgcheckBody, @HeaderMap Map<String, Object> map);

    /**
     * The body is QBCCanshuBody, and no other method in this interface takes that class. The route
     * is the zj-infra external parameter get.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/parm/get")
    Observable<QBCHttpResult<Object>> externalparmget(@Body QBCCanshuBody qbcPatientsimplegetBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCPinJiaDataBody also feeds GetPinJiaData, which reads from
     * zj-infra/external/appraiseRecord/findOne instead of this urm-consult appraise route. The
     * same object works for both.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/appraise/get")
    Observable<QBCHttpResult<Object>> getpjgetData(@Body QBCPinJiaDataBody qbcPinJiaDataBody, @HeaderMap Map<String, Object> map);

    /**
     * The list counterpart of getpjgetData on the urm-consult appraise routes. Replies to
     * appraisals go through yiShenHuiFu on the appraise/reply route with a QBCHuiFuBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/appraise/doctor/list")
    Observable<QBCHttpResult<Object>> getpjList(@Body QBCPinJiaBody qbcPinJiaBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads from the urm-special/doctor/td routes. The counts for the same area come from
     * tddowcount and tdallpowcount, which take QBCTodocountBody instead of QBCGetDaiBanListBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/td/dod/list")
    Observable<QBCHttpResult<Object>> getDaiBanList(@Body QBCGetDaiBanListBody qbcGetDaiBan, @HeaderMap Map<String, Object> map);

    /**
     * Shares QBCTodocountBody with tdallpowcount. The two differ only in their route (dow/count
     * versus all/pow/count), so one body object can be sent to both.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/td/dow/count")
    Observable<QBCHttpResult<Object>> tddowcount(@Body QBCTodocountBody qbcTodocountBody, @HeaderMap Map<String, Object> map);

    /**
     * The second count route for QBCTodocountBody. Both counts come back as the same untyped
     * result type, so the caller tells them apart only by which method it called.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/td/all/pow/count")
    Observable<QBCHttpResult<Object>> tdallpowcount(@Body QBCTodocountBody qbcTodocountBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCCheckfaceBody to urm-special/familysign. The result has no typed flag, so any match
     * outcome must be read out of the Object payload.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/familysign/getCheckFaceIsMatched")
    Observable<QBCHttpResult<Object>> checkFace(@Body QBCCheckfaceBody qbcCheckfaceBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCYungSLBody is sent by getyunONe, getyunnum and YungSL to three routes: urm-consult
     * doctor/config/one, urm-prescribe prescribe/master/num and urm-consult
     * consult/details/status/count.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/doctor/config/one")
    Observable<QBCHttpResult<Object>> getyunONe(@Body QBCYungSLBody qbcYungSLBody, @HeaderMap Map<String, Object> map);

    /**
     * A CA route under zj-infra/external/ca. The CA doctor routes further down (cadoctorgetByUser,
     * setNoSecret, caupdatePassword, capasswordcheck) each take their own body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/data/getSign")
    Observable<QBCHttpResult<Object>> dataurget(@Body QBCDataurgetBody qbcDataurgetBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts to the urm-special/shared/chronic/disease area, like diseasepatients, but with its own
     * QBCGetmanbingslBody. The count call and the patient-list call are therefore built
     * separately.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/shared/chronic/disease/send/count")
    Observable<QBCHttpResult<Object>> getmanbingsl(@Body QBCGetmanbingslBody qbcGetmanbingslBody, @HeaderMap Map<String, Object> map);

    /**
     * The second user of QBCYungSLBody, aimed here at urm-prescribe instead of urm-consult, so the
     * same object reaches two services.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/master/num")
    Observable<QBCHttpResult<Object>> getyunnum(@Body QBCYungSLBody qbcYungSLBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes QBCPlanuseraddBody, the class that planuseradd and planusermodify also send. A body
     * filled for a plan-user call can therefore also be posted to this urm-edu alert route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/edu/alert/get")
    Observable<QBCHttpResult<Object>> alertget(@Body QBCPlanuseraddBody qbcPlanuseraddBody, @HeaderMap Map<String, Object> map);

    /**
     * Lives under urm-edu/v2/content, like getcaspData. The two v2 content routes take different
     * body classes (QBCZiXungBody here, QBCczspBody there).
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/v2/content/information/simple/list")
    Observable<QBCHttpResult<Object>> getzixungList(@Body QBCZiXungBody qbcZiXungBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages urm-familysign/fdsTeamMemberRec. getMemberList reaches another route of the same
     * resource, getMemberList, with a QBCGetTuanDui body.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamMemberRec/findPage")
    Observable<QBCHttpResult<Object>> getTD_ys(@Body QBCgetTDysBody qbcgetTDysBody, @HeaderMap Map<String, Object> map);

    /**
     * The companion of getmanbingsl on the urm-special shared chronic disease routes, with its own
     * QBCdiseasepatientsBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/shared/chronic/disease/all/patients")
    Observable<QBCHttpResult<Object>> diseasepatients(@Body QBCdiseasepatientsBody qbcdiseasepatientsBody, @HeaderMap Map<String, Object> map);

    /**
     * A current-user route under uaa/auth that sends only the base fields of QBCBaseBody. Anything
     * that identifies the caller therefore has to travel in those fields or in the header map.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/current/user/get")
    Observable<QBCHttpResult<Object>> userget(@Body QBCBaseBody qbcPatiensAddBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCTJBQHZPatientBody to user/lm/add/patient. addBQ_HZ is a different route
     * (user/label/add/patient) with a QBCpatientBody, so the two calls cannot stand in for each
     * other.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/lm/add/patient")
    Observable<QBCHttpResult<Object>> addbqhzpatient(@Body QBCTJBQHZPatientBody qbctjbqhzPatientBody, @HeaderMap Map<String, Object> map);

    //标签管理列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/label/manage/list")
    Observable<QBCHttpResult<Object>> getBiaoQianlist(@Body QBCGetBiaoQianlistBody qbcGetBiaoQianlistBody, @HeaderMap Map<String, Object> map);

    //标签数量
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/label/count")
    Observable<QBCHttpResult<Object>> getBiaoQianlist_(@Body QBCBaseBody qbcBaseBody, @HeaderMap Map<String, Object> map);

    //标签删除
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/ld/remove")
    Observable<QBCHttpResult<Object>> qb_remove(@Body QBCBQRemoveBody qbcBQRemoveBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes QBCHZIdBody, the same class getBQHZ posts to the patient simple-get route, so one id
     * object built here can drive both calls.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/label/set/list")
    Observable<QBCHttpResult<Object>> BQHZID(@Body QBCHZIdBody qbcGetBiaoQianlistBody, @HeaderMap Map<String, Object> map);

    //标签修改
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/ld/modify")
    Observable<QBCHttpResult<Object>> BQ_modify(@Body QBC_BQmodifyBody qbc_bQmodifyBody, @HeaderMap Map<String, Object> map);

    /**
     * Adds through urm-special/user/label/add. The neighbouring label routes (manage list, count,
     * ld/remove, ld/modify) each take their own body class, except the count route, which sends
     * the bare QBCBaseBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/label/add")
    Observable<QBCHttpResult<Object>> xgbc_BQ(@Body QBCXgbc_BQBody qbcXgbc_bQBody, @HeaderMap Map<String, Object> map);

    //获取患者
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/get")
    Observable<QBCHttpResult<Object>> getMB_BaoCung(@Body QBCGetMbBody qbcGetMbBody, @HeaderMap Map<String, Object> map);

    /**
     * Shares QBCPmdprelationshipBody with pmdprelationship, which posts it to
     * urm-special/doctor/pm/dp/relationship instead of this urm-familysign route. The caller picks
     * the service by picking the method.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/serviceRelationship")
    Observable<QBCHttpResult<Object>> jiaqianserviceRelationship(@Body QBCPmdprelationshipBody qbcPmdprelationshipBody, @HeaderMap Map<String, Object> map);

    //保存慢病患者
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/chronic/save")
    Observable<QBCHttpResult<Object>> MB_BaoCung(@Body QBCBaoCungBody qbcBaoCungBody, @HeaderMap Map<String, Object> map);

    /**
     * The risk-screen list under urm-special/chronic. MB_GetGwLIst reaches the plain screen/list
     * route with a QBCGWlistBody instead.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/riskscreen/list")
    Observable<QBCHttpResult<Object>> getShaiXuan(@Body QBCSaiXuanBody qbcSaiXuanBody, @HeaderMap Map<String, Object> map);

    /**
     * The body is a bare List of String, so it is sent as an array of strings rather than an
     * object. cancel_list hits the singular dict/list route on the same prefix with a DictNameBean
     * object instead.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/basic/dicts/list")
    Observable<QBCHttpResult<Object>> MB_GetJiBing(@Body List<String> qbcSaiXuanBody, @HeaderMap Map<String, Object> map);

    /**
     * The plain screen list route, with QBCGWlistBody. See getShaiXuan for the risk-screen variant
     * under the same urm-special/chronic prefix.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/screen/list")
    Observable<QBCHttpResult<Object>> MB_GetGwLIst(@Body QBCGWlistBody qbcGeMbBody, @HeaderMap Map<String, Object> map);

    /**
     * One of three routes fed by QBCPlanusergetBody, together with planuserget and planuserstop.
     * The same object can be read, stopped or removed depending only on the method called.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/remove")
    Observable<QBCHttpResult<Object>> planuserremove(@Body QBCPlanusergetBody qbcPlanusergetBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads chronic plan counts from urm-special/chronic/plan/count/list. QBCChronicplanBody is
     * used by this method alone.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/plan/count/list")
    Observable<QBCHttpResult<Object>> chronicplanlist(@Body QBCChronicplanBody qbcGeMbBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes QBCQuestionaireaddsendBody, the class questionaireaddsend posts to urm-edu. Here the
     * same object goes to the urm-special plan/utd/exec route, so one body serves both services.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/utd/exec")
    Observable<QBCHttpResult<Object>> planutdexec(@Body QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody, @HeaderMap Map<String, Object> map);

    /**
     * The grade list under urm-special/chronic. The followup and estimate lists that follow come
     * from the separate urm-chronic service.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/grade/list")
    Observable<QBCHttpResult<Object>> getmanbing_list(@Body QBCgetmanbingBody qbcGetMbBody, @HeaderMap Map<String, Object> map);

    //获取随访列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-chronic/chronic/followup/list")
    Observable<QBCHttpResult<Object>> getshufan_list(@Body QBCShuFanBody qbcShuFanBody, @HeaderMap Map<String, Object> map);

    /**
     * The estimate list on the urm-chronic service, next to the followup list just above. The two
     * take separate body classes, QBCFenXianBody and QBCShuFanBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-chronic/chronic/estimate/list")
    Observable<QBCHttpResult<Object>> getfenxian_list(@Body QBCFenXianBody qbcFenXianBody, @HeaderMap Map<String, Object> map);

    /**
     * The search route under urm-special/chronic/patient. It takes its own
     * QBCchronicpatientsearchBody, while chronicpatientapplist uses QBCchronicpatientBody for the
     * app list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/patient/search/list")
    Observable<QBCHttpResult<Object>> chronicsearchlist(@Body QBCchronicpatientsearchBody qbcchronicpatientsearchBody, @HeaderMap Map<String, Object> map);

    /**
     * The app-list route for chronic patients. See chronicsearchlist for the search route on the
     * same prefix.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/patient/app/list")
    Observable<QBCHttpResult<Object>> chronicpatientapplist(@Body QBCchronicpatientBody qbcchronicpatientBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists plan users through the simple/list route with QBCPlanusersimplelistBody. planuserget
     * uses QBCPlanusergetBody instead, so a list body cannot be reused for the get call.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/simple/list")
    Observable<QBCHttpResult<Object>> planusersimplelist(@Body QBCPlanusersimplelistBody qbcPlanusersimplelistBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads a scene from urm-special/plan/configure. configureapplist, configurecrowdlist and
     * configuremodify cover the other configure routes, each with a different body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/configure/scene/get")
    Observable<QBCHttpResult<Object>> configuresceneget(@Body QBCPlansencegetBody qbcPlanusersimplelistBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes the ALL variant of the plan-user body, QBCPlanuseraddALLBody. That class is distinct
     * from the QBCPlanuseraddBody used by planuseradd and planusermodify.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/his/add")
    Observable<QBCHttpResult<Object>> userhisadd(@Body QBCPlanuseraddALLBody qbcPlanuseraddALLBody, @HeaderMap Map<String, Object> map);

    /**
     * Shares QBCPlanusergetBody with planuserremove and planuserstop, so the same object can first
     * be fetched through this method and then passed to either of those routes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/get")
    Observable<QBCHttpResult<Object>> planuserget(@Body QBCPlanusergetBody qbcPlanusergetBody, @HeaderMap Map<String, Object> map);

    /**
     * The modify route takes the same QBCPlanuseraddBody as planuseradd, so an object filled for
     * adding can be resent here after changes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/modify")
    Observable<QBCHttpResult<Object>> planusermodify(@Body QBCPlanuseraddBody qbcPlanuseraddALLBody, @HeaderMap Map<String, Object> map);

    /**
     * The duplicate-patient list under plan/user. QBCHuanZheBody is used by this method alone.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/duplicate/patient/list")
    Observable<QBCHttpResult<Object>> qbc_huanzhe(@Body QBCHuanZheBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * The sp list for plan users, with QBCUsersplistBody. userservicelist and userscenelist are
     * the sibling plan/user list routes, each with its own class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/sp/list")
    Observable<QBCHttpResult<Object>> usersplist(@Body QBCUsersplistBody qbcUsersplistBody, @HeaderMap Map<String, Object> map);

    //查询部门科室
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/app/dept/get/dept/group")
    Observable<QBCHttpResult<Object>> get_dept_group(@Body QBC_dept_groupBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes QBC_dept_groupBody like get_dept_group but posts it to uaa/manage/user/staff rather
     * than zj-infra, so one department query object serves both routes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/listBizDept")
    Observable<QBCHttpResult<Object>> listBizDept(@Body QBC_dept_groupBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * Counts under plan/user/pu with QBCUserpucountBody. No other method takes that class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/pu/count")
    Observable<QBCHttpResult<Object>> userpucount(@Body QBCUserpucountBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCorgmanagegetBody is also the body of deptslist, which posts to
     * zj-infra/external/app/dept/depts/list. Both methods are zj-infra external app routes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/app/dict/org/manage/get")
    Observable<QBCHttpResult<Object>> orgmanageget(@Body QBCorgmanagegetBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * Sends QBCUserpreviewlistBody to the plan/user preview list. No other method takes that
     * class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/preview/list")
    Observable<QBCHttpResult<Object>> userpreviewlist(@Body QBCUserpreviewlistBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes QBCUserscenelistBody, the same class userscenelist sends to plan/user/scene/list, so
     * one scene query object serves both the configure route and the user route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/configure/app/list")
    Observable<QBCHttpResult<Object>> configureapplist(@Body QBCUserscenelistBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * The crowd list under plan/configure, with QBCcrowdlistBody, which no other method uses.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/configure/crowd/list")
    Observable<QBCHttpResult<Object>> configurecrowdlist(@Body QBCcrowdlistBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * Writes a plan configuration with QBCPlanconfiguremodifyBody. configuresceneget reads a scene
     * from the same configure area with a different body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/configure/modify")
    Observable<QBCHttpResult<Object>> configuremodify(@Body QBCPlanconfiguremodifyBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * The first urm-his/radar route. exam, medical, out, ruyuan and check also live under radar,
     * but they take QBCCheckBody or QBCRuyuanBody instead of QBCgetheadBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/hospital/head")
    Observable<QBCHttpResult<Object>> gethead(@Body QBCgetheadBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * The count partner of planusersendlist. Each takes its own send body class:
     * QBCsendfangancountBody here and QBCsendfanganBody there.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/send/count")
    Observable<QBCHttpResult<Object>> planusersendcount(@Body QBCsendfangancountBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * The visit-guide list under urm-edu/v2/content, a sibling of getzixungList. getop_list reads
     * the content/vgc list with a QBCTopListBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/v2/content/visitguide/simple/list")
    Observable<QBCHttpResult<Object>> getcaspData(@Body QBCczspBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * The list partner of planusersendcount on the plan/user/send routes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/send/list")
    Observable<QBCHttpResult<Object>> planusersendlist(@Body QBCsendfanganBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads visit info from urm-his/clean. QBCMenZHeninfoBody is used by this method alone.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clean/his/visit/info")
    Observable<QBCHttpResult<Object>> menzhen_info(@Body QBCMenZHeninfoBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCsaveTravelBody feeds four urm-medical serviceOrder routes: getUserProgressOrder,
     * checkCode, getTravelEntity and saveTravel. One object can therefore be passed through all of
     * them.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/getUserProgressOrder")
    Observable<QBCHttpResult<Object>> getUserProgressOrder(@Body QBCsaveTravelBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * The second serviceOrder route for QBCsaveTravelBody. The method has no other parameter, so
     * any code to be checked must travel inside that object.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/checkCode")
    Observable<QBCHttpResult<Object>> checkCode(@Body QBCsaveTravelBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads the travel entity with the same QBCsaveTravelBody class that saveTravel writes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/getTravelEntity")
    Observable<QBCHttpResult<Object>> getTravelEntity(@Body QBCsaveTravelBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCMonitorguidgetBody is shared by monitorguidget, statuescaleget and monitorlist, all on
     * zj-hrdc/external/app/monitor. One object can therefore request the guide, the status scale
     * and the list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-hrdc/external/app/monitor/guid/get/all")
    Observable<QBCHttpResult<Object>> monitorguidget(@Body QBCMonitorguidgetBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * The status-scale route for the shared QBCMonitorguidgetBody; see monitorguidget.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-hrdc/external/app/monitor/statue/scale/get")
    Observable<QBCHttpResult<Object>> statuescaleget(@Body QBCMonitorguidgetBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    /**
     * The ICD dictionary list. cancellionlist sends the same QBCDictlistBody to urm-prescribe, so
     * this class serves two services.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/icd/dict/list")
    Observable<QBCHttpResult<Object>> dictlist(@Body QBCDictlistBody qbc_dept_groupBody, @HeaderMap Map<String, Object> map);

    //省市名称
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/area/low/list")
    Observable<QBCHttpResult<Object>> arealist(@Body QBCAreaBody qbcAreaBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads from the urm-familysign renew-remind resource with QBCGetExpiredRenewSignListBody,
     * which no other method takes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsRenewRemindRec/getExpiredRenewSignList")
    Observable<QBCHttpResult<Object>> getExpiredRenewSignList(@Body QBCGetExpiredRenewSignListBody qbcGetExpiredRenewSignListBody, @HeaderMap Map<String, Object> map);

    /**
     * A resource route under uaa/auth that takes the bare QBCBaseBody, one of ten methods using
     * that class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/resource/app/get")
    Observable<QBCHttpResult<Object>> appget(@Body QBCBaseBody qbcBaseBody, @HeaderMap Map<String, Object> map);

    /**
     * A password update under uaa/auth/password. resetBySms and MIMA_jy are the other two password
     * routes, and each has its own body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/password/update")
    Observable<QBCHttpResult<Object>> MiMaupdate(@Body QBCMiMaupdateBody qbcMiMaupdateBody, @HeaderMap Map<String, Object> map);

    /**
     * Fetches a single monitor record from zj-hrdc/external/app/monitor/get. It sits next to the
     * routes that share QBCMonitorguidgetBody, but takes QBCgetjianceDataBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-hrdc/external/app/monitor/get")
    Observable<QBCHttpResult<Object>> getjianceData(@Body QBCgetjianceDataBody qbcgetjianceDataBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCDecryptBody to a urm-consult doctor config route. Whatever it decrypts comes back
     * inside the untyped payload.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/doctor/config/desensitizationDecrypt")
    Observable<QBCHttpResult<Object>> desensitizationDecrypt(@Body QBCDecryptBody qbcgetjianceDataBody, @HeaderMap Map<String, Object> map);

    //扫码授权
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/scan/bind")
    Observable<QBCHttpResult<Object>> PCbind(@Body QBCBindBody qbcBindBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCStafflistByStaffTypeBody is shared with stafflistByStaffType. This route is
     * uaa/user/staff, while that one is uaa/manage/user/staff.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/user/staff/listByOrg")
    Observable<QBCHttpResult<Object>> stafflistByOrg(@Body QBCStafflistByStaffTypeBody qbcStafflistByStaffTypeBody, @HeaderMap Map<String, Object> map);

    /**
     * The second route for QBCStafflistByStaffTypeBody, under the manage prefix.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/listByStaffType")
    Observable<QBCHttpResult<Object>> stafflistByStaffType(@Body QBCStafflistByStaffTypeBody qbcStafflistByStaffTypeBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads label info from urm-familysign/fdsLabelCurrentRec. getAlternations reads the same
     * resource with a QBCgetContractListBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsLabelCurrentRec/getLabelInfo")
    Observable<QBCHttpResult<Object>> getLabelInfo(@Body QBCFuwubaoBody qbcFuwubaoBody, @HeaderMap Map<String, Object> map);

    /**
     * The urm-special/doctor/pm prefix has scan-list, patient-list, cancel/join and
     * dp/relationship routes, and each is reached through its own method and body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/pm/scan/list")
    Observable<QBCHttpResult<Object>> pmscanlist(@Body QBCpmscanlistBody qbcpmscanlistBody, @HeaderMap Map<String, Object> map);

    /**
     * The patient-list route under doctor/pm, with QBCpmpatientlistBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/pm/patient/list")
    Observable<QBCHttpResult<Object>> pmpatientlist(@Body QBCpmpatientlistBody qbcpmpatientlistBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCGrantBody is shared with cancelGrant, so the object used to grant a scan can be resent to
     * cancel it.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/scan/grant")
    Observable<QBCHttpResult<Object>> grant(@Body QBCGrantBody qbcGrantBody, @HeaderMap Map<String, Object> map);

    /**
     * The cancel counterpart of grant, posting the same QBCGrantBody to uaa/auth/scan/cancelGrant.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/scan/cancelGrant")
    Observable<QBCHttpResult<Object>> cancelGrant(@Body QBCGrantBody qbcGrantBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCGetWJToplistBody goes to two urm-edu/edu/basic routes: option/list here and list in
     * getWJToplist.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/edu/basic/option/list")
    Observable<QBCHttpResult<Object>> getxjpop(@Body QBCGetWJToplistBody qbcGetWJToplistBody, @HeaderMap Map<String, Object> map);

    /**
     * The list route on urm-edu/edu/basic that shares its body class with getxjpop.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/edu/basic/list")
    Observable<QBCHttpResult<Object>> getWJToplist(@Body QBCGetWJToplistBody qbcGetWJToplistBody, @HeaderMap Map<String, Object> map);

    //删除问卷
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/custom/questionnaire/remove/platform")
    Observable<QBCHttpResult<Object>> DelWJ(@Body QBCDelWJBody qbcDelWJBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCDelMyXJBody is sent to two routes: remove/platform here and the plain remove route in
     * OFFremove. The questionnaire pair DelWJ and OFfDelWJ follows the same pattern with
     * QBCDelWJBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/health/information/remove/platform")
    Observable<QBCHttpResult<Object>> removeSXJ(@Body QBCDelMyXJBody qbcDelWJBody, @HeaderMap Map<String, Object> map);

    /**
     * The non-platform removal route for health information, with the same body class as
     * removeSXJ.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/health/information/remove")
    Observable<QBCHttpResult<Object>> OFFremove(@Body QBCDelMyXJBody qbcDelWJBody, @HeaderMap Map<String, Object> map);

    //删除问卷
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/custom/questionnaire/remove")
    Observable<QBCHttpResult<Object>> OFfDelWJ(@Body QBCDelWJBody qbcDelWJBody, @HeaderMap Map<String, Object> map);

    /**
     * A count under urm-edu/send/messages. getLishiedu lists the same message area with its own
     * body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/send/messages/edu/count")
    Observable<QBCHttpResult<Object>> getCount(@Body QBCGetCountBody qbcGetWJToplistBody, @HeaderMap Map<String, Object> map);

    /**
     * The urm-convenient outpatient scheduling route. QBCschedulingBody is used by this method
     * alone.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/outpatient/scheduling")
    Observable<QBCHttpResult<Object>> scheduling(@Body QBCschedulingBody qbcSchedulingBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCGetWJMYBody to questionnaire/list/add. The plain questionnaire list comes from
     * getWJDatalist with a different class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/custom/questionnaire/list/add")
    Observable<QBCHttpResult<Object>> getXin20Data(@Body QBCGetWJMYBody qbcGetWJMYBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists urm-edu sent messages with QBCGetLishieduBody. getCount gives the count for the same
     * area.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/send/messages/list/edu")
    Observable<QBCHttpResult<Object>> getLishiedu(@Body QBCGetLishieduBody qbcGetLishieduBody, @HeaderMap Map<String, Object> map);

    /**
     * The health information list. GetXJNew20 uses the information/add/list route, and AddXJ the
     * batch/add route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/health/information/list")
    Observable<QBCHttpResult<Object>> getXJlistData(@Body QBCGetXJDatalistBody qbcGetXJDatalistBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages the urm-consult/work/schedule entries. The single-entry routes that follow take
     * QBCIdBean, and addOrUpdate takes QBCAddOrUpdataBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/work/schedule/page")
    Observable<QBCHttpResult<Object>> getjianzjiezheng(@Body QBCJzShiJIanListBody qbcJzShiJIanListBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCIdBean is the body of disabled_off, enable_ok, getDelete, getWzSj, findByPerformeId and
     * the three familysign findOne routes. One id object can therefore drive all eight methods.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/work/schedule/disabled")
    Observable<QBCHttpResult<Object>> disabled_off(@Body QBCIdBean qbc_idBean, @HeaderMap Map<String, Object> map);

    /**
     * The opposite of disabled_off on the same schedule resource. Both send the same QBCIdBean
     * shape.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/work/schedule/enable")
    Observable<QBCHttpResult<Object>> enable_ok(@Body QBCIdBean qbc_idBean, @HeaderMap Map<String, Object> map);

    /**
     * Deletes through work/schedule/delete with a QBCIdBean, like the enable and disable routes
     * beside it.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/work/schedule/delete")
    Observable<QBCHttpResult<Object>> getDelete(@Body QBCIdBean qbcJzShiJIanListBody, @HeaderMap Map<String, Object> map);

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root. If the base URL's
     * path is /api/, this request goes to /urm-consult/work/schedule/get on the same host, while
     * the sibling schedule routes go to /api/urm-consult/work/schedule/. With a base URL that has
     * no path, the two forms give the same result.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/urm-consult/work/schedule/get")
    Observable<QBCHttpResult<Object>> getWzSj(@Body QBCIdBean qbc_idBean, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCXuanJiaXIngBody to urm-edu/health/information/add/list, the information counterpart
     * of getXin20Data.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/health/information/add/list")
    Observable<QBCHttpResult<Object>> GetXJNew20(@Body QBCXuanJiaXIngBody qbcGetXinJiadDataBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCAddWJBody is posted by addWJ to questionnaire/batch/add and by AddXJ to
     * health/information/batch/add, so one batch object serves both kinds of content.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/custom/questionnaire/batch/add")
    Observable<QBCHttpResult<Object>> addWJ(@Body QBCAddWJBody qbcAddWJBody, @HeaderMap Map<String, Object> map);

    /**
     * The information batch-add route that shares QBCAddWJBody with addWJ.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/health/information/batch/add")
    Observable<QBCHttpResult<Object>> AddXJ(@Body QBCAddWJBody qbcAddWJBody, @HeaderMap Map<String, Object> map);

    /**
     * Adds through urm-recipe/api/prescription/jcjy. addJCJY_srm instead posts a QBCRepiceaddBody
     * to urm-prescribe/check/recipe/add.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-recipe/api/prescription/jcjy/add")
    Observable<QBCHttpResult<Object>> addJCJY(@Body QBCAddJcJyBody qbcAddJcJyBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as getJianYan_SET (urm-convenient/report/inspection/report) but with a
     * QBCJianYan body. The server receives whichever class the caller built.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/report/inspection/report")
    Observable<QBCHttpResult<Object>> report(@Body QBCJianYan qbcAddJcJyBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as getJianCha_SET, with QBCJianCaBody instead of QBCJyanChaSETBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/report/examine/report")
    Observable<QBCHttpResult<Object>> report_jc(@Body QBCJianCaBody qbcAddJcJyBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as getMZJY_PDF, which sends QBCMZPDFBody instead of QBCJianYanMiXiVBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/report/inspection/detail")
    Observable<QBCHttpResult<Object>> detail(@Body QBCJianYanMiXiVBody qbcAddJcJyBody, @HeaderMap Map<String, Object> map);

    /**
     * The urm-convenient outpatient cost route. getZuYuanData_Set is the hospitalized cost route,
     * with QBCZhuYuanDataBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/outpatient/cost")
    Observable<QBCHttpResult<Object>> getMenZhenData_Set(@Body QBCMenZhenSetBodt qbcAddJcJyBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads diagnosis info from urm-prescribe/api. byconsult reads diagnoses from urm-recipe with
     * a QBCByconsultBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/diagnosis/info")
    Observable<QBCHttpResult<Object>> BinLi_info(@Body QBCBinLiBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    //门诊列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/outpatient/list")
    Observable<QBCHttpResult<Object>> getmz_list(@Body QBCShenertongBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists alerts from urm-edu/edu/alert. The single-alert route, alertget, takes a plan-user
     * body instead.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/edu/alert/list")
    Observable<QBCHttpResult<Object>> getJkTxlist(@Body QBCGetJkTxlistBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    /**
     * The outpatient physic route on urm-convenient, with QBCYongyaoBody. The zj-infra physic list
     * routes use QBCPhysiclistBody instead.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/outpatient/physic")
    Observable<QBCHttpResult<Object>> physic(@Body QBCYongyaoBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    //住院列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/hospitalized/list")
    Observable<QBCHttpResult<Object>> getzy_list(@Body QBCZhuYuanSetBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads drug types from urm-prescribe with QBCgetDrugsTypeBody, which no other method takes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/type/getDrugsType")
    Observable<QBCHttpResult<Object>> getDrugsType(@Body QBCgetDrugsTypeBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    //获取签名
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsDoctorSignImageRec/findOne")
    Observable<QBCHttpResult<Object>> IS_QianMing(@Body QBCGeianMingBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    //保存签名
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsDoctorSignImageRec/save")
    Observable<QBCHttpResult<Object>> save_QianMing(@Body QBCGeianMingBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsBindingPublicHealth/findBindingId")
    Observable<QBCHttpResult<Object>> IS_GongWei(@HeaderMap Map<String, Object> map);

    /**
     * Adds to the collected drugs on urm-prescribe/api/collected. removedrug and collecteddrugs
     * are the remove and list routes there, each with its own body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/add/drug")
    Observable<QBCHttpResult<Object>> adddrug(@Body QBCadddrugBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    /**
     * The first zj-coop route in this interface. The coop scheduling date and time lists that
     * follow take QBCShiJianBody and QBCShiJianDataBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/doctor/config/list/detail")
    Observable<QBCHttpResult<Object>> config_list(@Body QBCdetailListBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    /**
     * The date list for coop scheduling. The time list in date_list_2 is a separate call with a
     * different body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coop/scheduling/date/list")
    Observable<QBCHttpResult<Object>> date_list(@Body QBCShiJianBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    /**
     * The time list for coop scheduling, with QBCShiJianDataBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coop/scheduling/time/list")
    Observable<QBCHttpResult<Object>> date_list_2(@Body QBCShiJianDataBody qbcBinLiBody, @HeaderMap Map<String, Object> map);

    /**
     * Another user of QBCGetdialogueBody; see videomessage for the full set.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/fwd/list")
    Observable<QBCHttpResult<Object>> fwdlist(@Body QBCGetdialogueBody qbcGetdialogueBody, @HeaderMap Map<String, Object> map);

    //排班数据
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/list")
    Observable<QBCHttpResult<Object>> PaiBan_Data(@Body QBCPaiBanDataBody qbcPaiBanDataBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as report, with QBCJyanYanSETBody as the body.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/report/inspection/report")
    Observable<QBCHttpResult<Object>> getJianYan_SET(@Body QBCJyanYanSETBody qbcJyanYanSETBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as report_jc, with QBCJyanChaSETBody as the body.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/report/examine/report")
    Observable<QBCHttpResult<Object>> getJianCha_SET(@Body QBCJyanChaSETBody qbcJyanChaSETBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads a sent-message detail from urm-edu with QBCWJdetaiBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/send/messages/get/detail")
    Observable<QBCHttpResult<Object>> WJdetail(@Body QBCWJdetaiBody qbcWJdetaiBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists collected drugs with QBCalldrugBody. getscyp pages the collected drugs from the
     * page/drug route with a QBCgetcyypBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/drugs")
    Observable<QBCHttpResult<Object>> collecteddrugs(@Body QBCalldrugBody qbcWJdetaiBody, @HeaderMap Map<String, Object> map);

    //取消问诊
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/cancel")
    Observable<QBCHttpResult<Object>> cancel(@Body QBCCancelBody qbcWJdetaiBody, @HeaderMap Map<String, Object> map);

    //获取问诊单
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/one/consultNo")
    Observable<QBCHttpResult<Object>> wenzhengetData(@Body QBCDetailsGetBody qbcWJdetaiBody, @HeaderMap Map<String, Object> map);

    //获取问诊单
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/get")
    Observable<QBCHttpResult<Object>> wenzhengetDataid(@Body QBCDetailsGetBody qbcWJdetaiBody, @HeaderMap Map<String, Object> map);

    //绑定房间
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/bind/room")
    Observable<QBCHttpResult<Object>> bindroom(@Body QBCBindroomBody qbcBindroomBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes no body, so Retrofit sends an empty POST body, and any filter has to be carried in the
     * header map.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/familysign/label/list")
    Observable<QBCHttpResult<Object>> getjqfl(@HeaderMap Map<String, Object> map);

    /**
     * QBCHisBody is used by this method alone, on the urm-convenient/his route. staffgetdept on
     * the same his prefix takes QBCWyyBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/his/pateintid")
    Observable<QBCHttpResult<Object>> getHIs(@Body QBCHisBody qbcHisBody, @HeaderMap Map<String, Object> map);

    /**
     * The examine PDF route. getJIanChanPDf_SEY and getJC_hs_rm reach other PDF-named
     * urm-convenient routes with their own body classes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/report/examine/pdf")
    Observable<QBCHttpResult<Object>> getJIanChanPDf(@Body QBCJianChaPDFBean qbcJianChaPDFBean, @HeaderMap Map<String, Object> map);

    /**
     * Reads from urm-edu/messages/receiver with QBCMessagesreceivergetBody, which no other method
     * takes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/messages/receiver/get")
    Observable<QBCHttpResult<Object>> messagesreceiverget(@Body QBCMessagesreceivergetBody qbcMessagesreceivergetBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCCheckBody also goes to the check method (radar/clinic/check), so one object serves both
     * exam and check.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/clinic/exam")
    Observable<QBCHttpResult<Object>> exam(@Body QBCCheckBody qbcCheckBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCRuyuanBody is shared by medical, out and ruyuan, three urm-his/radar routes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/clinic/medical")
    Observable<QBCHttpResult<Object>> medical(@Body QBCRuyuanBody qbcRuyuanBody, @HeaderMap Map<String, Object> map);

    /**
     * The modify route of zj-infra/external/appraiseRecord. GetPinJiaList and GetPinJiaData read
     * the same resource.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/appraiseRecord/modify")
    Observable<QBCHttpResult<Object>> XiuGaiPinJia(@Body QBCXiuGaiBody qbcRuyuanBody, @HeaderMap Map<String, Object> map);

    /**
     * The second of the three radar routes that take QBCRuyuanBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/hospital/out")
    Observable<QBCHttpResult<Object>> out(@Body QBCRuyuanBody qbcRuyuanBody, @HeaderMap Map<String, Object> map);

    //入院
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/hospital/medical/head")
    Observable<QBCHttpResult<Object>> ruyuan(@Body QBCRuyuanBody qbcRuyuanBody, @HeaderMap Map<String, Object> map);

    /**
     * Pushes a chat message through urm-consult with QBCPushmsgchatBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/push/message/chat")
    Observable<QBCHttpResult<Object>> pushmessagechat(@Body QBCPushmsgchatBody qbcPushmsgchatBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCroomConfigBody drives four urm-consult/room/config routes: get, close, online (getyzs_ok)
     * and offline (getyzs_off).
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/room/config/get")
    Observable<QBCHttpResult<Object>> roomconfigget(@Body QBCroomConfigBody qbcroomConfigBody, @HeaderMap Map<String, Object> map);

    /**
     * The close route for the shared QBCroomConfigBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/room/config/close")
    Observable<QBCHttpResult<Object>> roomconfigclose(@Body QBCroomConfigBody qbcroomConfigBody, @HeaderMap Map<String, Object> map);

    /**
     * The online route, paired with getyzs_off, which sends the same body to the offline route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/room/config/online")
    Observable<QBCHttpResult<Object>> getyzs_ok(@Body QBCroomConfigBody qbcroomConfigBody, @HeaderMap Map<String, Object> map);

    /**
     * The offline route, which sends the same QBCroomConfigBody as getyzs_ok.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/room/config/offline")
    Observable<QBCHttpResult<Object>> getyzs_off(@Body QBCroomConfigBody qbcroomConfigBody, @HeaderMap Map<String, Object> map);

    /**
     * The tenant grant login on uaa/auth/tenant, with QBCGrantloginBody. It is separate from
     * captchalogin and powlogin.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/tenant/grant/login")
    Observable<QBCHttpResult<Object>> grantlogin(@Body QBCGrantloginBody qbcGrantloginBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCCasealaddBody also feeds sealupdate, so the add and update seal routes take the same
     * object, although they sit under different paths (external/seal/add and
     * external/ca/doctor/seal/update).
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/seal/add")
    Observable<QBCHttpResult<Object>> sealadd(@Body QBCCasealaddBody qbcCasealaddBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads the CA doctor record for a user with QBCCagetByUserBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/getByUser")
    Observable<QBCHttpResult<Object>> cadoctorgetByUser(@Body QBCCagetByUserBody qbcGetCountBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCCasetNoSecretBody to the CA doctor setNoSecret route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/setNoSecret")
    Observable<QBCHttpResult<Object>> setNoSecret(@Body QBCCasetNoSecretBody qbcGetCountBody, @HeaderMap Map<String, Object> map);

    /**
     * The CA doctor password update, with QBCCaupdatePasswordBody. It is separate from the uaa
     * password routes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/updatePassword")
    Observable<QBCHttpResult<Object>> caupdatePassword(@Body QBCCaupdatePasswordBody qbcGetCountBody, @HeaderMap Map<String, Object> map);

    /**
     * The CA doctor password check, with QBCCacheckBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/password/check")
    Observable<QBCHttpResult<Object>> capasswordcheck(@Body QBCCacheckBody qbcGetCountBody, @HeaderMap Map<String, Object> map);

    /**
     * A single route covers both adding and updating a schedule entry. The id-based schedule
     * routes above take QBCIdBean instead of QBCAddOrUpdataBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/work/schedule/addOrUpdate")
    Observable<QBCHttpResult<Object>> addOrUpdate(@Body QBCAddOrUpdataBody qbcAddOrUpdataBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCCloseCaBody is also the body of scheduleoffauto on urm-prescribe, so one object reaches
     * both this urm-consult close/continuation route and the pharmacist schedule route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/doctor/config/close/continuation")
    Observable<QBCHttpResult<Object>> closecontinuation(@Body QBCCloseCaBody qbcGetCountBody, @HeaderMap Map<String, Object> map);

    /**
     * The fourth user of QBCWyyBody, on urm-convenient/his/staff/get/dept.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/his/staff/get/dept")
    Observable<QBCHttpResult<Object>> staffgetdept(@Body QBCWyyBody qbcHisBody, @HeaderMap Map<String, Object> map);

    /**
     * A service count under urm-consult/consult/details, with QBCYungFwBody. YungSL gives the
     * status count on the same prefix.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/service/count")
    Observable<QBCHttpResult<Object>> YungFw(@Body QBCYungFwBody qbcCountBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads appointment patient info from urm-convenient with QBCPatientappointBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/appointment/patient/info")
    Observable<QBCHttpResult<Object>> appointmentpatientinfo(@Body QBCPatientappointBody qbcPatientappointBody, @HeaderMap Map<String, Object> map);

    /**
     * The third user of QBCYungSLBody; see getyunONe.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/status/count")
    Observable<QBCHttpResult<Object>> YungSL(@Body QBCYungSLBody qbcCountBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads the dialogue of a consult. It shares QBCGetdialogueBody with four other routes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/get/dialogue")
    Observable<QBCHttpResult<Object>> getdialogue(@Body QBCGetdialogueBody qbcGetdialogueBody, @HeaderMap Map<String, Object> map);

    /**
     * QBC_hospital_patientBody is shared by four urm-his patient lists, hospital and clinic, each
     * with a /chronic variant. The same filter object can be sent to any of them.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/list")
    Observable<QBCHttpResult<Object>> hospitalpatientlist(@Body QBC_hospital_patientBody qbcHospitalPatientBody, @HeaderMap Map<String, Object> map);

    /**
     * The chronic variant of hospitalpatientlist, with the same body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/list/chronic")
    Observable<QBCHttpResult<Object>> hospitalpatientlist_manbing(@Body QBC_hospital_patientBody qbcHospitalPatientBody, @HeaderMap Map<String, Object> map);

    /**
     * The clinic counterpart of hospitalpatientlist, with the same body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/list")
    Observable<QBCHttpResult<Object>> clinicpatientlist(@Body QBC_hospital_patientBody qbcHospitalPatientBody, @HeaderMap Map<String, Object> map);

    /**
     * The chronic variant of clinicpatientlist.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/list/chronic")
    Observable<QBCHttpResult<Object>> clinicpatientlist_manbing(@Body QBC_hospital_patientBody qbcHospitalPatientBody, @HeaderMap Map<String, Object> map);

    /**
     * Sends the bare QBCBaseBody to uaa/auth/logout. logoff takes no body at all, so the two auth
     * exit routes build different requests.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/logout")
    Observable<QBCHttpResult<Object>> logout(@Body QBCBaseBody qbcBaseBody, @HeaderMap Map<String, Object> map);

    /**
     * Token refresh under uaa/auth, with the bare QBCBaseBody. The header map is the only other
     * input.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/token/refresh")
    Observable<QBCHttpResult<Object>> tokenrefresh(@Body QBCBaseBody qbcBaseBody, @HeaderMap Map<String, Object> map);

    /**
     * Gets a platform token under uaa/auth with the bare QBCBaseBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/platform/token/get")
    Observable<QBCHttpResult<Object>> platformtokenget(@Body QBCBaseBody qbcBaseBody, @HeaderMap Map<String, Object> map);

    /**
     * The second user of QBCCloseCaBody, on the urm-prescribe pharmacist schedule route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/pharmacist/schedule/off/auto")
    Observable<QBCHttpResult<Object>> scheduleoffauto(@Body QBCCloseCaBody qbcBaseBody, @HeaderMap Map<String, Object> map);

    /**
     * The body is a fastjson JSONObject rather than a dedicated class. The caller chooses its keys
     * freely, and nothing in the type checks them.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/auto/check")
    Observable<QBCHttpResult<Object>> autocheck(@Body JSONObject jsonObject, @HeaderMap Map<String, Object> map);

    /**
     * Signs a recipe under urm-prescribe/ca/sign. The declared body type is QBCCasignBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/sign/recipe/sign")
    Observable<QBCHttpResult<Object>> datasign(@Body QBCCasignBody jsonObject, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/logoff")
    Observable<QBCHttpResult<Object>> logoff(@HeaderMap Map<String, Object> headMap);

    /**
     * Cancels under urm-prescribe/check/recipe with QBCJcjycanceBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/cancel")
    Observable<QBCHttpResult<Object>> JCJY_recipecancel(@Body QBCJcjycanceBody qbcJcjycanceBody, @HeaderMap Map<String, Object> map);

    //修改检查检验
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-recipe/api/ca/jyjc/modify/new")
    Observable<QBCHttpResult<Object>> jcjymodify(@Body QBCJcjymodifyBody qbcJcjymodifyBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages urm-familysign/fdsSignCurrentRec with QBCJiaqianhzBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/findPage")
    Observable<QBCHttpResult<Object>> JQ_findPage(@Body QBCJiaqianhzBody qbcBaseBody, @HeaderMap Map<String, Object> map);

    //获取医嘱
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/hospitalized/recipeList")
    Observable<QBCHttpResult<Object>> recipeList(@Body QBCZhuYuanYiZhuBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    //获取诊断
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-recipe/api/diagnosis/by/consult")
    Observable<QBCHttpResult<Object>> byconsult(@Body QBCByconsultBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages the collected drugs with QBCgetcyypBody; see collecteddrugs for the list route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/page/drug")
    Observable<QBCHttpResult<Object>> getscyp(@Body QBCgetcyypBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads collected recipes. gethistorycf reads history prescriptions from the same
     * api/collected area with a QBChistorycfBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/recipe")
    Observable<QBCHttpResult<Object>> getcycf(@Body QBCgetcycfBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    ///获取频次
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/app/dict/frequency")
    Observable<QBCHttpResult<Object>> frequency(@Body QBCFrequencyBody qbcUpdateFauditBody, @HeaderMap Map<String, Object> map);

    ///获取用法
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/app/dict/usage")
    Observable<QBCHttpResult<Object>> usage(@Body QBCUsageBody qbcUpdateFauditBody, @HeaderMap Map<String, Object> map);

    //获取处方
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/master/doctor/recipe")
    Observable<QBCHttpResult<Object>> prescription(@Body PrescriptionBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCcancellionaddBody is shared by cancellionadd, cancellionget and
     * cancellionpharmacistcancel. cancellionlist uses QBCDictlistBody, and
     * cancellionpharmacistreview uses QBCcancellionreviewBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/add")
    Observable<QBCHttpResult<Object>> cancellionadd(@Body QBCcancellionaddBody qbcRepiceaddBody, @HeaderMap Map<String, Object> map);

    /**
     * The get route of prescribe/cancellion, using the same body class as the add route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/get")
    Observable<QBCHttpResult<Object>> cancellionget(@Body QBCcancellionaddBody qbcRepiceaddBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes QBCDictlistBody, the same class that the ICD dictlist call uses, here posted to
     * urm-prescribe.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/list")
    Observable<QBCHttpResult<Object>> cancellionlist(@Body QBCDictlistBody qbcRepiceaddBody, @HeaderMap Map<String, Object> map);

    /**
     * The pharmacist cancel route, which shares QBCcancellionaddBody with add and get.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/pharmacist/cancel")
    Observable<QBCHttpResult<Object>> cancellionpharmacistcancel(@Body QBCcancellionaddBody qbcRepiceaddBody, @HeaderMap Map<String, Object> map);

    /**
     * The pharmacist review route, the only one on prescribe/cancellion that takes
     * QBCcancellionreviewBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/pharmacist/review")
    Observable<QBCHttpResult<Object>> cancellionpharmacistreview(@Body QBCcancellionreviewBody qbcRepiceaddBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCprescribepilistBody is also sent by opspdise to check/recipe/opsp/dise.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/pi/list")
    Observable<QBCHttpResult<Object>> prescribepilist(@Body QBCprescribepilistBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCRepiceaddBody is the body of diagnosisadd, engineasyncengine, prescriptionadd and
     * addJCJY_srm, four urm-prescribe routes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/diagnosis/add/diagnosis")
    Observable<QBCHttpResult<Object>> diagnosisadd(@Body QBCRepiceaddBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCJcjymodifyBody also goes to jcjymodify on urm-recipe. This variant targets
     * urm-prescribe/check/recipe/ca/modify.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/ca/modify")
    Observable<QBCHttpResult<Object>> jcjymodify_srm(@Body QBCJcjymodifyBody qbcJcjymodifyBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCUpdate_Tongguo_FauditBody is also the body of uplsign, on drug/check/upl/sign.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/check/pass/modify")
    Observable<QBCHttpResult<Object>> checkpassmodify(@Body QBCUpdate_Tongguo_FauditBody qbcUpdate_tongguo_fauditBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCCheckpagelistBody is sent by checkpagelist and checkpagelist_yaodian. The first reaches
     * api/check and the second drug/check.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/check/page/list")
    Observable<QBCHttpResult<Object>> checkpagelist(@Body QBCCheckpagelistBody qbcCheckpagelistBody, @HeaderMap Map<String, Object> map);

    /**
     * The drug/check page list, with the same body class as checkpagelist.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/check/page/list")
    Observable<QBCHttpResult<Object>> checkpagelist_yaodian(@Body QBCCheckpagelistBody qbcCheckpagelistBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCRepiceaddBody to the pharmary engine route, so the object that prescriptionadd
     * sends can also be sent here.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/pharmary/engine/asyncengine")
    Observable<QBCHttpResult<Object>> engineasyncengine(@Body QBCRepiceaddBody qbcCheckpagelistBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCUpdateFauditBody is shared by checkrefusemodify, checkrefusemodify_yaodian and
     * prescriptioncancel.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/check/refuse/modify")
    Observable<QBCHttpResult<Object>> checkrefusemodify(@Body QBCUpdateFauditBody qbcUpdateFauditBody, @HeaderMap Map<String, Object> map);

    /**
     * The drug/check refuse route, with the same body class as checkrefusemodify.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/check/refuse/modify")
    Observable<QBCHttpResult<Object>> checkrefusemodify_yaodian(@Body QBCUpdateFauditBody qbcUpdateFauditBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads physic inventory from urm-prescribe/his with QBCphysicinventoryBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/physic/inventory")
    Observable<QBCHttpResult<Object>> physicinventory(@Body QBCphysicinventoryBody qbcphysicinventoryBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCPhysiclistBody feeds three list routes: zj-infra/prescription/physic/list here,
     * external/physic/list in physiclist, and external/physic/platform/list in physiclistplatform.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/prescription/physic/list")
    Observable<QBCHttpResult<Object>> prescriptionphysiclist(@Body QBCPhysiclistBody qbcPhysiclistBody, @HeaderMap Map<String, Object> map);

    /**
     * The external physic list that shares QBCPhysiclistBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/physic/list")
    Observable<QBCHttpResult<Object>> physiclist(@Body QBCPhysiclistBody qbcPhysiclistBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as gertYaoPing, which sends QBCYAoPingBody instead of QBCPhysiclistBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/physic/platform/list")
    Observable<QBCHttpResult<Object>> physiclistplatform(@Body QBCPhysiclistBody qbcPhysiclistBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads the urm-prescribe prescription config with QBCprescriptionconfiggetBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescription/config/get")
    Observable<QBCHttpResult<Object>> prescriptionconfigget(@Body QBCprescriptionconfiggetBody qbcprescriptionconfiggetBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCNewPrescriptionaddBody is posted by templatemodify, templateadd and prescriptionadd_xz.
     * templatedelete takes QBCCollectedaddBody instead.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/typical/diagnosis/template/modify")
    Observable<QBCHttpResult<Object>> templatemodify(@Body QBCNewPrescriptionaddBody qbcNewPrescriptionaddBody, @HeaderMap Map<String, Object> map);

    /**
     * CfdataGetBody is the body of cfdata_get, cfdata_getprescription, cfdata_get_p2,
     * cfdata_get_yaodian and cfdata_get_yaodian_p1, five urm-prescribe routes. The caller selects
     * the route by method, and the body shape stays the same.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/prescribeGroupNo")
    Observable<QBCHttpResult<Object>> cfdata_get(@Body CfdataGetBody cfdataGetBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads a diagnosis from recipe/prescribe with QBCRecordsgetBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/get/diagnosis")
    Observable<QBCHttpResult<Object>> recordsget(@Body QBCRecordsgetBody qbcRecordsgetBody, @HeaderMap Map<String, Object> map);

    //获取处方
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/platform/prescribe")
    Observable<QBCHttpResult<Object>> cfdata_getprescription(@Body CfdataGetBody cfdataGetBody, @HeaderMap Map<String, Object> map);

    /**
     * The platform prescribeGroupNo route for CfdataGetBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/platform/prescribeGroupNo")
    Observable<QBCHttpResult<Object>> cfdata_get_p2(@Body CfdataGetBody cfdataGetBody, @HeaderMap Map<String, Object> map);

    /**
     * The drug store prescribe-info route for CfdataGetBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/store/prescribe/info")
    Observable<QBCHttpResult<Object>> cfdata_get_yaodian(@Body CfdataGetBody cfdataGetBody, @HeaderMap Map<String, Object> map);

    /**
     * The inside drug store prescribe-info route for CfdataGetBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/store/inside/prescribe/info")
    Observable<QBCHttpResult<Object>> cfdata_get_yaodian_p1(@Body CfdataGetBody cfdataGetBody, @HeaderMap Map<String, Object> map);

    //添加处方
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/add/recipe/add")
    Observable<QBCHttpResult<Object>> prescriptionadd(@Body QBCRepiceaddBody qbcRepiceaddBody, @HeaderMap Map<String, Object> map);

    //添加处方
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/prescription/new/add")
    Observable<QBCHttpResult<Object>> prescriptionadd_xz(@Body QBCNewPrescriptionaddBody qbcRepiceaddBody, @HeaderMap Map<String, Object> map);

    /**
     * The second route for QBCUpdate_Tongguo_FauditBody, on drug/check/upl/sign.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/check/upl/sign")
    Observable<QBCHttpResult<Object>> uplsign(@Body QBCUpdate_Tongguo_FauditBody qbcUpdate_tongguo_fauditBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCCollectedaddBody drives collectedadd, collecteddelete, collectedmodify and
     * templatedelete. The same object can add, modify or delete a collected entry.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/add")
    Observable<QBCHttpResult<Object>> collectedadd(@Body QBCCollectedaddBody qbcCollectedaddBody, @HeaderMap Map<String, Object> map);

    /**
     * The delete route of api/collected, with the same body class as add.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/delete")
    Observable<QBCHttpResult<Object>> collecteddelete(@Body QBCCollectedaddBody qbcCollectedaddBody, @HeaderMap Map<String, Object> map);

    /**
     * The modify route of api/collected, with the same body class as add.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/modify")
    Observable<QBCHttpResult<Object>> collectedmodify(@Body QBCCollectedaddBody qbcCollectedaddBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads history prescriptions with QBChistorycfBody; see getcycf.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/history/prescription")
    Observable<QBCHttpResult<Object>> gethistorycf(@Body QBChistorycfBody qbcCollectedaddBody, @HeaderMap Map<String, Object> map);

    //移除用药
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/remove/drug")
    Observable<QBCHttpResult<Object>> removedrug(@Body QBCremovedrugBody qbcGetdialogueBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists doctor orders on urm-consult/consult/details with QBCWenZhenListBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/doctor/order")
    Observable<QBCHttpResult<Object>> wenzhenlist(@Body QBCWenZhenListBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    //获取我的全部医生
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsDoctorRec/getOrgDoctorList")
    Observable<QBCHttpResult<Object>> getOrgDoctorList(@Body QBCMyAllYishengBody qbcBaseBody, @HeaderMap Map<String, Object> map);

    /**
     * Modify takes QBCdelMYTuanDuibody, while save takes QBCAddMYTuanDuibody, so edits and
     * creations build different objects.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/modify")
    Observable<QBCHttpResult<Object>> modifyMYTuanDui(@Body QBCdelMYTuanDuibody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * Saves to urm-familysign/fdsTeamInfoRec with QBCAddMYTuanDuibody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/save")
    Observable<QBCHttpResult<Object>> saveMYTuanDui(@Body QBCAddMYTuanDuibody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads team members with QBCGetTuanDui; see getTD_ys for the paged route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamMemberRec/getMemberList")
    Observable<QBCHttpResult<Object>> getMemberList(@Body QBCGetTuanDui qbcGetTuanDui, @HeaderMap Map<String, Object> map);

    /**
     * The body is the nested QBCRemoveFuWuBaoBean inside QBCRemoveFuWuBao, whereas removeFuWuBao
     * sends the outer class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignProtocolRec/getProtocolState")
    Observable<QBCHttpResult<Object>> getProtocolState(@Body QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean qbcRemoveFuWuBaoBean, @HeaderMap Map<String, Object> map);

    /**
     * Reads urm-familysign basic config with QBCGetQianYue_typeBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsBasicConfigRec/get")
    Observable<QBCHttpResult<Object>> getQianYue_type(@Body QBCGetQianYue_typeBody qbcGetQianYue_typeBody, @HeaderMap Map<String, Object> map);

    /**
     * A paging route on fdsTeamInfoRec beside the findPage route used by gettuandui. This one
     * takes QBCGeTuanDuiBody, and gettuandui takes QBCgetTuanDuiBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/findPageByXml")
    Observable<QBCHttpResult<Object>> getfindPageByXml(@Body QBCGeTuanDuiBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * The SMS password reset under uaa/auth/password, with QBCResetBySmsBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/password/resetBySms")
    Observable<QBCHttpResult<Object>> resetBySms(@Body QBCResetBySmsBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * The password level check under uaa/auth/password, with QBCMIMA_jyBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/password/level/check")
    Observable<QBCHttpResult<Object>> MIMA_jy(@Body QBCMIMA_jyBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * Cancels an activity application. activityapplyadd is the add route for applications, with
     * QBCActivitylistaddBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/activity/apply/cancel")
    Observable<QBCHttpResult<Object>> Offcancel(@Body QBCQvXiaoBody qbcGetWJToplistBody, @HeaderMap Map<String, Object> map);

    /**
     * The phone update route on uaa/auth. User and staff updates go through userupdate and update.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/phone/update")
    Observable<QBCHttpResult<Object>> setupdate(@Body QBCSetUpdateBody qbcGetWJToplistBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists urm-edu activities with QBCActivitylistBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/activity/app/list")
    Observable<QBCHttpResult<Object>> activitylist(@Body QBCActivitylistBody qbcGetWJToplistBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCUserupdateBody to uaa/auth/user/update. The update method posts QBCUpdateBody to
     * uaa/manage/user/staff/base/update, a different path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/user/update")
    Observable<QBCHttpResult<Object>> userupdate(@Body QBCUserupdateBody qbcUserupdateBody, @HeaderMap Map<String, Object> map);

    /**
     * Adds an activity application with QBCActivitylistaddBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/activity/apply/add")
    Observable<QBCHttpResult<Object>> activityapplyadd(@Body QBCActivitylistaddBody qbcGetWJToplistBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists applications by uid with QBCActivitylistByuidBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/activity/apply/listByUid")
    Observable<QBCHttpResult<Object>> activitylistByUid(@Body QBCActivitylistByuidBody qbcUserupdateBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads one activity with QBCActivitylistByIdBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/activity/get")
    Observable<QBCHttpResult<Object>> activityget(@Body QBCActivitylistByIdBody qbcGetWJToplistBody, @HeaderMap Map<String, Object> map);

    /**
     * The staff base update under uaa/manage, separate from userupdate.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/base/update")
    Observable<QBCHttpResult<Object>> update(@Body QBCUpdateBody qbcUserupdateBody, @HeaderMap Map<String, Object> map);

    //获取订单数量
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("commerce-ms/order/orderCount")
    Observable<QBCHttpResult<Object>> orderCount(@Body QBCOrderCountBody qbcOrderCountBody, @HeaderMap Map<String, Object> map);

    /**
     * A CA data check on zj-infra/bus, with QBCCadatacheckBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/bus/ca/data/check")
    Observable<QBCHttpResult<Object>> cadatacheck(@Body QBCCadatacheckBody qbcUserupdateBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages orders by drug store code on commerce-ms. orderCount, geDinDanData and
     * geDinDanData_bycode are the other commerce-ms order routes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("commerce-ms/order/pageByDrugStoreCode")
    Observable<QBCHttpResult<Object>> GetYAOList(@Body GetYAOListBody qbcUserupdateBody, @HeaderMap Map<String, Object> map);

    //申请退费
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/refund/apply/apply")
    Observable<QBCHttpResult<Object>> TuiFei_sq(@Body QBCTuiFei_sqBean qbcTuiFei_sqBean, @HeaderMap Map<String, Object> map);

    /**
     * QBCTuiFei_qxBody is shared with TuiFei_qx, so the refund list and the refund cancel take the
     * same object. The refund apply route uses QBCTuiFei_sqBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/refund/apply/listSimpleRec")
    Observable<QBCHttpResult<Object>> listSimpleRec(@Body QBCTuiFei_qxBody qbcTuiFei_qxBody, @HeaderMap Map<String, Object> map);

    //取消退费
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/refund/apply/cancel")
    Observable<QBCHttpResult<Object>> TuiFei_qx(@Body QBCTuiFei_qxBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads the urm-consult market config with QBCShopBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/market/config/get")
    Observable<QBCHttpResult<Object>> marketconfigget(@Body QBCShopBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCGeDinDanDataBody is sent by DDcomplete, geDinDanData, geDinDanData_bycode and
     * DDcomplete_cflz, across the urm-prescribe and commerce-ms services.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/order/self/pick")
    Observable<QBCHttpResult<Object>> DDcomplete(@Body QBCGeDinDanDataBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCDDFaHuBody is shared with delivery_cflz. This method uses drug/order/delivery, and that
     * one platform/drug/delivery.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/order/delivery")
    Observable<QBCHttpResult<Object>> delivery(@Body QBCDDFaHuBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads an order from commerce-ms with the shared QBCGeDinDanDataBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("commerce-ms/order/get")
    Observable<QBCHttpResult<Object>> geDinDanData(@Body QBCGeDinDanDataBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * The by-code variant of geDinDanData, with the same body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("commerce-ms/order/get/code")
    Observable<QBCHttpResult<Object>> geDinDanData_bycode(@Body QBCGeDinDanDataBody qbcHuanZheBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads from urm-special/familysign with QBCFwBaoBenan.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/familysign/find/user/scheme")
    Observable<QBCHttpResult<Object>> getFuWuBao(@Body QBCFwBaoBenan qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * A urm-convenient PDF-named route with QBChs_srmBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/h008/inspect/pdf")
    Observable<QBCHttpResult<Object>> getJC_hs_rm(@Body QBChs_srmBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * The check list under urm-prescribe/check/recipe, with QBCJcJyBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/check/list")
    Observable<QBCHttpResult<Object>> getJCJY_SRM(@Body QBCJcJyBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * QBCGetBiaoBenBody_srm serves both the sample list here and the part list in getBuWei_srm.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/sample/list")
    Observable<QBCHttpResult<Object>> getBiaoBen_srm(@Body QBCGetBiaoBenBody_srm qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * The part list that shares QBCGetBiaoBenBody_srm with getBiaoBen_srm.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/part/list")
    Observable<QBCHttpResult<Object>> getBuWei_srm(@Body QBCGetBiaoBenBody_srm qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * Reads the inspection clinic dept list from zj-infra/external with QBCJianCaKsBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/inspection/clinic/dept/list")
    Observable<QBCHttpResult<Object>> getJiancaKeShi(@Body QBCJianCaKsBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * Reads the inspection part list with QBCGetBuWeiBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/inspection/part/list")
    Observable<QBCHttpResult<Object>> getBuWei(@Body QBCGetBuWeiBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * Reads the inspection clinic list with QBCJianChalistBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/inspection/clinic/list")
    Observable<QBCHttpResult<Object>> getJiancalist(@Body QBCJianChalistBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * This path starts with a slash, so it resolves from the host root instead of being appended
     * to the base URL's path, unlike the getJiancalist and getBuWei routes beside it.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("/zj-infra/external/inspection/sample/list")
    Observable<QBCHttpResult<Object>> getBiaoBen(@Body QBCGetBiaoBenBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * Reads the zj-infra dept dict tree with QBCDicttreelistBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/dept/dict/tree/list")
    Observable<QBCHttpResult<Object>> dicttreelist(@Body QBCDicttreelistBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * The second route for QBCorgmanagegetBody; see orgmanageget.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/app/dept/depts/list")
    Observable<QBCHttpResult<Object>> deptslist(@Body QBCorgmanagegetBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * Increases a consult duration on urm-consult with QBCdurationBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/increase/duration")
    Observable<QBCHttpResult<Object>> increaseduration(@Body QBCdurationBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * Another user of QBCIdBean, here on urm-familysign/fdsPerformeEvaluationRec.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsPerformeEvaluationRec/findByPerformeId")
    Observable<QBCHttpResult<Object>> findByPerformeId(@Body QBCIdBean qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCMyhuifu to the doctorEvaluation route of the same evaluation resource.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsPerformeEvaluationRec/doctorEvaluation")
    Observable<QBCHttpResult<Object>> doctorEvaluation(@Body QBCMyhuifu qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    /**
     * Reads one physic from zj-infra/external with QBCPhysicgetBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/physic/get")
    Observable<QBCHttpResult<Object>> physicget(@Body QBCPhysicgetBody qbcPhysicgetBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the build/and/rebuild route with QBCQrcodeBuildBody. qrcodebuild_long posts
     * QBCQrcodeBuildBodyLong to the plain build route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/bus/qrcode/build/and/rebuild")
    Observable<QBCHttpResult<Object>> qrcodebuild(@Body QBCQrcodeBuildBody qbcQrcodeBuildBody, @HeaderMap Map<String, Object> map);

    /**
     * The plain qrcode build route, with its own QBCQrcodeBuildBodyLong.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/bus/qrcode/build")
    Observable<QBCHttpResult<Object>> qrcodebuild_long(@Body QBCQrcodeBuildBodyLong qbc_qrcodeBuildBodyLong, @HeaderMap Map<String, Object> map);

    /**
     * QBCQuickReplyBody drives all five urm-edu/quick/reply routes: add, list, remove, modify and
     * sort.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/quick/reply/add")
    Observable<QBCHttpResult<Object>> quickreplyadd(@Body QBCQuickReplyBody qbcQuickReplyBody, @HeaderMap Map<String, Object> map);

    //获取快捷回复
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/quick/reply/list")
    Observable<QBCHttpResult<Object>> quickreplylist(@Body QBCQuickReplyBody qbcQuickReplyBody, @HeaderMap Map<String, Object> map);

    /**
     * The remove route for quick replies, with the shared body.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/quick/reply/remove")
    Observable<QBCHttpResult<Object>> quickreplyremove(@Body QBCQuickReplyBody qbcQuickReplyBody, @HeaderMap Map<String, Object> map);

    /**
     * The modify route for quick replies, with the shared body.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/quick/reply/modify")
    Observable<QBCHttpResult<Object>> quickreplymodify(@Body QBCQuickReplyBody qbcQuickReplyBody, @HeaderMap Map<String, Object> map);

    /**
     * The sort route for quick replies, with the shared body.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/quick/reply/sort")
    Observable<QBCHttpResult<Object>> quickreplysort(@Body QBCQuickReplyBody qbcQuickReplyBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCLisBLBody is shared with getMasterList on history/records/getMasterList.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/history/records/getList")
    Observable<QBCHttpResult<Object>> getListLisShi(@Body QBCLisBLBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    //处方详情
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/history/records/getPrescribeDetail")
    Observable<QBCHttpResult<Object>> getPrescriptionDetail(@Body QBCLsblDataBody qbcLsblDataBody, @HeaderMap Map<String, Object> map);

    //诊断详情
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/history/records/getDiagnosisDetail")
    Observable<QBCHttpResult<Object>> getDiagnosisDetail(@Body QBCLsblDataBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    //诊断记录
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/healthRecord/getDiagnosisRecordInfo")
    Observable<QBCHttpResult<Object>> getDiagnosisRecordInfo(@Body QBCZljlDataBody qbcCollecteddrugsHttpResult, @HeaderMap Map<String, Object> map);

    //诊断记录
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/healthRecord/diagnosisRecordList")
    Observable<QBCHttpResult<Object>> bdhs(@Body QBCGetzljl_bdhsBody qbcGetzljl_bdhsBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes QBCJianChaPDFBean_sey, a different class from the QBCJianChaPDFBean used by
     * getJIanChanPDf.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient//h011/file/getByUrl")
    Observable<QBCHttpResult<Object>> getJIanChanPDf_SEY(@Body QBCJianChaPDFBean_sey qbcZljlDataBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as detail, with QBCMZPDFBody as the body.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/report/inspection/detail")
    Observable<QBCHttpResult<Object>> getMZJY_PDF(@Body QBCMZPDFBody qbcZljlDataBody, @HeaderMap Map<String, Object> map);

    /**
     * The hospitalization lab PDF route, with QBCPDFBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/hospitalization/lab/pdf")
    Observable<QBCHttpResult<Object>> getZYJY_PDF(@Body QBCPDFBody qbcZljlDataBody, @HeaderMap Map<String, Object> map);

    /**
     * The hospitalization lab master route, with QBCZY_JIanYan.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/hospitalization/lab/master")
    Observable<QBCHttpResult<Object>> getMaster(@Body QBCZY_JIanYan qbcZljlDataBody, @HeaderMap Map<String, Object> map);

    //住院费用统计
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/hospitalized/cost")
    Observable<QBCHttpResult<Object>> getZuYuanData_Set(@Body QBCZhuYuanDataBody qbcZljlDataBody, @HeaderMap Map<String, Object> map);

    /**
     * One of three findOne routes on urm-familysign that take QBCIdBean; the others are
     * getfindvOne_jieyue and getfindvOne.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/findOne")
    Observable<QBCHttpResult<Object>> getfindvOne_zhuanjie(@Body QBCIdBean qbcUsergetBody, @HeaderMap Map<String, Object> map);

    /**
     * The release-apply findOne, with QBCIdBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReleaseApplyRec/findOne")
    Observable<QBCHttpResult<Object>> getfindvOne_jieyue(@Body QBCIdBean qbcUsergetBody, @HeaderMap Map<String, Object> map);

    /**
     * The sign-apply findOne, with QBCIdBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignApplyRec/findOne")
    Observable<QBCHttpResult<Object>> getfindvOne(@Body QBCIdBean qbcUsergetBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCPatientidCardNoBody is the body of getdeathInfo, getjiaqianInfo, cardinfoget and
     * patientgetarchive, four routes across the urm-familysign, urm-special and urm-his services.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsPatientDeathRec/getByArchiveId")
    Observable<QBCHttpResult<Object>> getdeathInfo(@Body QBCPatientidCardNoBody qbcUsergetBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages patient death records with GetDeathMemberByTeamBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsPatientDeathRec/findPage")
    Observable<QBCHttpResult<Object>> fdsPatientDeathRecfindPage(@Body GetDeathMemberByTeamBody qbcUsergetBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages urm-familysign/fdsPerformeRec with QBCMyGetPinJiaBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsPerformeRec/findPage")
    Observable<QBCHttpResult<Object>> getMyPinjia_findPage(@Body QBCMyGetPinJiaBody qbcUsergetBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages appraiseRecord with QBCGetPinJiaListBody; see XiuGaiPinJia for the modify route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/appraiseRecord/findPage")
    Observable<QBCHttpResult<Object>> GetPinJiaList(@Body QBCGetPinJiaListBody qbcCancelBody, @HeaderMap Map<String, Object> map);

    /**
     * Reuses QBCPinJiaDataBody from getpjgetData, here on the zj-infra findOne route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/appraiseRecord/findOne")
    Observable<QBCHttpResult<Object>> GetPinJiaData(@Body QBCPinJiaDataBody qbcCancelBody, @HeaderMap Map<String, Object> map);

    /**
     * The appraise reply route, with QBCHuiFuBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/appraise/reply")
    Observable<QBCHttpResult<Object>> yiShenHuiFu(@Body QBCHuiFuBody qbcCancelBody, @HeaderMap Map<String, Object> map);

    /**
     * The second user of QBCPatientidCardNoBody, on fdsSignCurrentRec.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/getSignStateByReleaseCardNo")
    Observable<QBCHttpResult<Object>> getjiaqianInfo(@Body QBCPatientidCardNoBody patientidCardNoBody, @HeaderMap Map<String, Object> map);

    /**
     * The urm-special abnormal intervene route. intervene posts QBCInterveneBody to
     * zj-hrdc/bus/monitor/intervene, a separate route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/abnormal/intervene")
    Observable<QBCHttpResult<Object>> App_intervene(@Body QBCAppinterveneBody qbcAppinterveneBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCCApwdBody feeds CA_pwd, CA_pwd_BL and CA_pwd_PCCHECK, three urm-prescribe password routes
     * (recipe master, diagnosis and master check).
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/master/pwd")
    Observable<QBCHttpResult<Object>> CA_pwd(@Body QBCCApwdBody qbcCApwdBody, @HeaderMap Map<String, Object> map);

    /**
     * The diagnosis password route for QBCCApwdBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/diagnosis/pwd")
    Observable<QBCHttpResult<Object>> CA_pwd_BL(@Body QBCCApwdBody qbcCApwdBody, @HeaderMap Map<String, Object> map);

    /**
     * The master check password route for QBCCApwdBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/master/check/pwd")
    Observable<QBCHttpResult<Object>> CA_pwd_PCCHECK(@Body QBCCApwdBody qbcCApwdBody, @HeaderMap Map<String, Object> map);

    /**
     * The platform self-pick route for the shared QBCGeDinDanDataBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/platform/drug/self/pick")
    Observable<QBCHttpResult<Object>> DDcomplete_cflz(@Body QBCGeDinDanDataBody qbcGeDinDanDataBody, @HeaderMap Map<String, Object> map);

    /**
     * The v1 send route for QBCCaptchasendBody. captchasend posts the same class to the
     * unversioned uaa/auth/phone/captcha/send.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/phone/captcha/v1/send")
    Observable<QBCHttpResult<Object>> Getsend(@Body QBCCaptchasendBody qbcCaptchasendBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists from urm-special/user/lm/pd with QBCMBISBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/lm/pd/list")
    Observable<QBCHttpResult<Object>> MB_IS_qz(@Body QBCMBISBody qbcMBISBody, @HeaderMap Map<String, Object> map);

    /**
     * Saves to zj-coop/coopDiagnosisRec with QBCQCXZ_saveBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/save")
    Observable<QBCHttpResult<Object>> QCXZ_save(@Body QBCQCXZ_saveBody qbcQCXZ_saveBody, @HeaderMap Map<String, Object> map);

    /**
     * Modifies a zj-coop frontent dual referral record with QBCSXZZBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/frontent/coopDualReferralRec/modify")
    Observable<QBCHttpResult<Object>> SXZZ_modify(@Body QBCSXZZBody qbcSXZZBody, @HeaderMap Map<String, Object> map);

    /**
     * Add and modify use different classes (QBCYaoPinNOaddBody and QBCYaoPinNOModifyBody).
     * getYaoPinNO and get_YaoPinNOList read the same drug/report resource.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/drug/report/add")
    Observable<QBCHttpResult<Object>> YaoPin_NO_add(@Body QBCYaoPinNOaddBody qbcYaoPinNOaddBody, @HeaderMap Map<String, Object> map);

    /**
     * The modify route of drug/report, with its own body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/drug/report/modify")
    Observable<QBCHttpResult<Object>> YaoPin_NO_modify(@Body QBCYaoPinNOModifyBody qbcYaoPinNOModifyBody, @HeaderMap Map<String, Object> map);

    /**
     * Sends the bare QBCBaseBody to urm-special/user/abnormal/last.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/abnormal/last")
    Observable<QBCHttpResult<Object>> abnormallast(@Body QBCBaseBody qbcBaseBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCpatientBody to user/label/add/patient; see addbqhzpatient for the lm route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/label/add/patient")
    Observable<QBCHttpResult<Object>> addBQ_HZ(@Body QBCpatientBody qbcpatientBody, @HeaderMap Map<String, Object> map);

    /**
     * The fourth user of QBCRepiceaddBody, on check/recipe/add.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/add")
    Observable<QBCHttpResult<Object>> addJCJY_srm(@Body QBCRepiceaddBody qbcRepiceaddBody, @HeaderMap Map<String, Object> map);

    /**
     * Adds a chat message under urm-edu/send/messages with QBCAddChatBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/send/messages/add/chat")
    Observable<QBCHttpResult<Object>> addchat(@Body QBCAddChatBody qbcAddChatBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCAddMassBody also goes to massplansave on urm-special/edu/mass/plan/save.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/send/messages/add/mass")
    Observable<QBCHttpResult<Object>> addmass(@Body QBCAddMassBody qbcAddMassBody, @HeaderMap Map<String, Object> map);

    /**
     * Adds a template. getmoban reads templates with QBCgetMoBanBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/template/add")
    Observable<QBCHttpResult<Object>> addmoban(@Body QBCAddMoBanBody qbcAddMoBanBody, @HeaderMap Map<String, Object> map);

    /**
     * The admissions route on urm-consult/consult/details, with QBCAdmissionsBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/admissions")
    Observable<QBCHttpResult<Object>> admissions(@Body QBCAdmissionsBody qbcAdmissionsBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCZhuanjBody feeds agreeReferralApply, refuseReferralApply and withdrawn on fdsReferralRec.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/agreeReferralApply")
    Observable<QBCHttpResult<Object>> agreeReferralApply(@Body QBCZhuanjBody qbcZhuanjBody, @HeaderMap Map<String, Object> map);

    /**
     * Agree takes QBCJieYueBody and refuse takes QBCrefuseReleaseApplyBody, so the two answers are
     * built from different classes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReleaseApplyRec/agreeReleaseApply")
    Observable<QBCHttpResult<Object>> agreeReleaseApply(@Body QBCJieYueBody qbcJieYueBody, @HeaderMap Map<String, Object> map);

    /**
     * There are three ca/state modify routes with three body classes: check (QBCcamodifyBody),
     * diagnosis (QBCcadiagnosismodifyBody) and new (QBCcamodifyNewBody).
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/check/modify")
    Observable<QBCHttpResult<Object>> cacheckmodify(@Body QBCcamodifyBody qbccamodifyBody, @HeaderMap Map<String, Object> map);

    /**
     * The diagnosis ca/state modify route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/diagnosis/modify")
    Observable<QBCHttpResult<Object>> cadiagnosismodify(@Body QBCcadiagnosismodifyBody qbccadiagnosismodifyBody, @HeaderMap Map<String, Object> map);

    /**
     * The new ca/state modify route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/new/modify")
    Observable<QBCHttpResult<Object>> camodify(@Body QBCcamodifyNewBody qbccamodifyNewBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts a DictNameBean object to std/basic/dict/list. MB_GetJiBing sends a list of strings to
     * the plural dicts/list route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/basic/dict/list")
    Observable<QBCHttpResult<Object>> cancel_list(@Body DictNameBean dictNameBean, @HeaderMap Map<String, Object> map);

    /**
     * getOniD posts a QBCOnIdBean to this same urm-special/user/patient/card/info/get route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/card/info/get")
    Observable<QBCHttpResult<Object>> cardinfoget(@Body QBCPatientidCardNoBody qbcPatientidCardNoBody, @HeaderMap Map<String, Object> map);

    /**
     * Shares QBCCheckBody with exam on the radar/clinic routes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/clinic/check")
    Observable<QBCHttpResult<Object>> check(@Body QBCCheckBody qbcCheckBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads one coopDiagnosisRec with QBCcoopDiagnosisRecgetBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/getOne")
    Observable<QBCHttpResult<Object>> coopDiagnosisRecget(@Body QBCcoopDiagnosisRecgetBody qbccoopDiagnosisRecgetBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as PaiBan_Data, which sends QBCPaiBanDataBody instead of
     * QBCcoopDiagnosisReclistBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/list")
    Observable<QBCHttpResult<Object>> coopDiagnosisReclist(@Body QBCcoopDiagnosisReclistBody qbccoopDiagnosisReclistBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCcoopDiagnosisRecmodifyBody is also the body of coopcheckSourceTime, so one object serves
     * both the modify route and the checkSourceTime route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/modify")
    Observable<QBCHttpResult<Object>> coopDiagnosisRecmodify(@Body QBCcoopDiagnosisRecmodifyBody qbccoopDiagnosisRecmodifyBody, @HeaderMap Map<String, Object> map);

    /**
     * Modifies a coop video clinic participant. getShiPinlist lists them with QBCShiPinListBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopVideoClinicParticipant/modify")
    Observable<QBCHttpResult<Object>> coopVideoClinicParticipantmodify(@Body QBCcoopVideoClinicParticipantBody qbccoopVideoClinicParticipantBody, @HeaderMap Map<String, Object> map);

    /**
     * The checkSourceTime route that shares its body with coopDiagnosisRecmodify.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/checkSourceTime")
    Observable<QBCHttpResult<Object>> coopcheckSourceTime(@Body QBCcoopDiagnosisRecmodifyBody qbccoopDiagnosisRecmodifyBody, @HeaderMap Map<String, Object> map);

    /**
     * Creates a referral sign-user apply with QBCZhuanJieBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/createReferralSignUserApply")
    Observable<QBCHttpResult<Object>> createReferralSignUserApply(@Body QBCZhuanJieBody qbcZhuanJieBody, @HeaderMap Map<String, Object> map);

    /**
     * The platform delivery route that shares QBCDDFaHuBody with delivery.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/platform/drug/delivery")
    Observable<QBCHttpResult<Object>> delivery_cflz(@Body QBCDDFaHuBody qbcDDFaHuBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists zj-coop dept config with QBCConfigListBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/dept/config/list")
    Observable<QBCHttpResult<Object>> deptconfig_list(@Body QBCConfigListBody qbcConfigListBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages user events from urm-special with QBCEventpagelistBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/event/page/list")
    Observable<QBCHttpResult<Object>> eventpagelist(@Body QBCEventpagelistBody qbcEventpagelistBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCFindOneByIdBody is shared with findOneById_yuanwai. This method uses the external/physic
     * route, and that one the prescription route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/physic/findOneById")
    Observable<QBCHttpResult<Object>> findOneById(@Body QBCFindOneByIdBody qbcFindOneByIdBody, @HeaderMap Map<String, Object> map);

    /**
     * The prescription findOneById route for the shared QBCFindOneByIdBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/prescription/findOneById")
    Observable<QBCHttpResult<Object>> findOneById_yuanwai(@Body QBCFindOneByIdBody qbcFindOneByIdBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages fdsReferralRec with QBCfindPageBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/findPage")
    Observable<QBCHttpResult<Object>> findPage(@Body QBCfindPageBody qbcfindPageBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages urm-convenient dept standards with QBCYQBody_srm.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/dept/standard/findPage")
    Observable<QBCHttpResult<Object>> gatYQ_SRM(@Body QBCYQBody_srm qbcYQBody_srm, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as physiclistplatform, with QBCYAoPingBody in place of
     * QBCPhysiclistBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/physic/platform/list")
    Observable<QBCHttpResult<Object>> gertYaoPing(@Body QBCYAoPingBody qbcYAoPingBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCgetContractListBody is also the body of getContractList on fdsSignCurrentRec.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsLabelCurrentRec/getAlternations")
    Observable<QBCHttpResult<Object>> getAlternations(@Body QBCgetContractListBody qbcgetContractListBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as patientsimpleget, but sends a QBCHZIdBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/simple/get")
    Observable<QBCHttpResult<Object>> getBQHZ(@Body QBCHZIdBody qbchzIdBody, @HeaderMap Map<String, Object> map);

    /**
     * The second route for QBCgetContractListBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/getContractList")
    Observable<QBCHttpResult<Object>> getContractList(@Body QBCgetContractListBody qbcgetContractListBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads from user/patient/uid/get with GetDanAnIdBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/uid/get")
    Observable<QBCHttpResult<Object>> getDanAnId(@Body GetDanAnIdBean getDanAnIdBean, @HeaderMap Map<String, Object> map);

    /**
     * Reads a zj-coop prescription with QBCgetDzblBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/prescription/get")
    Observable<QBCHttpResult<Object>> getDzbl(@Body QBCgetDzblBody qbcgetDzblBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCGetBody is shared with getJCJY_srm. Both end in jyjc/records/detail/get, but this one is
     * on urm-recipe and that one on urm-prescribe.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-recipe/jyjc/records/detail/get")
    Observable<QBCHttpResult<Object>> getJCJY(@Body QBCGetBody qbcGetBody, @HeaderMap Map<String, Object> map);

    /**
     * The urm-prescribe counterpart of getJCJY.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/jyjc/records/detail/get")
    Observable<QBCHttpResult<Object>> getJCJY_srm(@Body QBCGetBody qbcGetBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as loworglist, which sends QBCXiaJiJiGuBody instead of QBCGetJIGouBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/org/low/org/list")
    Observable<QBCHttpResult<Object>> getJIGouList(@Body QBCGetJIGouBody qbcGetJIGouBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists abnormal records from urm-special with QBCgetJianCeListBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/abnormal/list")
    Observable<QBCHttpResult<Object>> getJianCeList(@Body QBCgetJianCeListBody qbcgetJianCeListBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads from fdsPerformeRemindRec/findList with QBCLvYueBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsPerformeRemindRec/findList")
    Observable<QBCHttpResult<Object>> getLvYue(@Body QBCLvYueBody qbcLvYueBody, @HeaderMap Map<String, Object> map);

    /**
     * The master-list route that shares QBCLisBLBody with getListLisShi.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/history/records/getMasterList")
    Observable<QBCHttpResult<Object>> getMasterList(@Body QBCLisBLBody qbcLisBLBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as cardinfoget, with QBCOnIdBean in place of QBCPatientidCardNoBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/card/info/get")
    Observable<QBCHttpResult<Object>> getOniD(@Body QBCOnIdBean qbcOnIdBean, @HeaderMap Map<String, Object> map);

    /**
     * Sends the bare QBCBaseBody to the uaa login captcha flag route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/login/captcha/getOpenFlag")
    Observable<QBCHttpResult<Object>> getOpenFlag(@Body QBCBaseBody qbcBaseBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads a referral state with QBCgetReferralStateBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/getReferralState")
    Observable<QBCHttpResult<Object>> getReferralState(@Body QBCgetReferralStateBody qbcgetReferralStateBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists coop video clinic participants; see coopVideoClinicParticipantmodify.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopVideoClinicParticipant/list")
    Observable<QBCHttpResult<Object>> getShiPinlist(@Body QBCShiPinListBody qbcShiPinListBody, @HeaderMap Map<String, Object> map);

    /**
     * The plain questionnaire list; getXin20Data uses the list/add route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/custom/questionnaire/list")
    Observable<QBCHttpResult<Object>> getWJDatalist(@Body QBCGetWJDatalistBody qbcGetWJDatalistBody, @HeaderMap Map<String, Object> map);

    /**
     * The single dict get on zj-infra/std/basic/dict/get. The list routes on that prefix are
     * dict/list (cancel_list) and dicts/list (MB_GetJiBing).
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/basic/dict/get")
    Observable<QBCHttpResult<Object>> getWuLiuTp(@Body QBCWuLiuTpBody qbcWuLiuTpBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads one drug report with QBCGetYaoPinNOBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/drug/report/get")
    Observable<QBCHttpResult<Object>> getYaoPinNO(@Body QBCGetYaoPinNOBody qbcGetYaoPinNOBody, @HeaderMap Map<String, Object> map);

    /**
     * The app list of drug reports, with QBCgetYaoPinNOListBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/drug/report/app/list")
    Observable<QBCHttpResult<Object>> get_YaoPinNOList(@Body QBCgetYaoPinNOListBody qbcgetYaoPinNOListBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads fdsPatientRec/findOne with QBCPatientidBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsPatientRec/findOne")
    Observable<QBCHttpResult<Object>> getjiaqianInfo_id(@Body QBCPatientidBody qbcPatientidBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads a template that addmoban wrote, using QBCgetMoBanBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/template/get")
    Observable<QBCHttpResult<Object>> getmoban(@Body QBCgetMoBanBody qbcgetMoBanBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists urm-edu content/vgc with QBCTopListBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/content/vgc/list")
    Observable<QBCHttpResult<Object>> getop_list(@Body QBCTopListBody qbcTopListBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads an org extension from zj-infra/bus with QBCGetorgFsrBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/bus/org/extend/org/get")
    Observable<QBCHttpResult<Object>> getorg_fsr(@Body QBCGetorgFsrBody qbcGetorgFsrBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists typical diagnosis templates. templateadd, templatemodify and templatedelete write to
     * the same template area.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/typical/diagnosis/template/list")
    Observable<QBCHttpResult<Object>> gettemplatelist(@Body QBCgettemplatelistBody qbcgettemplatelistBody, @HeaderMap Map<String, Object> map);

    /**
     * Pages fdsTeamInfoRec with QBCgetTuanDuiBody; see getfindPageByXml.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/findPage")
    Observable<QBCHttpResult<Object>> gettuandui(@Body QBCgetTuanDuiBody qbcgetTuanDuiBody, @HeaderMap Map<String, Object> map);

    /**
     * ignore, ignore_off, mzignore and mzignore_off are four routes sharing QBCHuLuehlBody: a
     * hospital pair and a clinic pair, each with a cancel route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/ignore")
    Observable<QBCHttpResult<Object>> ignore(@Body QBCHuLuehlBody qbcHuLuehlBody, @HeaderMap Map<String, Object> map);

    /**
     * The hospital cancel/ignore route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/cancel/ignore")
    Observable<QBCHttpResult<Object>> ignore_off(@Body QBCHuLuehlBody qbcHuLuehlBody, @HeaderMap Map<String, Object> map);

    /**
     * The zj-hrdc bus intervene route; see App_intervene for the urm-special route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-hrdc/bus/monitor/intervene")
    Observable<QBCHttpResult<Object>> intervene(@Body QBCInterveneBody qbcInterveneBody, @HeaderMap Map<String, Object> map);

    /**
     * The label judge/show route, with QBClabeljudgeshowBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/label/judge/show")
    Observable<QBCHttpResult<Object>> labeljudgeshow(@Body QBClabeljudgeshowBody qbClabeljudgeshowBody, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same route as getJIGouList, with QBCXiaJiJiGuBody as the body.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/org/low/org/list")
    Observable<QBCHttpResult<Object>> loworglist(@Body QBCXiaJiJiGuBody qbcXiaJiJiGuBody, @HeaderMap Map<String, Object> map);

    /**
     * The second route for QBCAddMassBody, under urm-special.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/edu/mass/plan/save")
    Observable<QBCHttpResult<Object>> massplansave(@Body QBCAddMassBody qbcAddMassBody, @HeaderMap Map<String, Object> map);

    /**
     * Modifies urm-consult doctor config with QBCModifyFwglBody; uid_ffgl lists it by uid.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/doctor/config/modify")
    Observable<QBCHttpResult<Object>> modify_fwgl(@Body QBCModifyFwglBody qbcModifyFwglBody, @HeaderMap Map<String, Object> map);

    /**
     * The third route that shares QBCMonitorguidgetBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-hrdc/external/app/monitor/list")
    Observable<QBCHttpResult<Object>> monitorlist(@Body QBCMonitorguidgetBody qbcMonitorguidgetBody, @HeaderMap Map<String, Object> map);

    /**
     * The clinic ignore route, with the shared QBCHuLuehlBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/ignore")
    Observable<QBCHttpResult<Object>> mzignore(@Body QBCHuLuehlBody qbcHuLuehlBody, @HeaderMap Map<String, Object> map);

    /**
     * The clinic cancel/ignore route.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/cancel/ignore")
    Observable<QBCHttpResult<Object>> mzignore_off(@Body QBCHuLuehlBody qbcHuLuehlBody, @HeaderMap Map<String, Object> map);

    /**
     * The second route for QBCprescribepilistBody, on check/recipe/opsp/dise.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/opsp/dise")
    Observable<QBCHttpResult<Object>> opspdise(@Body QBCprescribepilistBody qbcprescribepilistBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads the zj-infra upper org owner list with QBCXieZuoJiGuBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/org/upper/org/ownwer/list")
    Observable<QBCHttpResult<Object>> ownwer_list(@Body QBCXieZuoJiGuBody qbcXieZuoJiGuBody, @HeaderMap Map<String, Object> map);

    /**
     * The urm-his user of QBCPatientidCardNoBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/get/archive")
    Observable<QBCHttpResult<Object>> patientgetarchive(@Body QBCPatientidCardNoBody qbcPatientidCardNoBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes QBCPatientsimplegetBean, a different class from the QBCPatientsimplegetBody used by
     * patientsimpleget. patientsave uses QBCPatientsaveBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/modify")
    Observable<QBCHttpResult<Object>> patientmodify(@Body QBCPatientsimplegetBean qbcPatientsimplegetBean, @HeaderMap Map<String, Object> map);

    /**
     * Saves a patient to urm-special with QBCPatientsaveBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/save")
    Observable<QBCHttpResult<Object>> patientsave(@Body QBCPatientsaveBody qbcPatientsaveBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads a hospital patient plan from urm-his with QBCPlangetBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/plan/get")
    Observable<QBCHttpResult<Object>> planget(@Body QBCPlangetBody qbcPlangetBody, @HeaderMap Map<String, Object> map);

    /**
     * Adds a plan user with QBCPlanuseraddBody, the class shared with planusermodify and alertget.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/add")
    Observable<QBCHttpResult<Object>> planuseradd(@Body QBCPlanuseraddBody qbcPlanuseraddBody, @HeaderMap Map<String, Object> map);

    /**
     * Another user of QBCGetdialogueBody, on plan/user/list/bd.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/list/bd")
    Observable<QBCHttpResult<Object>> planuserlistbd(@Body QBCGetdialogueBody qbcGetdialogueBody, @HeaderMap Map<String, Object> map);

    /**
     * The stop route that shares QBCPlanusergetBody with get and remove.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/stop")
    Observable<QBCHttpResult<Object>> planuserstop(@Body QBCPlanusergetBody qbcPlanusergetBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCPmcanceljionBody is shared with pmcanceljoin_jiaqian, which posts to
     * urm-familysign/fdsReleaseRec/captainReleaseSign.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/pm/cancel/join")
    Observable<QBCHttpResult<Object>> pmcanceljoin(@Body QBCPmcanceljionBody qbcPmcanceljionBody, @HeaderMap Map<String, Object> map);

    /**
     * The urm-familysign route for QBCPmcanceljionBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReleaseRec/captainReleaseSign")
    Observable<QBCHttpResult<Object>> pmcanceljoin_jiaqian(@Body QBCPmcanceljionBody qbcPmcanceljionBody, @HeaderMap Map<String, Object> map);

    /**
     * The urm-special route for QBCPmdprelationshipBody; see jiaqianserviceRelationship.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/pm/dp/relationship")
    Observable<QBCHttpResult<Object>> pmdprelationship(@Body QBCPmdprelationshipBody qbcPmdprelationshipBody, @HeaderMap Map<String, Object> map);

    /**
     * The third user of QBCUpdateFauditBody, on recipe/master/cancel.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/master/cancel")
    Observable<QBCHttpResult<Object>> prescriptioncancel(@Body QBCUpdateFauditBody qbcUpdateFauditBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists urm-edu sent messages with QBCqfLslistBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/send/messages/list")
    Observable<QBCHttpResult<Object>> qfLslist(@Body QBCqfLslistBody qbCqfLslistBody, @HeaderMap Map<String, Object> map);

    /**
     * Queries an area dict on fdsTeamInfoRec with QBCQueryFdsAreaDictBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/queryFdsAreaDict")
    Observable<QBCHttpResult<Object>> queryFdsAreaDict(@Body QBCQueryFdsAreaDictBody qbcQueryFdsAreaDictBody, @HeaderMap Map<String, Object> map);

    /**
     * The urm-edu route for QBCQuestionaireaddsendBody; see planutdexec.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/user/questionaire/add/send")
    Observable<QBCHttpResult<Object>> questionaireaddsend(@Body QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody, @HeaderMap Map<String, Object> map);

    /**
     * The refuse route that shares QBCZhuanjBody with agree and withdrawn.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/refuseReferralApply")
    Observable<QBCHttpResult<Object>> refuseReferralApply(@Body QBCZhuanjBody qbcZhuanjBody, @HeaderMap Map<String, Object> map);

    /**
     * The refuse route for release applies, with its own body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReleaseApplyRec/refuseReleaseApply")
    Observable<QBCHttpResult<Object>> refuseReleaseApply(@Body QBCrefuseReleaseApplyBody qbcrefuseReleaseApplyBody, @HeaderMap Map<String, Object> map);

    /**
     * Refuses a sign apply with QBCRefuseSignApplyBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignApplyRec/refuseSignApply")
    Observable<QBCHttpResult<Object>> refuseSignApply(@Body QBCRefuseSignApplyBody qbcRefuseSignApplyBody, @HeaderMap Map<String, Object> map);

    /**
     * Sends the outer QBCRemoveFuWuBao class; getProtocolState sends its nested bean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/familysign/remove/scheme/id")
    Observable<QBCHttpResult<Object>> removeFuWuBao(@Body QBCRemoveFuWuBao qbcRemoveFuWuBao, @HeaderMap Map<String, Object> map);

    /**
     * Posts a report archive to urm-his with QBCReportarchiveBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/report/archive")
    Observable<QBCHttpResult<Object>> reportarchive(@Body QBCReportarchiveBody qbcReportarchiveBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts a report plan to urm-his with QBCReportplanBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/report/plan")
    Observable<QBCHttpResult<Object>> reportplan(@Body QBCReportplanBody qbcReportplanBody, @HeaderMap Map<String, Object> map);

    /**
     * The write route for QBCsaveTravelBody, shared with the three serviceOrder reads.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/saveTravel")
    Observable<QBCHttpResult<Object>> saveTravel(@Body QBCsaveTravelBody qbcsaveTravelBody, @HeaderMap Map<String, Object> map);

    /**
     * The update route that shares QBCCasealaddBody with sealadd.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/seal/update")
    Observable<QBCHttpResult<Object>> sealupdate(@Body QBCCasealaddBody qbcCasealaddBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists granted staff under uaa/manage with QBC_staff_listGrantBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/listGrant")
    Observable<QBCHttpResult<Object>> stafflistGrant(@Body QBC_staff_listGrantBody qbcStaffListGrantBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads hospital patient manage statistics with QBCStatisticsBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/manage/statistics")
    Observable<QBCHttpResult<Object>> statistics(@Body QBCStatisticsBody qbcStatisticsBody, @HeaderMap Map<String, Object> map);

    /**
     * The add route for QBCNewPrescriptionaddBody on typical/diagnosis/template.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/typical/diagnosis/template/add")
    Observable<QBCHttpResult<Object>> templateadd(@Body QBCNewPrescriptionaddBody qbcNewPrescriptionaddBody, @HeaderMap Map<String, Object> map);

    /**
     * Deletes a template with QBCCollectedaddBody rather than the template body class.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/typical/diagnosis/template/delete")
    Observable<QBCHttpResult<Object>> templatedelete(@Body QBCCollectedaddBody qbcCollectedaddBody, @HeaderMap Map<String, Object> map);

    /**
     * Lists doctor config by uid with QBCFwglUidBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/doctor/config/list/uid")
    Observable<QBCHttpResult<Object>> uid_ffgl(@Body QBCFwglUidBody qbcFwglUidBody, @HeaderMap Map<String, Object> map);

    /**
     * Reads plan-user counts with QBCusergetcountBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/get/count")
    Observable<QBCHttpResult<Object>> usergetcount(@Body QBCusergetcountBody qbcusergetcountBody, @HeaderMap Map<String, Object> map);

    /**
     * Sends the bare QBCBaseBody to uaa/user/listTenantUser.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/user/listTenantUser")
    Observable<QBCHttpResult<Object>> userlistTenantUser(@Body QBCBaseBody qbcBaseBody, @HeaderMap Map<String, Object> map);

    /**
     * The plan/user scene route that shares QBCUserscenelistBody with configureapplist.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/scene/list")
    Observable<QBCHttpResult<Object>> userscenelist(@Body QBCUserscenelistBody qbcUserscenelistBody, @HeaderMap Map<String, Object> map);

    /**
     * The fifth user of QBCGetdialogueBody, on consult/details/wd/flag.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/wd/flag")
    Observable<QBCHttpResult<Object>> wdflag(@Body QBCGetdialogueBody qbcGetdialogueBody, @HeaderMap Map<String, Object> map);

    /**
     * The withdrawn route for QBCZhuanjBody on fdsReferralRec.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/withdrawn")
    Observable<QBCHttpResult<Object>> withdrawn(@Body QBCZhuanjBody qbcZhuanjBody, @HeaderMap Map<String, Object> map);

    /**
     * The finish route on urm-consult/consult/details. WzfinishBody is used by this method alone,
     * while cancel on the same prefix takes QBCCancelBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/finish")
    Observable<QBCHttpResult<Object>> wzfinish(@Body WzfinishBody wzfinishBody, @HeaderMap Map<String, Object> map);
}
