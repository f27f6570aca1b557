/*
 * Login request body that adds account, password and a captcha verification value to QBCBaseBody;
 * no outer field holds the nested context.
 */
package com.ak.zjjk.zjjkqbc.activity.login.forgetpassword;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPowloginBody extends QBCBaseBody {



    public String account;
    public String password;
    public String captchaVerification;

    public static class context{

        public String clientIp;
        public String terminal;

    }



}
