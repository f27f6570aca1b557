/*
 * Request body pairing a phone number with its SMS captcha.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCSetUpdateBody extends QBCBaseBody {
    public String phone;
    public String captcha;
}
