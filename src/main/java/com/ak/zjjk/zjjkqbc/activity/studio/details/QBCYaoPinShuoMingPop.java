/*
 * Extends the shared drug popup with a lookup by drug code. getdata asks the prescribing presenter
 * for the drug and hands its name and instructions to the inherited setData. The activity is kept
 * because the presenter is built from it on each call.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.app.Activity;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCYaoPinDATAPOP;

import org.json.JSONException;

/**
 * Full-screen drug instructions of one drug of a prescription: the drug popup of the drug
 * instruction screens, filled by looking the drug up by its code.
 */
public class QBCYaoPinShuoMingPop extends QBCYaoPinDATAPOP {

    private final Activity activity;

    public QBCYaoPinShuoMingPop(Activity context) {
        super(context);
        this.activity = context;
    }

    /**
     * Looks the drug up (inside or outside the hospital, as the prescribing setting says) and shows
     * its name and instructions; a drug without instructions shows the empty view.
     */
    public void getdata(String physicCode) {
        // A new presenter is created for each lookup; nothing is cached between calls.
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(activity);
        mQBCKaichufang_Presenter.FindOneById(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure only a toast appears; setData is not called, so the popup keeps
                // whatever it showed before.
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                QBCYaoPinShuMingBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCYaoPinShuMingBean.class);
                if (bean != null) {
                    setData(bean.getPhysicName(), bean.getPhysicInstructions());
                } else {
                    // A null parse result still calls setData, with an empty name and empty text.
                    setData("", "");
                }
            }
        }, physicCode);
    }
}
