/*
 * Reuses the lower-level organisation and doctor picker, replacing only how the left list is
 * loaded: it comes from ownwer_list. The first returned organisation is marked checked and its org
 * code is passed to getysadata, so the right side is requested for that organisation at once.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.app.Activity;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXieZhuo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXiaJiJiGuBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;

/**
 * 上级机构医生 弹框：左边是本机构的上级机构，右边是选中机构的医生，可按姓名过滤。
 */
public class QBCBootom_ShangjiYisheng_ALL extends QBCBootom_XiajiYisheng_ALL {

    public QBCBootom_ShangjiYisheng_ALL(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context, iqbcBootom_Click);
    }

    @Override
    public void getdata() {
        new QBCXieZhuo_Presenter(getContext()).ownwer_list(new SubscriberNetWork() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                // The payload's string form is parsed as a JSON array of organisation beans.
                List<QBCXiaJiJiGuBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCXiaJiJiGuBean>>() {
                }.getType());
                // With a null or empty result, nothing is checked and getysadata is not called;
                // the left list is still replaced by that result.
                if (listBeans != null && listBeans.size() > 0) {
                    listBeans.get(0).ischeck = true;
                    String orgcode = listBeans.get(0).getOrgCode();
                    getysadata(orgcode);
                }
                mQBCBootom_xiayijijigou_Adapter.setNewData(listBeans);
            }

            @Override
            public void showErrorInfo(String message) {

            }
        });
    }
}
