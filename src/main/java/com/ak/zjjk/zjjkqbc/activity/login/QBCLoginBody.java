/*
 * Request body for phone-and-code login. The presenter fills in only phone and captcha, so the
 * other fields keep their defaults.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCLoginBody extends QBCBaseBody {


    //手机号
    public String phone;
    //验证码
    public String captcha;

    public String loginName;
    public String appCode;
    public String verifyCode;

    //用户协议和隐私政策地址
    public String extendInfo = "{ 'acceptUserProtocol': { "
            + "'userProtocol':'" + "https://portal.example/#/doctor/protocol" + "',"
            + "'privacy': '" + "https://portal.example/#/doctor/privacy" + "'"
            + "}}";

}
