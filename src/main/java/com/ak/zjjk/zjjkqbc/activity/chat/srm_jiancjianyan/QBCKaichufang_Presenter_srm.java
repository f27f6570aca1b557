/*
 * Builds request bodies for the specimen, body-part, YQ and check/test item lookups, for creating
 * a check or test prescription, and for modifying prescriptions, and sends each one through the
 * shared API server. Every method gets a token header map from QBCHttpUtil and fills org and user
 * fields from the stored QBCUserInfoBean. Each then subscribes the caller's SubscriberNetWork to a
 * stream that runs on an io thread, maps the result with QBCHttpResultStrFunc, and delivers it on
 * the Android main thread. Creating a prescription first fills a QBCNewPrescriptionaddBody, copies
 * it through JSON into a QBCRepiceaddBody, then adds one recipe entry with a detail line per item.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.content.Context;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJcjymodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCNewPrescriptionaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCRepiceaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.alibaba.fastjson.JSONObject;
import com.github.fenlaza.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no request state between calls, so each method can be called in any order and any number
 * of times.
 */
public class QBCKaichufang_Presenter_srm {
    /**
     * Used to read the stored user info and to build the token header map for every request.
     */
    public Context mContext;

    public QBCKaichufang_Presenter_srm(Context curContext) {
        this.mContext = curContext;
    }


    //ZH标本
    public void getBiaoBen(int pageSize, int pageIndex, String clinicName, SubscriberNetWork<Object> subscriberNetWork) {
        // Token headers sent with the request; each method builds its own map.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetBiaoBenBody_srm qbcGetBiaoBenBody = new QBCGetBiaoBenBody_srm();
        qbcGetBiaoBenBody.pageIndex = pageIndex;
        qbcGetBiaoBenBody.pageSize = pageSize;
        // The search is scoped to the logged-in user's organization, so results depend on which
        // user is stored in the context.
        qbcGetBiaoBenBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcGetBiaoBenBody.searchText = clinicName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getBiaoBen_srm(qbcGetBiaoBenBody, headmap);
        // The caller's subscriber gets its callbacks on the main thread, so it can update views
        // directly; backpressure drop discards items the subscriber cannot take in time.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //部位
    public void getBuWei_srm(int pageSize, int pageIndex, String clinicName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Reuses the specimen search body class; only the endpoint called below differs from
        // getBiaoBen.
        QBCGetBiaoBenBody_srm qbcGetBuWeiBody = new QBCGetBiaoBenBody_srm();
        qbcGetBuWeiBody.pageIndex = pageIndex;
        qbcGetBuWeiBody.pageSize = pageSize;
        qbcGetBuWeiBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcGetBuWeiBody.searchText = clinicName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getBuWei_srm(qbcGetBuWeiBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //YQ
    public void gatYuanQV(int pageSize, int pageIndex, String deptClassName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCYQBody_srm bean = new QBCYQBody_srm();
        // The body carries the user's org code and the searched department class name.
        bean.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        bean.deptClassName = deptClassName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().gatYQ_SRM(bean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //检查检验列表
    public void getJCJY_SRM(String subOrgCode,
                            String subjectClassCode,
                            int pageSize,
                            int pageIndex, String clinicName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJcJyBody bean = new QBCJcJyBody();
        bean.subOrgCode = subOrgCode;
        // The caller's subject class code is sent in the body's subjectClass field.
        bean.subjectClass = subjectClassCode;
        bean.pageIndex = pageIndex;
        bean.pageSize = pageSize;
        bean.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        bean.searchText = clinicName;
        // userId and doctorId both take the logged-in user's uid.
        bean.userId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        bean.doctorId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJCJY_SRM(bean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    //创建检查检验处方
    public void addJCJY_srm(QBCCancel_listBean qbcCancel_listBean,
                            QBC_YQBean.ListBean SQ,
                            String mudi,
                            QBCGetdialogueBean mQBCGetdialogueBean,
                            List<QBCAddJianchaBean_srm> qbcAddJianchaBeans,
                            List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList,
                            SubscriberNetWork<Object> subscriberNetWork,
                            List<QBCDictlistBean.ListBean> fuzhuzhenduan) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();

        // A blank HIS staff number is sent as an empty string; otherwise the stored number is
        // used.
        if (StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo())) {

            mNewaddBody.setVisitDoctorHisNo("");
        } else {

            mNewaddBody.setVisitDoctorHisNo(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());

        }
        mNewaddBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        mNewaddBody.prescriptionInfoNewReqs = new ArrayList();
        mNewaddBody.prescriptionInfoNewReqs.clear();
        String recipeClass = "";
        // The recipe class comes from the first item only, so the list must hold at least one
        // item. Type 1 gives "E", type 2 gives "D", and any other type leaves the class as "".
        // Later items are not checked against it.
        if (qbcAddJianchaBeans.get(0).getType() == 1) {
            recipeClass = "E";//检验
        } else if (qbcAddJianchaBeans.get(0).getType() == 2) {
            recipeClass = "D";//检查
        }
        mNewaddBody.setRecipeClass(recipeClass);
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();

        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;
        // Patient and consult fields are filled only when a dialogue bean is given; otherwise they
        // keep their defaults.
        if (mQBCGetdialogueBean != null) {
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();
            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        //填写病历
        if (mQBCTianxiebingliBeanList != null) {
            // The first record entry is the diagnosis: its template type becomes icdCode and its
            // content icdName. Each later entry is routed by its template type. A type that
            // matches no branch is ignored, and a later entry with the same type overwrites an
            // earlier one.
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i == 0) {
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                } else {
                    if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")) {
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;//主诉
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")) {

                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;//现病史
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")) {
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;//过敏史
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")) {
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;//体格检查
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")) {
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;//辅助检查
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")) {
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;//治疗意见
                    } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")) {
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;//既往史
                    }

                }
                // Apart from position, an entry titled "中医诊断" or "证型" also sets a TCM code and
                // name pair, taking the template type as the code. The first entry can therefore
                // fill both the ICD fields and one of these pairs.
                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")) {
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;

                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")) {
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }

            }
        }


        // Serializing to JSON and parsing back copies every field whose JSON name matches into the
        // new body type. Fields with no match in QBCRepiceaddBody are dropped, and fields only it
        // has keep their defaults.
        QBCRepiceaddBody mQBCRepiceaddBody = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody), QBCRepiceaddBody.class);
        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();
        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        // The visit doctor fields mirror the doctor fields already copied over from the first
        // body.
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;
        // The detail source takes the configured source type, while the top-level source is fixed
        // at "1".
        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        mQBCRepiceaddBody.recipeSource = "1";
        // When a global appQBCGYSQBean is set, its prescribe and group numbers are recorded as the
        // original prescription. The same values are also set on the recipe entry below.
        if (QBCAppConfig.appQBCGYSQBean != null) {
            mQBCRepiceaddBody.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }

        mQBCRepiceaddBody.patientId = mQBCRepiceaddBody.patientUid;
        mQBCRepiceaddBody.applyUid = mQBCGetdialogueBean.getApplyUid();
        // The extend JSON is parsed only when it is not blank, and only the applyGuid and
        // applyIdCardNo keys are read. A missing key leaves that field unset.
        String ext = mQBCGetdialogueBean.getExtendJson();
        if (!StringUtils.isBlank(ext)) {
            JSONObject mJSONObject = JSONObject.parseObject(ext);

            if (mJSONObject.containsKey("applyGuid")) {
                mQBCRepiceaddBody.applyGuid = mJSONObject.getString("applyGuid");
            }
            if (mJSONObject.containsKey("applyIdCardNo")) {
                mQBCRepiceaddBody.applyIdCardNo = mJSONObject.getString("applyIdCardNo");
            }

        }

        mQBCRepiceaddBody.recipeInfoDTOList = new ArrayList();

        // All items go into this single recipe entry, which carries the same recipe class as the
        // body.
        QBCRepiceaddBody.PrescriptionInfoNewReqsBean recipeInfoDTOListBean = new QBCRepiceaddBody.PrescriptionInfoNewReqsBean();
        recipeInfoDTOListBean.recipeClass = mQBCRepiceaddBody.recipeClass;

        // The entry-level sub org comes from SQ when it is given; each item can also set its own
        // from ZX below.
        if (SQ != null) {
            recipeInfoDTOListBean.hisSubOrgCode = SQ.getSubOrgCode();
            recipeInfoDTOListBean.hisSubOrgName = SQ.getDeptClassName();
        }
        if (qbcCancel_listBean != null) {
            recipeInfoDTOListBean.opspDiseCode = qbcCancel_listBean.getOpspDiseCode();
            recipeInfoDTOListBean.opspDiseName = qbcCancel_listBean.getOpspDiseName();
        }

        recipeInfoDTOListBean.recipeType = "1";
        recipeInfoDTOListBean.recipeDetailDTOLinkedList = new ArrayList<>();


        // Builds one detail line per added item, in list order, from its part (JCBW), item (JCJC),
        // specimen (JCBB) and quantity (sl).
        for (int j = 0; j < qbcAddJianchaBeans.size(); j++) {

            QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean prescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
            prescriptionRecipeDetailReqsBean.checkPartCode = qbcAddJianchaBeans.get(j).getJCBW().getPartCode();
            prescriptionRecipeDetailReqsBean.checkPartName = qbcAddJianchaBeans.get(j).getJCBW().getPartName();
            // An empty price gives cost "0"; otherwise cost is quantity times unit price, e.g. sl
            // "3" and price "25" give "75". A non-numeric price or sl is caught and cost stays
            // unset. The product is computed exactly.
            try {
                if (TextUtils.isEmpty(qbcAddJianchaBeans.get(j).JCJC.getPrice())){
                    prescriptionRecipeDetailReqsBean.cost = "0";
                }else{
                    BigDecimal danjia = new BigDecimal(qbcAddJianchaBeans.get(j).JCJC.getPrice());

                    prescriptionRecipeDetailReqsBean.cost = new BigDecimal(qbcAddJianchaBeans.get(j).sl).multiply(danjia).toPlainString();//成本

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            prescriptionRecipeDetailReqsBean.execDeptCode = qbcAddJianchaBeans.get(j).JCJC.getExDeptCode();
            prescriptionRecipeDetailReqsBean.execDeptName = qbcAddJianchaBeans.get(j).JCJC.getExDeptName();
            if (qbcAddJianchaBeans.get(j).getZX() != null) {
                prescriptionRecipeDetailReqsBean.hisSubOrgCode = qbcAddJianchaBeans.get(j).getZX().getSubOrgCode();
                prescriptionRecipeDetailReqsBean.hisSubOrgName = qbcAddJianchaBeans.get(j).getZX().getDeptClassName();

            }
            prescriptionRecipeDetailReqsBean.itemCode = qbcAddJianchaBeans.get(j).JCJC.getItemCode();
            prescriptionRecipeDetailReqsBean.itemName = qbcAddJianchaBeans.get(j).JCJC.getItemName();
            prescriptionRecipeDetailReqsBean.itemPrice = qbcAddJianchaBeans.get(j).JCJC.getPrice();
            // Unlike the cost step above, this parse is not wrapped in a try. A non-numeric sl,
            // such as "2.5", throws here before any request is sent.
            prescriptionRecipeDetailReqsBean.setItemQuantity(Integer.parseInt(qbcAddJianchaBeans.get(j).sl));
            // Every item is sent with the fixed unit "次".
            prescriptionRecipeDetailReqsBean.itemUnit = "次";
            prescriptionRecipeDetailReqsBean.sampleCode = qbcAddJianchaBeans.get(j).getJCBB().getSampleCode();
            prescriptionRecipeDetailReqsBean.sampleName = qbcAddJianchaBeans.get(j).getJCBB().getSampleName();
            // Remarks are sent only when is_shengertong_zuhu is set, and the ZiFei value only when
            // is_shirenmin_zuhu is set. Both flags are read again for each item.
            if (QBCAppConfig.is_shengertong_zuhu) {
                prescriptionRecipeDetailReqsBean.physicRemark = qbcAddJianchaBeans.get(j).getBeiZhu();
            }

            if (QBCAppConfig.is_shirenmin_zuhu) {
                prescriptionRecipeDetailReqsBean.selfFlag = qbcAddJianchaBeans.get(j).getZiFei();
            }

            recipeInfoDTOListBean.recipeDetailDTOLinkedList.add(prescriptionRecipeDetailReqsBean);
        }
        if (QBCAppConfig.appQBCGYSQBean != null) {
            recipeInfoDTOListBean.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            recipeInfoDTOListBean.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }
        recipeInfoDTOListBean.rationalUseDrugsText = "";

        // The body ends up with exactly one recipe entry.
        mQBCRepiceaddBody.recipeInfoDTOList.add(recipeInfoDTOListBean);
        // For class "E" the purpose goes to inspectGoal. Any other class, including "", puts it in
        // examineGoal.
        if ("E".equals(recipeClass)) {
            mQBCRepiceaddBody.inspectGoal = mudi;//检验目的

        } else {
            mQBCRepiceaddBody.examineGoal = mudi;//检查目的
        }

        // A null or empty list leaves both auxiliary diagnosis fields as they came from the JSON
        // copy.
        if (fuzhuzhenduan == null || fuzhuzhenduan.size() == 0) {

        } else {
            mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
            mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";
            // Names and codes are joined with commas in list order, and the trailing comma is then
            // cut. For example, two entries A and B give "A,B".
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName + fuzhuzhenduan.get(i).getIcd10Name() + ",";
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode + fuzhuzhenduan.get(i).getIcd10Code() + ",";
            }
            if (mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")) {
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisName.length() - 1);
            }

            if (mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")) {

                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisCode.length() - 1);
            }
        }

        // Sends the built body with the token headers; the server's reply reaches the subscriber
        // through the same threading as the lookups.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().addJCJY_srm(mQBCRepiceaddBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //处方修改
    public void jcjymodify_srm(List<String> stringList, String consultNo, String compareT, String newFlag, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJcjymodifyBody qbcJcjymodifyBody = new QBCJcjymodifyBody();
        // The body carries the given recipe master ids, consult number, compareT and newFlag
        // unchanged, plus the user's org code.
        qbcJcjymodifyBody.recipeMasterIds = stringList;
        qbcJcjymodifyBody.compareT = compareT;
        qbcJcjymodifyBody.newFlag = newFlag;
        qbcJcjymodifyBody.consultNo = consultNo;
        qbcJcjymodifyBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().jcjymodify_srm(qbcJcjymodifyBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


}
