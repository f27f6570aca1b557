/*
 * Handles the reply to a tenant-switch login. If the JSON reply carries a token, it requests the
 * user record with that token and passes the token to UserGetCallback. If there is no token, or
 * the call fails, it only closes the progress dialog that ZuhuItemClickListener opened. It reaches
 * the fragment through the itemClickListener, callback and clickListener chain.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;

import org.json.JSONException;
import org.json.JSONObject;

class GrantLoginCallback extends SubscriberNetWork<Object> {

    final ZuhuItemClickListener itemClickListener;

    GrantLoginCallback(ZuhuItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    @Override
    public void showNetResult(Object o) throws JSONException {
        String datajson = o.toString();
        JSONObject mJSONObject = new JSONObject(datajson);
        if (mJSONObject.has("token")) {
            String token = mJSONObject.getString("token");
            // The dialog stays open here; UserGetCallback closes it when the user request ends.
            itemClickListener.callback.clickListener.fragment.mQBCLogin_Presenter.userget(token, new UserGetCallback(this, token));
        } else {
            itemClickListener.callback.clickListener.fragment.dismissProgressDialog();
        }

    }

    @Override
    public void showErrorInfo(String s) {
        ToastCenterUtils.toastCentershow(s);
        itemClickListener.callback.clickListener.fragment.dismissProgressDialog();
    }
}
