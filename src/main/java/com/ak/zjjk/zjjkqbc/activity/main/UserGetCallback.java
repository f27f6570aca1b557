/*
 * Finishes a tenant switch after GrantLoginCallback has received a new token. It closes the
 * progress dialog and stores the platform user record returned by the request. It then converts
 * that record into a QBCUserInfoBean that carries the new token and stores it as the current user.
 * Finally it posts an UpdateZuhu_Info event so subscribers can refresh for the new tenant.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfo_PingtaiBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

class UserGetCallback extends SubscriberNetWork<Object> {


    final GrantLoginCallback grantCallback;
    /**
     * The token from the grant-login reply; the user record fetched here does not carry it.
     */
    final String token;


    UserGetCallback(GrantLoginCallback grantCallback, String token) {

        this.grantCallback = grantCallback;
        this.token = token;
    }

    @Override
    public void showNetResult(Object o) throws JSONException {
        grantCallback.itemClickListener.callback.clickListener.fragment.dismissProgressDialog();
        String datajson = o.toString();
        QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
        QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(grantCallback.itemClickListener.callback.clickListener.fragment.getActivity(), mQBCUserInfo_PingtaiBean);

        // A JSON round trip copies every field whose name matches between the two bean types. The
        // token is then set separately before the record is saved.
        QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
        mQBCUserInfoBean.setToken(token);
        QBCUserInfoBean.setQBCUserInfoBean(grantCallback.itemClickListener.callback.clickListener.fragment.getActivity(), mQBCUserInfoBean);

        // Posted only after both records are saved, so subscribers read the new tenant's user
        // data.
        EventBus.getDefault().post(new QBCEvent.UpdateZuhu_Info(""));
    }

    @Override
    public void showErrorInfo(String s) {
        ToastCenterUtils.toastCentershow(s);
        grantCallback.itemClickListener.callback.clickListener.fragment.dismissProgressDialog();
    }
}
