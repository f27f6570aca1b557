/*
 * Request body with phone, SMS captcha and new password, for a reset.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCResetBySmsBody extends QBCBaseBody {
    public String phone;
    public String captcha;
    public String password;
}
