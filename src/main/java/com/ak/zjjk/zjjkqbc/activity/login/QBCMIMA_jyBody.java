/*
 * Request body with a single password field and no base-body fields.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

public class QBCMIMA_jyBody {

    //密码
    public String password;

}
