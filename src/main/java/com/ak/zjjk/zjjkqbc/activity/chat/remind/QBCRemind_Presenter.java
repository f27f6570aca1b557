/*
 * Loads the current user's reminder list. It builds a QBCGetJkTxlistBody from the stored user
 * info, sends it with token headers through QBCHttpUtil's API service, and hands the mapped result
 * to the caller's subscriber on the main thread.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.remind;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCRemind_Presenter  {


    public Context mContext;
    public  QBCRemind_Presenter(Context curContext){
        mContext = curContext;
    }

    /**
     * @param subscriberNetWork 订阅者
     */
    public void getJkTxlist(SubscriberNetWork<Object> subscriberNetWork) {
        //创建请求头集合对象
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        //创建请求body实体类
        QBCGetJkTxlistBody bean = new QBCGetJkTxlistBody();
        // Page 1 with a size of 999 asks for the whole list in one page.
        bean.pageIndex = 1;
        bean.pageSize = 999;
        bean.eduClassify = "my";
        bean.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        bean.useType = "2";
        bean.createBy = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();


        //加载网络类
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getJkTxlist(bean, headmap);
        // The call runs on the io scheduler, results arrive on the main thread, and items the
        // subscriber cannot keep up with are dropped.
        Observable observable1 = observable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop();
        observable1.subscribe(subscriberNetWork);
    }
}
