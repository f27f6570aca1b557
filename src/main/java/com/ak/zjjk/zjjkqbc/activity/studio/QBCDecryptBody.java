/*
 * Extends QBCBaseBody with two public strings; this class does no decryption itself.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCDecryptBody extends QBCBaseBody {
    public String idCardNo;//密文身份证
    public String phone;//密文手机号
}
