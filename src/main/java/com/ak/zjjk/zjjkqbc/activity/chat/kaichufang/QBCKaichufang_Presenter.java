/*
 * Builds request bodies for the prescribing screens and sends them to the backend through
 * QBCHttpUtil.getApiServer(), with one public method per endpoint. Every method follows the same
 * path: it takes a token header map for mContext, fills a body from its arguments, from the
 * logged-in user held by QBCUserInfoBean and from switches in QBCAppConfig, then subscribes the
 * caller's SubscriberNetWork to an Observable that runs on an IO thread and reports on the Android
 * main thread. Many methods branch on QBCAppConfig.kaifangisyuannei() to choose recipeType "1" or
 * "2", an organisation code or a tenant id, or a different endpoint. The prescription, diagnosis,
 * template and examination submitters share one mapping from a list of QBCTianxiebingliBean
 * entries onto record fields, and the three largest copy a QBCNewPrescriptionaddBody into a
 * QBCRepiceaddBody through a Gson round trip before sending. No method returns a value; results
 * arrive only through the subscriber.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCgettemplatelistBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCFindOneByIdBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.alibaba.fastjson.JSONObject;
import com.github.fenlaza.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no request state apart from the Context, so its methods can be called in any order and any
 * number of times, and each call starts an independent request. The Subscription that subscribe
 * returns is discarded in every method, so stopping a request early is up to the SubscriberNetWork
 * the caller passed in.
 */
public class QBCKaichufang_Presenter {
    /**
     * The Context is passed to every header-map call and every QBCUserInfoBean lookup, so it
     * decides whose token and whose doctor, organisation and department data go into each request.
     * It is public and not final; if it is replaced after construction, later calls use the new
     * one.
     */
    public Context mContext;
    /**
     * Stores the given Context without checking it; whatever the header and user-info helpers do
     * with a null Context therefore happens at the first request rather than here.
     */
    public QBCKaichufang_Presenter(Context curContext) {
        mContext = curContext;
    }


    /**
     * 获取诊断字典（ICD10）列表
     */
    public void dictlist(String type, SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex,int pageSize) {
        // The header map is requested anew on every call, so each request carries whatever
        // getQBCParamMap_ZH_Token returns at that moment; the same pattern opens every method
        // below.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // searchText is sent as icd10Name and type as icd10Class without any check, so null or
        // empty values reach the server as given and the filtering is left to the server.
        QBCDictlistBody mQBCDictlistBody = new QBCDictlistBody();
        mQBCDictlistBody.icd10Name = searchText;
        mQBCDictlistBody.icd10Class= type;
        mQBCDictlistBody.pageIndex = pageIndex;
        mQBCDictlistBody.pageSize = pageSize;

        // Shared call chain, repeated unchanged in every method: the result is first mapped
        // through QBCHttpResultStrFunc, subscribeOn(Schedulers.io()) runs the HTTP call off the
        // main thread, observeOn(AndroidSchedulers.mainThread()) delivers results where the
        // subscriber may touch views, unsubscribeOn keeps teardown on an IO thread, and
        // onBackpressureDrop discards emissions the subscriber has not requested instead of
        // buffering them. Any change to threading or error mapping has to be made in every copy of
        // this chain.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().dictlist(mQBCDictlistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 药品列表
     */
    public void physiclist(SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex,int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The drug class is fixed to "A" and saleFlag to "1" here, while the name filter and
        // paging come from the caller; physiclist_zhongyao builds the same body but takes the
        // class from its type argument.
        QBCPhysiclistBody mQBCPhysiclistBody = new QBCPhysiclistBody();
        mQBCPhysiclistBody.physicClass= "A";
        mQBCPhysiclistBody.physicName = searchText;
        mQBCPhysiclistBody.pageIndex = pageIndex;
        mQBCPhysiclistBody.pageSize = pageSize;
        mQBCPhysiclistBody.saleFlag = "1";

        // The kaifangisyuannei() switch picks both the scope key and the endpoint: when it is true
        // the user's orgCode is set and the physiclist endpoint is called, when false
        // QBC_Xufang_preTenantId is set as tenantId and prescriptionphysiclist is called instead.
        // Only one of orgCode and tenantId is assigned on a given body; the other keeps whatever
        // value QBCPhysiclistBody starts with.
        if(QBCAppConfig.kaifangisyuannei()){
            mQBCPhysiclistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                    .getApiServer().physiclist(mQBCPhysiclistBody, headmap);
            httpResultObservable
                    .map(new QBCHttpResultStrFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
        else {
            // The tenant id comes from the static QBC_Xufang_preTenantId configuration, not from
            // the logged-in user, so every user of this configuration searches the same tenant in
            // this branch.
            mQBCPhysiclistBody.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;

            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                    .getApiServer().prescriptionphysiclist(mQBCPhysiclistBody, headmap);
            httpResultObservable
                    .map(new QBCHttpResultStrFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }


    }

    /**
     * 按药品类别获取药品列表
     */
    public void physiclist_zhongyao(String type,SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex,int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCPhysiclistBody mQBCPhysiclistBody = new QBCPhysiclistBody();
        // Apart from physicClass this body and both branches are identical to physiclist, so
        // passing "A" as type sends exactly the request physiclist sends; any other value is
        // forwarded unchecked and its meaning is the server's.
        mQBCPhysiclistBody.physicClass= type;
        mQBCPhysiclistBody.physicName = searchText;
        mQBCPhysiclistBody.pageIndex = pageIndex;
        mQBCPhysiclistBody.pageSize = pageSize;
        mQBCPhysiclistBody.saleFlag = "1";

        // Same two-way split as physiclist: orgCode and the physiclist endpoint when
        // kaifangisyuannei() is true, the configured tenant id and prescriptionphysiclist when it
        // is false.
        if(QBCAppConfig.kaifangisyuannei()){
            mQBCPhysiclistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                    .getApiServer().physiclist(mQBCPhysiclistBody, headmap);
            httpResultObservable
                    .map(new QBCHttpResultStrFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
        else {
            mQBCPhysiclistBody.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;

            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                    .getApiServer().prescriptionphysiclist(mQBCPhysiclistBody, headmap);
            httpResultObservable
                    .map(new QBCHttpResultStrFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }

    }

    /**
     * 药品信息
     */
    public void physicget(QBCPhysicgetBody  mQBCPhysicgetBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The organisation code is written into the caller's body, so that object keeps this
        // orgCode after the call returns. It is always the user's organisation code, whatever
        // kaifangisyuannei() returns, unlike physiclist and FindOneById, which switch to a tenant
        // id.
        mQBCPhysicgetBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().physicget(mQBCPhysicgetBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 药品搭配
     */
    public void prescribepilist(QBCprescribepilistBody  mQBCprescribepilistBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The caller's body is sent exactly as received; no doctor, organisation or recipeType
        // fields are added, so the caller must fill whatever this endpoint needs.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().prescribepilist(mQBCprescribepilistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询门诊慢特病
     */
    public void opspdise(QBCprescribepilistBody  mQBCprescribepilistBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Takes the same body type as prescribepilist and likewise sends it unchanged, only to the
        // opspdise endpoint; the caller decides all of its fields.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().opspdise(mQBCprescribepilistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * 常用药品搜索
     */
    public void getscyp(String itemName, String recipeMasterTemplateName, String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The caller supplies only the search terms and paging; the doctor's uid and organisation
        // code are added below from QBCUserInfoBean so the request is tied to the logged-in
        // doctor.
        QBCgetcyypBody qbCgetcyypBody = new QBCgetcyypBody();
        qbCgetcyypBody.itemName = itemName;
        qbCgetcyypBody.recipeMasterTemplateName = recipeMasterTemplateName;
        qbCgetcyypBody.spellCode = spellCode;
        qbCgetcyypBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCgetcyypBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbCgetcyypBody.pageIndex = pageIndex;
        qbCgetcyypBody.pageSize = pageSize;

        // recipeType becomes "1" when kaifangisyuannei() is true and "2" otherwise. The same rule
        // is repeated in getcycf, gethistorycf, collecteddrugs, adddrug, both removedrug
        // overloads, collecteddelete, collectedadd and collectedmodify, so all of these calls send
        // the same recipeType for a given configuration and must be changed together.
        if(QBCAppConfig.kaifangisyuannei()){
            qbCgetcyypBody.recipeType = "1";
        }
        else {
            qbCgetcyypBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().getscyp(qbCgetcyypBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取常用处方
     */
    public void getcycf(String tcmDosageFormCode, String mrecipeClass, String itemName, String recipeMasterTemplateName, String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // tcmDosageFormCode and mrecipeClass are forwarded unchecked as the dosage-form and
        // recipe-class filters, recipeMasterTemplateName and spellCode as search terms, and the
        // doctor uid and organisation code come from the logged-in user.
        QBCgetcycfBody cgetcycfBody = new QBCgetcycfBody();
        cgetcycfBody.tcmDosageFormCode = tcmDosageFormCode;
        cgetcycfBody.recipeClass = mrecipeClass;
        cgetcycfBody.recipeMasterTemplateName = recipeMasterTemplateName;
        cgetcycfBody.spellCode = spellCode;
        cgetcycfBody.doctorUid  = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        cgetcycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        cgetcycfBody.pageIndex = pageIndex;
        cgetcycfBody.pageSize = pageSize;

        // Besides recipeType, the false branch also sets drugType to an empty string, while the
        // true branch leaves drugType untouched; the field the server receives for drugType
        // therefore depends on the switch too.
        if(QBCAppConfig.kaifangisyuannei()){
            cgetcycfBody.recipeType = "1";
        }
        else {
            cgetcycfBody.recipeType = "2";
            cgetcycfBody.drugType = "";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().getcycf(cgetcycfBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取常用模版
     */
    public void gettemplatelist(String recipeType, String tcmDosageFormCode, String mrecipeClass, String itemName, String recipeMasterTemplateName, String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // This body differs from the getcycf body: the doctor uid goes into visitDoctorUid rather
        // than doctorUid, recipeMasterTemplateName is sent as templateName, and no recipeType is
        // set, so the request does not change with kaifangisyuannei().
        QBCgettemplatelistBody  mQBCgettemplatelistBody = new QBCgettemplatelistBody();
        mQBCgettemplatelistBody.templateName = recipeMasterTemplateName;
        mQBCgettemplatelistBody.visitDoctorUid  = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCgettemplatelistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCgettemplatelistBody.pageIndex = pageIndex;
        mQBCgettemplatelistBody.pageSize = pageSize;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().gettemplatelist(mQBCgettemplatelistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取常用处方（院内外由 recipeType 指定）
     */
    public void getcycf_yuanneiwai(String recipeType, String tcmDosageFormCode, String mrecipeClass, String itemName, String recipeMasterTemplateName, String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Builds the same body as getcycf, field for field, except for the recipeType handling
        // below.
        QBCgetcycfBody cgetcycfBody = new QBCgetcycfBody();
        cgetcycfBody.tcmDosageFormCode = tcmDosageFormCode;
        cgetcycfBody.recipeClass = mrecipeClass;
        cgetcycfBody.recipeMasterTemplateName = recipeMasterTemplateName;
        cgetcycfBody.spellCode = spellCode;
        cgetcycfBody.doctorUid  = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        cgetcycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        cgetcycfBody.pageIndex = pageIndex;
        cgetcycfBody.pageSize = pageSize;

        // recipeType is taken from the caller instead of being derived from kaifangisyuannei(),
        // and drugType is never assigned; passing "2" therefore does not reproduce getcycf's false
        // branch exactly, because that branch also sets drugType to an empty string.
        cgetcycfBody.recipeType = recipeType;


        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().getcycf(cgetcycfBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取历史开方
     */
    public void gethistorycf(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The doctor is identified three ways at once: the ID card number from getCardNo, the uid,
        // and the organisation code, all read from QBCUserInfoBean for mContext.
        QBChistorycfBody mQBChistorycfBody = new QBChistorycfBody();
        mQBChistorycfBody.doctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBChistorycfBody.doctorUid  = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBChistorycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        // recipeType follows the shared kaifangisyuannei() rule, giving "1" when it is true and
        // "2" otherwise.
        if(QBCAppConfig.kaifangisyuannei()){
            mQBChistorycfBody.recipeType = "1";
        }
        else {
            mQBChistorycfBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().gethistorycf(mQBChistorycfBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 获取收藏的药品
     */
    public void collecteddrugs(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Only the doctor uid, the organisation code and recipeType are sent, so the result
        // depends entirely on the logged-in user and the current kaifangisyuannei() setting.
        QBCalldrugBody mQBCalldrugBody = new QBCalldrugBody();
        mQBCalldrugBody.doctorUid  = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCalldrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        if(QBCAppConfig.kaifangisyuannei()){
            mQBCalldrugBody.recipeType = "1";
        }
        else {
            mQBCalldrugBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().collecteddrugs(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 添加常用药品
     */
    public void adddrug(QBCPhysiclistBean.ListBean mdata, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Name, code and specification come straight from the selected drug list item; none of
        // them is checked, so null values are sent as null.
        QBCadddrugBody mQBCadddrugBody = new QBCadddrugBody();
        mQBCadddrugBody.itemName = mdata.getPhysicName();
        mQBCadddrugBody.itemCode = mdata.getPhysicCode();
        mQBCadddrugBody.itemSpec = mdata.getPhysicSpec();
        // getSysStdPhysicDictResp() is dereferenced without a check, so an item whose nested
        // dictionary entry is null throws NullPointerException here and no request is sent.
        mQBCadddrugBody.platDrugCode = mdata.getSysStdPhysicDictResp().getPhysicCode();

        mQBCadddrugBody.doctorUid  = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCadddrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();


        if(QBCAppConfig.kaifangisyuannei()){
            mQBCadddrugBody.recipeType = "1";
        }
        else {
            mQBCadddrugBody.recipeType = "2";
        }

        // Adding uses recipeType from the same switch as collecteddrugs and removedrug, so a drug
        // added under one setting is listed and removed under that same setting.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().adddrug(mQBCadddrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }



    /**
     * 删除常用药品（药品列表项）
     */
    public void removedrug(QBCPhysiclistBean.ListBean mdata, SubscriberNetWork<Object> subscriberNetWork) {
        // This overload is chosen by Java when mdata is statically a QBCPhysiclistBean.ListBean;
        // it reads the drug code from the item and the platform code from its nested dictionary
        // entry, mirroring adddrug.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCremovedrugBody mQBCalldrugBody = new QBCremovedrugBody();
        mQBCalldrugBody.itemCode = mdata.getPhysicCode();
        // Like adddrug, a null getSysStdPhysicDictResp() throws NullPointerException here before
        // the request is built.
        mQBCalldrugBody.platDrugCode = mdata.getSysStdPhysicDictResp().getPhysicCode();

        mQBCalldrugBody.doctorUid  = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCalldrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        if(QBCAppConfig.kaifangisyuannei()){
            mQBCalldrugBody.recipeType = "1";
        }
        else {
            mQBCalldrugBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().removedrug(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 删除常用药品
     */
    public void removedrug(QBCgetcyypBean.ListBean mdata, SubscriberNetWork<Object> subscriberNetWork) {
        // Overload for items of the frequently-used list: itemCode and platDrugCode are read
        // directly from the item, so no nested object is needed. Both overloads then fill the same
        // QBCremovedrugBody and call the same removedrug endpoint.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCremovedrugBody mQBCalldrugBody = new QBCremovedrugBody();
        mQBCalldrugBody.itemCode = mdata.getItemCode();
        mQBCalldrugBody.platDrugCode = mdata.getPlatDrugCode();

        mQBCalldrugBody.doctorUid  = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCalldrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        if(QBCAppConfig.kaifangisyuannei()){
            mQBCalldrugBody.recipeType = "1";
        }
        else {
            mQBCalldrugBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().removedrug(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取模版描述
     */
    public void getmoban(String templateType, String deptCode, String deptNamen, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // deptCode, templateType and the department name are forwarded as given; the doctor uid
        // and organisation code are added from the logged-in user. No recipeType is set.
        QBCgetMoBanBody qbCgetMoBanBody = new QBCgetMoBanBody();
        qbCgetMoBanBody.deptCode = deptCode;
        qbCgetMoBanBody.templateType = templateType;
        qbCgetMoBanBody.deptName = deptNamen;
        qbCgetMoBanBody.doctorUid  = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCgetMoBanBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().getmoban(qbCgetMoBanBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 添加 模版描述
     */
    public void addmoban(String templateType, String deptCode, String deptNamen, String sortNo, String templateName, String templateContent, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The department, template type and sort number come from the caller unchanged; sortNo is
        // passed through as a string.
        QBCAddMoBanBody qbCgetMoBanBody = new QBCAddMoBanBody();
        qbCgetMoBanBody.deptCode = deptCode;
        qbCgetMoBanBody.templateType = templateType;
        qbCgetMoBanBody.deptName = deptNamen;
        qbCgetMoBanBody.sortNo = sortNo;
        qbCgetMoBanBody.templateContent = templateName;

        // Unlike getmoban, the doctor's real name is sent as well as the uid and organisation
        // code.
        qbCgetMoBanBody.doctorUid  = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCgetMoBanBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbCgetMoBanBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().addmoban(qbCgetMoBanBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 获取频次
     */
    public void frequency(String contrastFlag,String freqDescribe, String freqDescribeCode, SubscriberNetWork<Object> subscriberNetWork,int pageIndex,int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The two description filters are forwarded as given; the scope fields and contrastFlag
        // depend on the configuration below.
        QBCFrequencyBody qbcFrequencyBody = new QBCFrequencyBody();
        qbcFrequencyBody.freqDescribe = freqDescribe;
        qbcFrequencyBody.freqDescribeCode = freqDescribeCode;

        // contrastFlag on the body is set to "0" only when kaifangisyuannei() and
        // QBCAppConfig.is_shengeryuan_zuhu are both true; in every other case it keeps the body's
        // default. The organisation code goes with the true branch and the configured tenant id
        // with the false branch, the same split physiclist uses.
        if(QBCAppConfig.kaifangisyuannei()){
            if(QBCAppConfig.is_shengeryuan_zuhu){
                qbcFrequencyBody.contrastFlag = "0";
            }

            qbcFrequencyBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        }
        else {
            qbcFrequencyBody.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;
        }
        // Paging is assigned after the branch, so it is sent in both configurations.
        qbcFrequencyBody.pageIndex = pageIndex;
        qbcFrequencyBody.pageSize = pageSize;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().frequency(qbcFrequencyBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取用法
     */
    public void usage(String contrastFlag, String usageCode, String usageName, SubscriberNetWork<Object> subscriberNetWork,int pageIndex,int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCUsageBody qbcUsageBody = new QBCUsageBody();
        // Here the caller's contrastFlag is always copied onto the body, together with the usage
        // code and name filters.
        qbcUsageBody.contrastFlag = contrastFlag;
        qbcUsageBody.usageCode = usageCode;
        qbcUsageBody.usageName = usageName;

        // Scope follows the usual split: organisation code when kaifangisyuannei() is true,
        // QBC_Xufang_preTenantId as tenantId when it is false.
        if(QBCAppConfig.kaifangisyuannei()){
            qbcUsageBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        }
        else {
            qbcUsageBody.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;
        }
        qbcUsageBody.pageIndex = pageIndex;
        qbcUsageBody.pageSize = pageSize;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().usage(qbcUsageBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 删除处方模版
     */
    public void collecteddelete(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The add body type is reused for deletion with only id and recipeType filled; every other
        // field keeps QBCCollectedaddBody's defaults.
        QBCCollectedaddBody  mQBCCollectedaddBody = new QBCCollectedaddBody();
        mQBCCollectedaddBody.id = id;

        if(QBCAppConfig.kaifangisyuannei()){
            mQBCCollectedaddBody.recipeType = "1";
        }
        else {
            mQBCCollectedaddBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().collecteddelete(mQBCCollectedaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 删除模版
     */
    public void templatedelete(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Same body type and id as collecteddelete, but no recipeType is set and a different
        // endpoint is called, so this request does not vary with kaifangisyuannei().
        QBCCollectedaddBody  mQBCCollectedaddBody = new QBCCollectedaddBody();
        mQBCCollectedaddBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().templatedelete(mQBCCollectedaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 增加模版
     */
    public void collectedadd(QBCCollectedaddBody  curQBCCollectedaddBody, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean>  itemdata, String recipeMasterTemplateName, String recipeClass, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCollectedaddBody  mQBCCollectedaddBody ;
        // A non-null body from the caller is modified in place: the detail list, doctor and
        // organisation fields, recipe class, template name and recipeType below are all
        // overwritten on that same object, which is then serialised. A caller that keeps the
        // object sees the new values afterwards. A null body starts from a fresh
        // QBCCollectedaddBody, so only the fields set here are filled.
        if(curQBCCollectedaddBody!=null){
            mQBCCollectedaddBody = curQBCCollectedaddBody;
        }
        else {
            mQBCCollectedaddBody = new  QBCCollectedaddBody();
        }
        mQBCCollectedaddBody.setPrescriptionRecipeDetailReqs(itemdata);
        // The doctor's name and uid and the organisation's code and name always come from the
        // logged-in user, replacing any values already on a reused body.
        mQBCCollectedaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mQBCCollectedaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCCollectedaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCCollectedaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mQBCCollectedaddBody.setRecipeClass(recipeClass);
        mQBCCollectedaddBody.setRecipeMasterTemplateName(recipeMasterTemplateName);

        // recipeType follows the shared switch, so a template saved here is tagged the same way
        // collecteddelete tags its delete request.
        if(QBCAppConfig.kaifangisyuannei()){
            mQBCCollectedaddBody.recipeType = "1";
        }
        else {
            mQBCCollectedaddBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().collectedadd(mQBCCollectedaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     *修改（mQBCCollectedaddBody有，id，和表中的id一样）
     */
    public void collectedmodify(QBCCollectedaddBody  curQBCCollectedaddBody, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean>  itemdata, String recipeMasterTemplateName,String recipeClass, String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCCollectedaddBody  mQBCCollectedaddBody ;
        // Reuse works as in collectedadd: a supplied body is edited in place and sent, a null one
        // is replaced by a new QBCCollectedaddBody.
        if(curQBCCollectedaddBody!=null){
            mQBCCollectedaddBody = curQBCCollectedaddBody;
        }
        else {
            mQBCCollectedaddBody = new  QBCCollectedaddBody();
        }

        // id is written first and overwrites any id already on a reused body, so the record
        // changed is always the one named by the id argument.
        mQBCCollectedaddBody.id = id;
        mQBCCollectedaddBody.setPrescriptionRecipeDetailReqs(itemdata);
        mQBCCollectedaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mQBCCollectedaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCCollectedaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCCollectedaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mQBCCollectedaddBody.setRecipeClass(recipeClass);
        mQBCCollectedaddBody.setRecipeMasterTemplateName(recipeMasterTemplateName);

        // recipeType is recomputed from the current switch rather than kept from the reused body,
        // so editing under a different setting changes the stored type.
        if(QBCAppConfig.kaifangisyuannei()){
            mQBCCollectedaddBody.recipeType = "1";
        }
        else {
            mQBCCollectedaddBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().collectedmodify(mQBCCollectedaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 药物可用库存
     */
    public void physicinventory(QBCphysicinventoryBody  mQBCphysicinventoryBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);


        // The caller's inventory body is sent unchanged; no user, organisation or recipeType
        // fields are added.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().physicinventory(mQBCphysicinventoryBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 新增处方
     * mQBCCollectedaddBodys 为空时使用 itemdata 组成单张处方
     */
    public void prescriptionadd_xz(String continueFlag, String continueRecipeId, String diagnosisType, List<QBCCollectedaddBody> mQBCCollectedaddBodys, String[] remark, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata, String recipeClass, SubscriberNetWork<Object> subscriberNetWork, QBCGetdialogueBean mQBCGetdialogueBean, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, String diagnosisId) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // This method sends mNewaddBody directly; it has no Gson conversion to QBCRepiceaddBody,
        // no continue source fields and no per-entry recipeType, which separates it from
        // prescriptionadd and engineasyncengine.
        QBCNewPrescriptionaddBody mNewaddBody = new  QBCNewPrescriptionaddBody();

        // Only this method sets coopDiagnosisId, from the diagnosisId argument.
        mNewaddBody.coopDiagnosisId = diagnosisId;
        mNewaddBody.prescriptionInfoNewReqs = new ArrayList<>();
        mNewaddBody.prescriptionInfoNewReqs.clear();
        mNewaddBody.setRecipeClass(recipeClass);

        // Doctor title, name, uid and organisation come from the logged-in user, as do the
        // department name and code below; sourceType comes from the static QBC_Kaifang_sourceType.
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();

        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;

        // When a dialogue is given, the consult id and patient fields are copied from it, but
        // applicantUid is the logged-in user's uid here, whereas prescriptionadd, diagnosisadd,
        // engineasyncengine and addJCJY take it from getApplyUid(). With a null dialogue those
        // fields stay unset and the request is still sent.
        if(mQBCGetdialogueBean!=null){
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        // Record mapping shared with the other submitters. Position 0 is always the ICD diagnosis:
        // its templateType is sent as icdCode and its content as icdName, whatever that
        // templateType holds. Each later entry is matched by templateType, and equals is called on
        // it, so every entry after the first needs a non-null templateType. A null list skips the
        // mapping and leaves all these fields unset.
        if(mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if(i== 0){
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }
                else {
                    // Example: entries [icd, type "1" content "a", type "3" content "b", type "7"
                    // content "c"] give mainDescribe "a" and pastIllRecord "b"; type "7" matches
                    // no branch and is dropped. When two later entries share a type, the later one
                    // overwrites the earlier, so the last one wins.
                    if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }

                // The two title checks run for every index, including 0, independently of the
                // templateType chain, so one entry can fill both an ICD or record field and one of
                // these fields. title must be non-null on every entry. For entries titled "中医诊断"
                // and "证型" the templateType value is what gets sent as the code.
                if(mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
            }
        }


        //处方模板手动添加
        if(mQBCCollectedaddBodys!=null){
            // One PrescriptionInfoNewReqsBean is built per collected body, in list order. A
            // non-null but empty list yields a request with no prescription entries, and itemdata
            // is then ignored; only a null list falls back to the single itemdata entry below.
            for (int i = 0; i < mQBCCollectedaddBodys.size(); i++) {
                QBCCollectedaddBody  curQBCCollectedaddBody =  mQBCCollectedaddBodys.get(i);
                QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new  QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();

                mQBCPrescriptionaddBody.continueFlag = continueFlag;
                mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;

                // The detail list is taken from the collected body, not from itemdata. remarks is
                // assigned twice: the later assignment below wins, so each entry carries a
                // one-element array holding that body's own remark (remark "x" gives {"x"}), and
                // the remark argument only reaches the itemdata branch.
                mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                mQBCPrescriptionaddBody.remarks = remark;

                // The Chinese-medicine settings are copied field by field from the collected body,
                // not as one object; a field added to both types has to be copied here and in the
                // matching blocks of prescriptionadd and engineasyncengine, or it will silently be
                // left out of the request.
                mQBCPrescriptionaddBody.tcmDosageCode = curQBCCollectedaddBody.tcmDosageCode;
                mQBCPrescriptionaddBody.tcmDosageFormCode = curQBCCollectedaddBody.tcmDosageFormCode;
                mQBCPrescriptionaddBody.tcmDosageFormName = curQBCCollectedaddBody.tcmDosageFormName;
                mQBCPrescriptionaddBody.tcmDosageName = curQBCCollectedaddBody.tcmDosageName;
                mQBCPrescriptionaddBody.tcmFrequencyCode = curQBCCollectedaddBody.tcmFrequencyCode;
                mQBCPrescriptionaddBody.tcmFrequencyName = curQBCCollectedaddBody.tcmFrequencyName;
                mQBCPrescriptionaddBody.tcmMakingDurationCode = curQBCCollectedaddBody.tcmMakingDurationCode;
                mQBCPrescriptionaddBody.tcmMakingDurationName = curQBCCollectedaddBody.tcmMakingDurationName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;
                mQBCPrescriptionaddBody.tcmMakingQuantity = curQBCCollectedaddBody.tcmMakingQuantity;
                mQBCPrescriptionaddBody.tcmMakingSoakCode = curQBCCollectedaddBody.tcmMakingSoakCode;
                mQBCPrescriptionaddBody.tcmMakingSoakName = curQBCCollectedaddBody.tcmMakingSoakName;
                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;
                mQBCPrescriptionaddBody.tcmMedicineUsage =curQBCCollectedaddBody.tcmMedicineUsage;
                mQBCPrescriptionaddBody.tcmPresTypeCode = curQBCCollectedaddBody.tcmPresTypeCode;
                mQBCPrescriptionaddBody.tcmPresTypeName = curQBCCollectedaddBody.tcmPresTypeName;
                mQBCPrescriptionaddBody.tcmUsageQuantity = curQBCCollectedaddBody.tcmUsageQuantity;
                mQBCPrescriptionaddBody.tcmUsageQuantityName = curQBCCollectedaddBody.tcmUsageQuantityName;
                mQBCPrescriptionaddBody.tcmUsageTimesCode = curQBCCollectedaddBody.tcmUsageTimesCode;
                mQBCPrescriptionaddBody.tcmUsageTimesName = curQBCCollectedaddBody.tcmUsageTimesName;
                mQBCPrescriptionaddBody.tcmUsageWayCode = curQBCCollectedaddBody.tcmUsageWayCode;
                mQBCPrescriptionaddBody.tcmUsageWayName = curQBCCollectedaddBody.tcmUsageWayName;

                // The weights and the single remark are copied last; remark is also wrapped into
                // remarks so both forms reach the server.
                mQBCPrescriptionaddBody.tcmDosageWeight = curQBCCollectedaddBody.tcmDosageWeight;
                mQBCPrescriptionaddBody.tcmDrugAmountWeight = curQBCCollectedaddBody.tcmDrugAmountWeight;
                mQBCPrescriptionaddBody.remark = curQBCCollectedaddBody.remark;
                mQBCPrescriptionaddBody.remarks =  new String[]{curQBCCollectedaddBody.remark};

                mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
            }
        }
        else {
            // Fallback for a null list: one entry holding itemdata as its detail list and the
            // remark array as given, with the continue flag and recipe id; no Chinese-medicine
            // settings are filled in this case.
            QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new  QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();

            mQBCPrescriptionaddBody.continueFlag = continueFlag;
            mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;

            mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(itemdata);
            mQBCPrescriptionaddBody.remarks =  remark;

            mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
        }

        // mNewaddBody is sent as built, so every field set above reaches the prescriptionadd_xz
        // endpoint under QBCNewPrescriptionaddBody's own field names.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().prescriptionadd_xz(mNewaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 上传处方
     * continueFlag 为 "1" 时为续方
     */
    public void prescriptionadd(QBCCancel_listBean  mantebing_content,String continueFlag, String continueRecipeId, String continueSourceId, String continueApplyRecId,String applicationIdCardNo, String diagnosisType, List<QBCCollectedaddBody> mQBCCollectedaddBodys, String[] remark, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata, String recipeClass, SubscriberNetWork<Object> subscriberNetWork, QBCGetdialogueBean mQBCGetdialogueBean, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, String  helijson, List<QBCDictlistBean.ListBean> fuzhuzhenduan) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Submits a prescription for a consultation. The body is built as a
        // QBCNewPrescriptionaddBody, then converted to QBCRepiceaddBody and extended with consult,
        // visit-doctor, source, pharmacy and auxiliary-diagnosis fields before sending.
        QBCNewPrescriptionaddBody mNewaddBody = new  QBCNewPrescriptionaddBody();

        // An HIS staff number that isBlank reports as blank is sent as an empty string instead, so
        // visitDoctorHisNo is never left unset by this step.
        if(StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo())){
            mNewaddBody.setVisitDoctorHisNo("");
        }
        else {
            mNewaddBody.setVisitDoctorHisNo(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());
        }

        // itemdata is read unconditionally, so it must be non-null even when mQBCCollectedaddBodys
        // is supplied. The loop writes each item's frequency into its frequencyName on the
        // caller's own objects; because it runs before the Gson copy, the copied request carries
        // the updated names.
        for (int i = 0; i < itemdata.size(); i++) {
            itemdata.get(i).setFrequencyName(itemdata.get(i).getFrequency());
        }
        // The continue fields are set once on the whole body here and again on every prescription
        // entry below, so the server receives them at both levels.
        mNewaddBody.continueFlag = continueFlag;
        mNewaddBody.continueRecipeId = continueRecipeId;

        mNewaddBody.continueSourceId = continueSourceId;
        mNewaddBody.continueApplyRecId = continueApplyRecId;


        mNewaddBody.applicationIdCardNo =  applicationIdCardNo;
        // tenantId comes from the logged-in user rather than from QBC_Xufang_preTenantId, unlike
        // the lookup methods above.
        mNewaddBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();

        mNewaddBody.prescriptionInfoNewReqs = new ArrayList<>();
        mNewaddBody.prescriptionInfoNewReqs.clear();
        mNewaddBody.setRecipeClass(recipeClass);

        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;


        // applicantUid comes from the dialogue's getApplyUid(), the same value later written to
        // applyUid on the converted body.
        if(mQBCGetdialogueBean!=null){
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();
            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        // Same record mapping as prescriptionadd_xz: index 0 is the ICD entry, later entries fill
        // record fields by templateType with the last match winning, and the two title checks run
        // for every entry.
        if(mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if(i== 0){
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }
                else {
                    if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
            }
        }

        //处方模板手动添加
        if(mQBCCollectedaddBodys!=null){
            // One entry per collected body, as in prescriptionadd_xz, but here each entry also
            // gets recipeType from the kaifangisyuannei() switch and the continue source and apply
            // record ids.
            for (int i = 0; i < mQBCCollectedaddBodys.size(); i++) {
                QBCCollectedaddBody  curQBCCollectedaddBody =  mQBCCollectedaddBodys.get(i);
                QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new  QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();

                mQBCPrescriptionaddBody.continueFlag = continueFlag;

                if(QBCAppConfig.kaifangisyuannei()){
                    mQBCPrescriptionaddBody.recipeType = "1";
                }
                else {
                    mQBCPrescriptionaddBody.recipeType = "2";
                }

                mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;

                mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
                mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;

                // As in prescriptionadd_xz, the remark array set here is replaced below by a
                // one-element array holding the collected body's own remark.
                mQBCPrescriptionaddBody.remarks = remark;

                mQBCPrescriptionaddBody.tcmDosageCode = curQBCCollectedaddBody.tcmDosageCode;
                mQBCPrescriptionaddBody.tcmDosageFormCode = curQBCCollectedaddBody.tcmDosageFormCode;
                mQBCPrescriptionaddBody.tcmDosageFormName = curQBCCollectedaddBody.tcmDosageFormName;
                mQBCPrescriptionaddBody.tcmDosageName = curQBCCollectedaddBody.tcmDosageName;
                mQBCPrescriptionaddBody.tcmFrequencyCode = curQBCCollectedaddBody.tcmFrequencyCode;
                mQBCPrescriptionaddBody.tcmFrequencyName = curQBCCollectedaddBody.tcmFrequencyName;
                mQBCPrescriptionaddBody.tcmMakingDurationCode = curQBCCollectedaddBody.tcmMakingDurationCode;
                mQBCPrescriptionaddBody.tcmMakingDurationName = curQBCCollectedaddBody.tcmMakingDurationName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;
                mQBCPrescriptionaddBody.tcmMakingQuantity = curQBCCollectedaddBody.tcmMakingQuantity;
                mQBCPrescriptionaddBody.tcmMakingSoakCode = curQBCCollectedaddBody.tcmMakingSoakCode;
                mQBCPrescriptionaddBody.tcmMakingSoakName = curQBCCollectedaddBody.tcmMakingSoakName;
                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;
                mQBCPrescriptionaddBody.tcmMedicineUsage =curQBCCollectedaddBody.tcmMedicineUsage;
                mQBCPrescriptionaddBody.tcmPresTypeCode = curQBCCollectedaddBody.tcmPresTypeCode;
                mQBCPrescriptionaddBody.tcmPresTypeName = curQBCCollectedaddBody.tcmPresTypeName;
                mQBCPrescriptionaddBody.tcmUsageQuantity = curQBCCollectedaddBody.tcmUsageQuantity;
                mQBCPrescriptionaddBody.tcmUsageQuantityName = curQBCCollectedaddBody.tcmUsageQuantityName;
                mQBCPrescriptionaddBody.tcmUsageTimesCode = curQBCCollectedaddBody.tcmUsageTimesCode;
                mQBCPrescriptionaddBody.tcmUsageTimesName = curQBCCollectedaddBody.tcmUsageTimesName;
                mQBCPrescriptionaddBody.tcmUsageWayCode = curQBCCollectedaddBody.tcmUsageWayCode;
                mQBCPrescriptionaddBody.tcmUsageWayName = curQBCCollectedaddBody.tcmUsageWayName;

                mQBCPrescriptionaddBody.tcmDosageWeight = curQBCCollectedaddBody.tcmDosageWeight;
                mQBCPrescriptionaddBody.tcmDrugAmountWeight = curQBCCollectedaddBody.tcmDrugAmountWeight;
                mQBCPrescriptionaddBody.remark = curQBCCollectedaddBody.remark;
                mQBCPrescriptionaddBody.remarks =  new String[]{curQBCCollectedaddBody.remark};

                // mQBCZhongyao_ALLBean is read without a check, so every collected body must carry
                // one. Only then is its mantebing_content optional; when present, its disease code
                // and name are attached to this entry. The method's own mantebing_content argument
                // is used only in the itemdata branch.
                if(curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content!=null){
                    mQBCPrescriptionaddBody.opspDiseCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content.getOpspDiseCode();
                    mQBCPrescriptionaddBody.opspDiseName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content.getOpspDiseName();
                }

                // When a pharmacy entry is attached, every detail item of this collected body gets
                // its execDeptCode and execDeptName from that entry's dictCode and dictValue,
                // changing the caller's items in place; for example getDictCode() "X" and
                // getDictValue() "Y" give every detail "X" and "Y". Both branches then attach the
                // same detail list, so the stamping is the only difference.
                if(curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang!=null){
                    if(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs()!=null){
                        for (int z = 0; z < curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().size(); z++) {
                            curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().get(z).execDeptCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.getDictCode();
                            curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().get(z).execDeptName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.getDictValue();
                        }
                    }
                    mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());

                }
               else {
                    mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                }

                mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
            }
        }
        else {
            // Fallback for a null list: a single entry with itemdata, the remark array and, when
            // mantebing_content is non-null, its disease code and name.
            QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new  QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();

            mQBCPrescriptionaddBody.continueFlag = continueFlag;

            if(QBCAppConfig.kaifangisyuannei()){
                mQBCPrescriptionaddBody.recipeType = "1";
            }
            else {
                mQBCPrescriptionaddBody.recipeType = "2";
            }

            mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;

            mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
            mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;

            mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(itemdata);
            mQBCPrescriptionaddBody.remarks =  remark;

            if(mantebing_content!=null){
                mQBCPrescriptionaddBody.opspDiseCode = mantebing_content.getOpspDiseCode();
                mQBCPrescriptionaddBody.opspDiseName = mantebing_content.getOpspDiseName();
            }

            mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
        }

        // Gson serialises mNewaddBody and reads the JSON back as a QBCRepiceaddBody, copying every
        // field whose name both types share into new objects; fields QBCRepiceaddBody lacks are
        // dropped. Changes made to mQBCRepiceaddBody from here on do not reach mNewaddBody or the
        // caller's lists.
        QBCRepiceaddBody mQBCRepiceaddBody =  GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody), QBCRepiceaddBody.class);
        // From here the dialogue is dereferenced without a check, so callers must pass a non-null
        // mQBCGetdialogueBean; the earlier null check only guards the patient copy.
        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();

        // The visit-doctor fields are filled from the doctor fields that survived the conversion,
        // plus the ID card number read directly from QBCUserInfoBean.
        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;

        // recipeSourceDetail copies sourceType. recipeSource is "1" unless continueFlag equals
        // "1", in which case it becomes "2"; continueFlag must be non-null because equals is
        // called on it.
        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        mQBCRepiceaddBody.recipeSource = "1";

        if(continueFlag.equals("1")){
            mQBCRepiceaddBody.recipeSource = "2";
        }

        // QBCAppConfig.appQBCGYSQBean is static shared state: when it is set, its data's
        // prescribeNo and prescribeGroupNo are sent here and again on every entry below, and
        // getData() must then be non-null.
        if(QBCAppConfig.appQBCGYSQBean!=null){
            mQBCRepiceaddBody.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }

        // patientId mirrors patientUid, so the converted body carries the patient under both
        // names.
        mQBCRepiceaddBody.patientId = mQBCRepiceaddBody.patientUid;

        mQBCRepiceaddBody.applyUid = mQBCGetdialogueBean.getApplyUid();
        // extendJson is parsed with fastjson only when it is not blank. Only the applyGuid and
        // applyIdCardNo keys are read, each copied only when present; a missing key leaves that
        // field as it is.
        String  extendJson = mQBCGetdialogueBean.getExtendJson();
        if(!StringUtils.isBlank(extendJson)){
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if(mJSONObject.containsKey("applyGuid")){
                mQBCRepiceaddBody.applyGuid = mJSONObject.getString("applyGuid");
            }
            if(mJSONObject.containsKey("applyIdCardNo")){
                mQBCRepiceaddBody.applyIdCardNo = mJSONObject.getString("applyIdCardNo");
            }
        }

        // recipeInfoDTOList is assigned the same list object as prescriptionInfoNewReqs, not a
        // copy, so editing either one edits both.
        mQBCRepiceaddBody.recipeInfoDTOList = mQBCRepiceaddBody.prescriptionInfoNewReqs;

        // Each entry exposes its detail list a second time as recipeDetailDTOLinkedList, receives
        // the body's recipe class, the optional original prescription numbers and the same
        // helijson text.
        for (int i = 0; i < mQBCRepiceaddBody.recipeInfoDTOList.size(); i++) {
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeDetailDTOLinkedList = mQBCRepiceaddBody.recipeInfoDTOList.get(i).prescriptionRecipeDetailReqs;

            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeClass = mQBCRepiceaddBody.recipeClass;

            if(QBCAppConfig.appQBCGYSQBean!=null){
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
            }

            mQBCRepiceaddBody.recipeInfoDTOList.get(i).rationalUseDrugsText = helijson;
        }
        // The same helijson string is sent at body level as well as on every entry.
        mQBCRepiceaddBody.rationalUseDrugsText = helijson;
        // auxiliaryDiagnosisNameJson defaults to an empty string and is overwritten only when at
        // least one auxiliary diagnosis is given.
        mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = "";

        // Example: two entries with names "A" and "B" and codes "X" and "Y" build "A,B," and
        // "X,Y,", then the trailing comma is cut, giving "A,B" and "X,Y". A null name or code is
        // joined as the text "null" by Java string concatenation. The JSON array also keeps each
        // entry's prefix and suffix.
        if(fuzhuzhenduan!=null){
            if(fuzhuzhenduan.size()!=0){
                mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";
                List<QBCFuzhuzhenduanJsonBody>  mQBCFuzhuzhenduanJsonBodys = new ArrayList<>();

                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                    mQBCFuzhuzhenduanJsonBodys.add(new QBCFuzhuzhenduanJsonBody(fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix,fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix,fuzhuzhenduan.get(i).getIcd10Code(),fuzhuzhenduan.get(i).getIcd10Name()));

                    mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName+ fuzhuzhenduan.get(i).getIcd10Name()+",";
                    mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode+ fuzhuzhenduan.get(i).getIcd10Code()+",";
                }
                mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = GsonUtils.getGson().toJson(mQBCFuzhuzhenduanJsonBodys);

                // The endsWith checks make the trim safe: with at least one entry the string
                // always ends in a comma, and cutting one character removes exactly that comma.
                if(mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")){
                    mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0,mQBCRepiceaddBody.auxiliaryDiagnosisName.length()-1);
                }

                if(mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")){
                    mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0,mQBCRepiceaddBody.auxiliaryDiagnosisCode.length()-1);
                }
            }
        }

        // Only the first record entry is used here; its ICD name prefix and suffix go with the
        // icdCode and icdName set from the same entry earlier.
        if(mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if(i== 0){
                    mQBCRepiceaddBody.icdNamePrefix = mQBCTianxiebingliBeanList.get(i).icdNamePrefix;
                    mQBCRepiceaddBody.icdNameSuffix = mQBCTianxiebingliBeanList.get(i).icdNameSuffix;
                }
            }
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().prescriptionadd(mQBCRepiceaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 提交诊断病历
     */
    public void diagnosisadd(SubscriberNetWork<Object> subscriberNetWork, QBCGetdialogueBean mQBCGetdialogueBean, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, List<QBCDictlistBean.ListBean> fuzhuzhenduan) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Sends the diagnosis and medical record alone. The body goes through the same Gson
        // conversion and consult fields as prescriptionadd, but with no prescription entries, no
        // continue fields and no tenant id.
        QBCNewPrescriptionaddBody mNewaddBody = new  QBCNewPrescriptionaddBody();

        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();

        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();

        // As in prescriptionadd, applicantUid comes from getApplyUid(), and a null dialogue only
        // skips these fields; the conversion below dereferences it without a check.
        if(mQBCGetdialogueBean!=null){
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();
            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        // Same record mapping as prescriptionadd_xz: index 0 is the ICD entry, later entries are
        // matched by templateType with the last one winning, and the title checks apply to every
        // entry.
        if(mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if(i== 0){
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }
                else {
                    if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
            }
        }

        // Same Gson conversion as in prescriptionadd. sourceType is never assigned in this method,
        // so recipeSourceDetail below receives whatever that field holds after the conversion
        // rather than QBC_Kaifang_sourceType.
        QBCRepiceaddBody mQBCRepiceaddBody =  GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody), QBCRepiceaddBody.class);
        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();

        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;

        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        // recipeSource is always "1" here, since this method has no continue flag.
        mQBCRepiceaddBody.recipeSource = "1";

        if(QBCAppConfig.appQBCGYSQBean!=null){
            mQBCRepiceaddBody.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }

        mQBCRepiceaddBody.patientId = mQBCRepiceaddBody.patientUid;

        mQBCRepiceaddBody.applyUid = mQBCGetdialogueBean.getApplyUid();
        String  extendJson = mQBCGetdialogueBean.getExtendJson();
        if(!StringUtils.isBlank(extendJson)){
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if(mJSONObject.containsKey("applyGuid")){
                mQBCRepiceaddBody.applyGuid = mJSONObject.getString("applyGuid");
            }
            if(mJSONObject.containsKey("applyIdCardNo")){
                mQBCRepiceaddBody.applyIdCardNo = mJSONObject.getString("applyIdCardNo");
            }
        }

        // No prescription entries are added in this method, so recipeInfoDTOList just mirrors
        // whatever prescriptionInfoNewReqs holds after the conversion.
        mQBCRepiceaddBody.recipeInfoDTOList = mQBCRepiceaddBody.prescriptionInfoNewReqs;

        mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = "";

        // Auxiliary diagnoses are joined and trimmed exactly as in prescriptionadd, and the JSON
        // array with prefixes and suffixes is built too.
        if(fuzhuzhenduan!=null){
            if(fuzhuzhenduan.size()!=0){
                mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";

                List<QBCFuzhuzhenduanJsonBody>  mQBCFuzhuzhenduanJsonBodys = new ArrayList<>();

                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                    mQBCFuzhuzhenduanJsonBodys.add(new QBCFuzhuzhenduanJsonBody(fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix,fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix,fuzhuzhenduan.get(i).getIcd10Code(),fuzhuzhenduan.get(i).getIcd10Name()));

                    mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName+ fuzhuzhenduan.get(i).getIcd10Name()+",";
                    mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode+ fuzhuzhenduan.get(i).getIcd10Code()+",";
                }
                mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = GsonUtils.getGson().toJson(mQBCFuzhuzhenduanJsonBodys);

                if(mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")){
                    mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0,mQBCRepiceaddBody.auxiliaryDiagnosisName.length()-1);
                }

                if(mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")){
                    mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0,mQBCRepiceaddBody.auxiliaryDiagnosisCode.length()-1);
                }
            }
        }

        // Only index 0 supplies icdNamePrefix and icdNameSuffix, matching the ICD entry mapped
        // above.
        if(mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if(i== 0){
                    mQBCRepiceaddBody.icdNamePrefix = mQBCTianxiebingliBeanList.get(i).icdNamePrefix;
                    mQBCRepiceaddBody.icdNameSuffix = mQBCTianxiebingliBeanList.get(i).icdNameSuffix;
                }
            }
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().diagnosisadd(mQBCRepiceaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 新增模板
     */
    public void templateadd(SubscriberNetWork<Object> subscriberNetWork, String  templateName, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, List<QBCDictlistBean.ListBean> fuzhuzhenduan) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Builds a medical-record template: mNewaddBody is sent directly with no Gson conversion,
        // no dialogue and no consult fields, and the doctor uid is written both as doctorUid and
        // as visitDoctorUid.
        QBCNewPrescriptionaddBody mNewaddBody = new  QBCNewPrescriptionaddBody();

        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.visitDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();

        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();

        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mNewaddBody.templateName = templateName;

        // Same record mapping as prescriptionadd_xz, so a template stores the ICD entry and record
        // fields exactly the way a submitted diagnosis does.
        if(mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if(i== 0){
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }
                else {
                    if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
            }
        }


        // Auxiliary diagnoses are joined into comma-separated names and codes with the trailing
        // comma trimmed, as in prescriptionadd, but no JSON array or prefix and suffix is built
        // here. With a null or empty list both fields keep their defaults.
        if(fuzhuzhenduan!=null){
            if(fuzhuzhenduan.size()!=0){
                mNewaddBody.auxiliaryDiagnosisName = "";
                mNewaddBody.auxiliaryDiagnosisCode = "";
                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                    mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName+ fuzhuzhenduan.get(i).getIcd10Name()+",";
                    mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode+ fuzhuzhenduan.get(i).getIcd10Code()+",";
                }

                if(mNewaddBody.auxiliaryDiagnosisName.endsWith(",")){
                    mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName.substring(0,mNewaddBody.auxiliaryDiagnosisName.length()-1);
                }

                if(mNewaddBody.auxiliaryDiagnosisCode.endsWith(",")){
                    mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode.substring(0,mNewaddBody.auxiliaryDiagnosisCode.length()-1);
                }
            }
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().templateadd(mNewaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 修改 病例模板
     */
    public void templatemodify(SubscriberNetWork<Object> subscriberNetWork, String id, String templateName, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, List<QBCDictlistBean.ListBean> fuzhuzhenduan) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Same body as templateadd plus the record id; the id is what distinguishes an update from
        // a new template.
        QBCNewPrescriptionaddBody mNewaddBody = new  QBCNewPrescriptionaddBody();

        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.visitDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();

        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();

        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mNewaddBody.templateName = templateName;
        // Any id, including null, is sent as given; which template is modified is decided by the
        // server from this value.
        mNewaddBody.id = id;

        // Same record mapping as templateadd.
        if(mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if(i== 0){
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }
                else {
                    if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
            }
        }


        // Same joining and trimming of auxiliary diagnoses as templateadd, again without the JSON
        // array.
        if(fuzhuzhenduan!=null){
            if(fuzhuzhenduan.size()!=0){
                mNewaddBody.auxiliaryDiagnosisName = "";
                mNewaddBody.auxiliaryDiagnosisCode = "";
                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                    mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName+ fuzhuzhenduan.get(i).getIcd10Name()+",";
                    mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode+ fuzhuzhenduan.get(i).getIcd10Code()+",";
                }

                if(mNewaddBody.auxiliaryDiagnosisName.endsWith(",")){
                    mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName.substring(0,mNewaddBody.auxiliaryDiagnosisName.length()-1);
                }

                if(mNewaddBody.auxiliaryDiagnosisCode.endsWith(",")){
                    mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode.substring(0,mNewaddBody.auxiliaryDiagnosisCode.length()-1);
                }
            }
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().templatemodify(mNewaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 上传处方（engineasyncengine 接口）
     * continueFlag 为 "1" 时为续方
     */
    public void engineasyncengine(String continueFlag, String continueRecipeId,String continueSourceId, String continueApplyRecId,String applicationIdCardNo, String diagnosisType, List<QBCCollectedaddBody> mQBCCollectedaddBodys, String[] remark, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata, String recipeClass, SubscriberNetWork<Object> subscriberNetWork, QBCGetdialogueBean mQBCGetdialogueBean, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, List<QBCDictlistBean.ListBean> fuzhuzhenduan) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Builds the same request as prescriptionadd and sends it to the engineasyncengine
        // endpoint. It differs in that it reads no mQBCZhongyao_ALLBean, so there is no
        // slow-disease code or pharmacy stamping; it also sets no rationalUseDrugsText, no
        // auxiliaryDiagnosisNameJson and no ICD prefix or suffix.
        QBCNewPrescriptionaddBody mNewaddBody = new  QBCNewPrescriptionaddBody();

        if(StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo())){
            mNewaddBody.setVisitDoctorHisNo("");
        }
        else {
            mNewaddBody.setVisitDoctorHisNo(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());
        }

        // itemdata must be non-null here too, and each item's frequencyName is overwritten on the
        // caller's objects with its frequency before conversion.
        for (int i = 0; i < itemdata.size(); i++) {
            itemdata.get(i).setFrequencyName(itemdata.get(i).getFrequency());
        }
        mNewaddBody.continueFlag = continueFlag;
        mNewaddBody.continueRecipeId = continueRecipeId;

        mNewaddBody.continueSourceId = continueSourceId;
        mNewaddBody.continueApplyRecId = continueApplyRecId;

        mNewaddBody.applicationIdCardNo =  applicationIdCardNo;
        mNewaddBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();

        mNewaddBody.prescriptionInfoNewReqs = new ArrayList<>();
        mNewaddBody.prescriptionInfoNewReqs.clear();
        mNewaddBody.setRecipeClass(recipeClass);

        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();

        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();

        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;

        if(mQBCGetdialogueBean!=null){
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();
            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        // Same record mapping as prescriptionadd_xz.
        if(mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if(i== 0){
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }
                else {
                    if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
            }
        }


        //处方模板手动添加
        if(mQBCCollectedaddBodys!=null){
            // One entry per collected body with recipeType and the continue fields; as elsewhere,
            // remarks ends up as the body's own remark wrapped in a one-element array.
            for (int i = 0; i < mQBCCollectedaddBodys.size(); i++) {
                QBCCollectedaddBody  curQBCCollectedaddBody =  mQBCCollectedaddBodys.get(i);
                QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new  QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();

                mQBCPrescriptionaddBody.continueFlag = continueFlag;

                if(QBCAppConfig.kaifangisyuannei()){
                    mQBCPrescriptionaddBody.recipeType = "1";
                }
                else {
                    mQBCPrescriptionaddBody.recipeType = "2";
                }

                mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;

                mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
                mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;

                mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                mQBCPrescriptionaddBody.remarks = remark;

                mQBCPrescriptionaddBody.tcmDosageCode = curQBCCollectedaddBody.tcmDosageCode;
                mQBCPrescriptionaddBody.tcmDosageFormCode = curQBCCollectedaddBody.tcmDosageFormCode;
                mQBCPrescriptionaddBody.tcmDosageFormName = curQBCCollectedaddBody.tcmDosageFormName;
                mQBCPrescriptionaddBody.tcmDosageName = curQBCCollectedaddBody.tcmDosageName;
                mQBCPrescriptionaddBody.tcmFrequencyCode = curQBCCollectedaddBody.tcmFrequencyCode;
                mQBCPrescriptionaddBody.tcmFrequencyName = curQBCCollectedaddBody.tcmFrequencyName;
                mQBCPrescriptionaddBody.tcmMakingDurationCode = curQBCCollectedaddBody.tcmMakingDurationCode;
                mQBCPrescriptionaddBody.tcmMakingDurationName = curQBCCollectedaddBody.tcmMakingDurationName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;
                mQBCPrescriptionaddBody.tcmMakingQuantity = curQBCCollectedaddBody.tcmMakingQuantity;
                mQBCPrescriptionaddBody.tcmMakingSoakCode = curQBCCollectedaddBody.tcmMakingSoakCode;
                mQBCPrescriptionaddBody.tcmMakingSoakName = curQBCCollectedaddBody.tcmMakingSoakName;
                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;
                mQBCPrescriptionaddBody.tcmMedicineUsage =curQBCCollectedaddBody.tcmMedicineUsage;
                mQBCPrescriptionaddBody.tcmPresTypeCode = curQBCCollectedaddBody.tcmPresTypeCode;
                mQBCPrescriptionaddBody.tcmPresTypeName = curQBCCollectedaddBody.tcmPresTypeName;
                mQBCPrescriptionaddBody.tcmUsageQuantity = curQBCCollectedaddBody.tcmUsageQuantity;
                mQBCPrescriptionaddBody.tcmUsageQuantityName = curQBCCollectedaddBody.tcmUsageQuantityName;
                mQBCPrescriptionaddBody.tcmUsageTimesCode = curQBCCollectedaddBody.tcmUsageTimesCode;
                mQBCPrescriptionaddBody.tcmUsageTimesName = curQBCCollectedaddBody.tcmUsageTimesName;
                mQBCPrescriptionaddBody.tcmUsageWayCode = curQBCCollectedaddBody.tcmUsageWayCode;
                mQBCPrescriptionaddBody.tcmUsageWayName = curQBCCollectedaddBody.tcmUsageWayName;

                mQBCPrescriptionaddBody.tcmDosageWeight = curQBCCollectedaddBody.tcmDosageWeight;
                mQBCPrescriptionaddBody.tcmDrugAmountWeight = curQBCCollectedaddBody.tcmDrugAmountWeight;
                mQBCPrescriptionaddBody.remark = curQBCCollectedaddBody.remark;
                mQBCPrescriptionaddBody.remarks =  new String[]{curQBCCollectedaddBody.remark};

                mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
            }
        }
        else {
            // Fallback for a null list: a single entry built from itemdata and the remark array.
            QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new  QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();

            mQBCPrescriptionaddBody.continueFlag = continueFlag;

            if(QBCAppConfig.kaifangisyuannei()){
                mQBCPrescriptionaddBody.recipeType = "1";
            }
            else {
                mQBCPrescriptionaddBody.recipeType = "2";
            }

            mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;

            mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
            mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;

            mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(itemdata);
            mQBCPrescriptionaddBody.remarks =  remark;

            mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
        }

        // Same Gson conversion as prescriptionadd; the dialogue must be non-null from here on, and
        // continueFlag must be non-null for the recipeSource check below.
        QBCRepiceaddBody mQBCRepiceaddBody =  GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody), QBCRepiceaddBody.class);
        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();

        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;

        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        mQBCRepiceaddBody.recipeSource = "1";

        if(continueFlag.equals("1")){
            mQBCRepiceaddBody.recipeSource = "2";
        }

        if(QBCAppConfig.appQBCGYSQBean!=null){
            mQBCRepiceaddBody.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }

        mQBCRepiceaddBody.patientId = mQBCRepiceaddBody.patientUid;
        mQBCRepiceaddBody.applyUid = mQBCGetdialogueBean.getApplyUid();

        String  extendJson = mQBCGetdialogueBean.getExtendJson();
        if(!StringUtils.isBlank(extendJson)){
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if(mJSONObject.containsKey("applyGuid")){
                mQBCRepiceaddBody.applyGuid = mJSONObject.getString("applyGuid");
            }
            if(mJSONObject.containsKey("applyIdCardNo")){
                mQBCRepiceaddBody.applyIdCardNo = mJSONObject.getString("applyIdCardNo");
            }
        }

        // recipeInfoDTOList shares the prescriptionInfoNewReqs list object, and each entry gets
        // its detail list as recipeDetailDTOLinkedList plus the body's recipe class.
        mQBCRepiceaddBody.recipeInfoDTOList = mQBCRepiceaddBody.prescriptionInfoNewReqs;

        for (int i = 0; i < mQBCRepiceaddBody.recipeInfoDTOList.size(); i++) {
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeDetailDTOLinkedList = mQBCRepiceaddBody.recipeInfoDTOList.get(i).prescriptionRecipeDetailReqs;

            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeClass = mQBCRepiceaddBody.recipeClass;

            if(QBCAppConfig.appQBCGYSQBean!=null){
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
            }
        }

        // Joins auxiliary names and codes with commas and trims the last one, as in
        // prescriptionadd, but builds no JSON array.
        if(fuzhuzhenduan!=null){
            if(fuzhuzhenduan.size()!=0){
                mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";
                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                    mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName+ fuzhuzhenduan.get(i).getIcd10Name()+",";
                    mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode+ fuzhuzhenduan.get(i).getIcd10Code()+",";
                }

                if(mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")){
                    mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0,mQBCRepiceaddBody.auxiliaryDiagnosisName.length()-1);
                }

                if(mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")){
                    mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0,mQBCRepiceaddBody.auxiliaryDiagnosisCode.length()-1);
                }
            }
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().engineasyncengine(mQBCRepiceaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 修改门诊处方状态
     */
    public void camodify(QBCcamodifyNewBody mdata, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The caller's body is sent unchanged; no user fields are added.
        QBCcamodifyNewBody mQBCalldrugBody = mdata;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().camodify(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 合理用药详细检测
     */
    public void autocheck(JSONObject curJSONObject, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The fastjson JSONObject from the caller becomes the request body as given, so its keys
        // and values are entirely the caller's responsibility.
        JSONObject mJSONObject = curJSONObject;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().autocheck(mJSONObject, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 修改门诊诊断
     */
    public void cadiagnosismodify(QBCcadiagnosismodifyBody mdata, SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The caller's diagnosis body is sent unchanged, like camodify.
        QBCcadiagnosismodifyBody mQBCalldrugBody = mdata;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().cadiagnosismodify(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取机构管理配置
     */
    public void orgmanageget(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Both the organisation code and the tenant id come from the logged-in user, so this
        // configuration lookup ignores kaifangisyuannei().
        QBCorgmanagegetBody mQBCorgmanagegetBody = new QBCorgmanagegetBody();
        mQBCorgmanagegetBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCorgmanagegetBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().orgmanageget(mQBCorgmanagegetBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取处方配置
     */
    public void prescriptionconfigget(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Only the organisation code is sent, taken from the logged-in user.
        QBCprescriptionconfiggetBody mQBCorgmanagegetBody = new QBCprescriptionconfiggetBody();
        mQBCorgmanagegetBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().prescriptionconfigget(mQBCorgmanagegetBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取检查检验项目列表
     * @param subjectClassCode 检查检验主类别
     * @param pageSize
     * @param pageIndex
     * @param clinicName
     * @param subscriberNetWork
     */

    public void getJiancalist(String subjectClassCode, int pageSize, int pageIndex, String clinicName,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // subjectClassCode and clinicName are forwarded unchecked as filters, with paging and the
        // user's organisation code.
        QBCJianChalistBody jianChalistBody = new QBCJianChalistBody();
        jianChalistBody.subjectClassCode = subjectClassCode;
        jianChalistBody.pageIndex=pageIndex;
        jianChalistBody.pageSize=pageSize;
        jianChalistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        jianChalistBody.clinicName = clinicName;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().getJiancalist(jianChalistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);


    }

    /**
     * 获取检查科室列表
     *
     * @param pageSize
     * @param pageIndex
     * @param clinicName
     * @param subscriberNetWork
     */

    public void getksshi( int pageSize, int pageIndex, String clinicName,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // clinicName is sent as subDeptName, and the request goes to the getJiancaKeShi endpoint.
        QBCJianCaKsBody jianChalistBody = new QBCJianCaKsBody();
        jianChalistBody.pageIndex = pageIndex;
        jianChalistBody.pageSize = pageSize;
        jianChalistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        jianChalistBody.subDeptName = clinicName;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().getJiancaKeShi(jianChalistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取常用部位
     *
     * @param pageSize
     * @param pageIndex
     * @param clinicName
     * @param subscriberNetWork
     */

    public void getBuWei( int pageSize, int pageIndex, String clinicName,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // clinicName is sent as partName, scoped to the user's organisation code.
        QBCGetBuWeiBody  qbcGetBuWeiBody = new QBCGetBuWeiBody();
        qbcGetBuWeiBody.pageIndex = pageIndex;
        qbcGetBuWeiBody.pageSize = pageSize;
        qbcGetBuWeiBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcGetBuWeiBody.partName = clinicName;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().getBuWei(qbcGetBuWeiBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取常用标本
     *
     * @param pageSize
     * @param pageIndex
     * @param clinicName
     * @param subscriberNetWork
     */

    public void getBiaoBen( int pageSize, int pageIndex, String clinicName,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // clinicName is sent as sampleName, scoped to the user's organisation code.
        QBCGetBiaoBenBody  qbcGetBiaoBenBody = new QBCGetBiaoBenBody();
        qbcGetBiaoBenBody.pageIndex = pageIndex;
        qbcGetBiaoBenBody.pageSize = pageSize;
        qbcGetBiaoBenBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcGetBiaoBenBody.sampleName = clinicName;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().getBiaoBen(qbcGetBiaoBenBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 添加检查检验
     */
    public void addJCJY(String mudi ,  QBCGetdialogueBean mQBCGetdialogueBean,List<QBCAddJianchaBean> qbcAddJianchaBeans,  List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Builds an examination request: doctor and department from the logged-in user, consult
        // and patient fields from the dialogue, one detail per added item, the record mapping, and
        // the goal text from mudi.
        QBCAddJcJyBody qbcAddJcJyBody = new QBCAddJcJyBody();
        qbcAddJcJyBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        qbcAddJcJyBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        qbcAddJcJyBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbcAddJcJyBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcAddJcJyBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();

        qbcAddJcJyBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        qbcAddJcJyBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();



        // applicantUid comes from getApplyUid(); a null dialogue leaves consult and patient fields
        // unset, and this method never dereferences the dialogue elsewhere.
        if(mQBCGetdialogueBean!=null){
            qbcAddJcJyBody.consultId = mQBCGetdialogueBean.getId();
            qbcAddJcJyBody.applicantUid = mQBCGetdialogueBean.getApplyUid();
            qbcAddJcJyBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            qbcAddJcJyBody.patientUid = mQBCGetdialogueBean.getPatientId();
            qbcAddJcJyBody.patientName = mQBCGetdialogueBean.getPatientName();
            qbcAddJcJyBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            qbcAddJcJyBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            qbcAddJcJyBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }


        // The detail list is always created, so a null qbcAddJianchaBeans sends an empty list
        // rather than none. Each nested part of an item is optional: a null getter result leaves
        // that pair of fields unset.
        List<QBCAddJcJyBody.jcjyDetailReqs> qbcAddJcJyBodyList = new ArrayList<>();
        if (qbcAddJianchaBeans!=null){
            for (int i = 0; i <qbcAddJianchaBeans.size() ; i++) {
                QBCAddJcJyBody.jcjyDetailReqs jcjyDetailReqs1 = new QBCAddJcJyBody.jcjyDetailReqs();
                if (qbcAddJianchaBeans.get(i).getJCBW()!=null){
                    // The part's getPartTypeCode() value is sent as checkPartCode, paired with
                    // getPartName().
                    jcjyDetailReqs1.checkPartCode = qbcAddJianchaBeans.get(i).getJCBW().getPartTypeCode();
                    jcjyDetailReqs1.checkPartName = qbcAddJianchaBeans.get(i).getJCBW().getPartName();
                }
                if (qbcAddJianchaBeans.get(i).getJCBB()!=null){
                    jcjyDetailReqs1.sampleCode = qbcAddJianchaBeans.get(i).getJCBB().getSampleCode();
                    jcjyDetailReqs1.sampleName = qbcAddJianchaBeans.get(i).getJCBB().getSampleName();
                }
                if (qbcAddJianchaBeans.get(i).getJCKS()!=null){
                    jcjyDetailReqs1.execDeptCode = qbcAddJianchaBeans.get(i).getJCKS().getSubDeptCode();
                    jcjyDetailReqs1.execDeptName = qbcAddJianchaBeans.get(i).getJCKS().getSubDeptName();
                }
                if (qbcAddJianchaBeans.get(i).getJCJC()!=null){
                    jcjyDetailReqs1.itemCode = qbcAddJianchaBeans.get(i).getJCJC().getClinicCode();
                    jcjyDetailReqs1.itemName = qbcAddJianchaBeans.get(i).getJCJC().getClinicName();
                }
                // itemQuantity is copied from getSl() for every item; unit and price are filled
                // only when the item has a clinic entry.
                jcjyDetailReqs1.itemQuantity = qbcAddJianchaBeans.get(i).getSl();
                if (qbcAddJianchaBeans.get(i).getJCJC()!=null){
                    jcjyDetailReqs1.itemUnit = qbcAddJianchaBeans.get(i).getJCJC().getUnit();
                    jcjyDetailReqs1.itemPrice = qbcAddJianchaBeans.get(i).getJCJC().getPrice();
                }
                qbcAddJcJyBodyList.add(jcjyDetailReqs1);
            }
            // recipeClass is decided by the first item alone: getType() 1 gives "E", 2 gives "D",
            // any other value or an empty list leaves it unset. A list mixing types takes the
            // class of its first item.
            if(qbcAddJianchaBeans.size()>0 && qbcAddJianchaBeans.get(0).getType()==1){
                qbcAddJcJyBody.recipeClass = "E";
            }
            else  if(qbcAddJianchaBeans.size()>0 && qbcAddJianchaBeans.get(0).getType()==2){
                qbcAddJcJyBody.recipeClass = "D";
            }
        }


        // Same record mapping as prescriptionadd_xz, except that the two title checks are chained
        // with else-if; the titles differ, so each entry still matches at most one of them.
        if(mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if(i== 0){
                    qbcAddJcJyBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    qbcAddJcJyBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }
                else {
                    if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                        qbcAddJcJyBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                        qbcAddJcJyBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){
                        qbcAddJcJyBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                        qbcAddJcJyBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                        qbcAddJcJyBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                        qbcAddJcJyBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }
                    else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                        qbcAddJcJyBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }

                if(mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){
                    qbcAddJcJyBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    qbcAddJcJyBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                } else if(mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    qbcAddJcJyBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    qbcAddJcJyBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
            }
        }

        // examineGoal is set from mudi, and the detail list is attached last, after every item has
        // been built.
        qbcAddJcJyBody.examineGoal = mudi;
        qbcAddJcJyBody.jcjyDetailReqs=qbcAddJcJyBodyList;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().addJCJY(qbcAddJcJyBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * 获取检验检查
     * @param id
     * @param subscriberNetWork
     */
    public void getJCJY(String id,SubscriberNetWork<Object> subscriberNetWork ) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Only the id is sent; the body carries no user or organisation fields.
        QBCGetBody qbcGetBody = new QBCGetBody();
        qbcGetBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().getJCJY(qbcGetBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取检查检验（getJCJY_srm 接口）
     */
    public void getJCJY_srm(String id,SubscriberNetWork<Object> subscriberNetWork ) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Same single-id body as getJCJY, sent to the getJCJY_srm endpoint instead.
        QBCGetBody qbcGetBody = new QBCGetBody();
        qbcGetBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().getJCJY_srm(qbcGetBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * 撤销检查项目
     */
    public void JCJY_recipecancel(String recipeDetailId ,String consultNo ,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The cancellation names the detail record and the consultation and adds the user's
        // organisation code.
        QBCJcjycanceBody qbcGetBody = new QBCJcjycanceBody();
        qbcGetBody.recipeDetailId = recipeDetailId;
        qbcGetBody.consultNo = consultNo;
        qbcGetBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().JCJY_recipecancel(qbcGetBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 检查检验  发送报告/取消发送
     */
    public void jcjymodify(List<String> stringList,String consultId ,String compareT,String newFlag ,SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCJcjymodifyBody qbcJcjymodifyBody = new QBCJcjymodifyBody();
        // The id list is attached as given, along with compareT and newFlag strings passed through
        // unchecked.
        qbcJcjymodifyBody.recipeMasterIds = stringList;
        qbcJcjymodifyBody.compareT = compareT;
        qbcJcjymodifyBody.newFlag =  newFlag;

        Observable<QBCHttpResult<Object>> httpResultObservable  = QBCHttpUtil
                .getApiServer().jcjymodify(qbcJcjymodifyBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取药品分类 编码 和值
     */
    public void getDrugsType( SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Drug categories are requested for both the user's organisation and department, so two
        // users in different departments can receive different lists.
        QBCgetDrugsTypeBody mQBCgetDrugsTypeBody = new QBCgetDrugsTypeBody();
        mQBCgetDrugsTypeBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCgetDrugsTypeBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().getDrugsType(mQBCgetDrugsTypeBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 按药品编码查询药品（院内按机构，院外按租户）
     */
    public void FindOneById(SubscriberNetWork<Object> subscriberNetWork, String physicCode ) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Looks up one drug by physicCode, choosing the endpoint and scope from the configuration.
        QBCFindOneByIdBody body = new QBCFindOneByIdBody();
        body.physicCode = physicCode;

        // When kaifangisyuannei() is true the user's organisation code is sent to findOneById;
        // otherwise the configured QBC_Xufang_preTenantId goes to findOneById_yuanwai. This
        // matches the split physiclist uses, so a drug listed under one setting is looked up under
        // the same scope.
        if(QBCAppConfig.kaifangisyuannei()){
            body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                    .getApiServer().findOneById(body,headmap);
            httpResultObservable
                    .map(new QBCHttpResultStrFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
        else {
            body.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                    .getApiServer().findOneById_yuanwai(body,headmap);
            httpResultObservable
                    .map(new QBCHttpResultStrFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }

    }
}
