/*
 * Request body that carries only a user id for the pass-granting login call.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGrantloginBody extends QBCBaseBody {

    public String uid;

}
