/*
 * Request body that carries a phone number and, optionally, a captcha verification value for the
 * code-sending calls.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCaptchasendBody extends QBCBaseBody {

    //手机号
    public String phone;
    public String captchaVerification;


}
