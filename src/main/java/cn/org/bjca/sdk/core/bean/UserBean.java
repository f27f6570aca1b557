/*
 * Builds the getUserInfo answer from a server reply and serialises it with Gson.
 */
package cn.org.bjca.sdk.core.bean;

import cn.org.bjca.sdk.core.inner.bean.DataBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;

import com.google.gson.Gson;

/**
 * User information returned by getUserInfo: status and message, and on success the user's id,
 * name and phone number.
 */
public class UserBean {
    private String status;
    private String message;
    private String userId;
    private String userName;
    private String phoneNum;

    /**
     * Copies status and message, and the user fields when the reply carries data.
     */
    public void setValues(NetBean netBean) {
        this.status = netBean.getStatus();
        this.message = netBean.getMessage();
        DataBean data = netBean.getDataBean();
        // The user fields are copied only when the status is "0" and data is present. Otherwise
        // they stay null, Gson leaves them out, and the JSON holds just status and message.
        if (netBean.check() && data != null) {
            this.userId = data.getUserId();
            this.userName = data.getUserName();
            this.phoneNum = data.getPhoneNum();
        }
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
