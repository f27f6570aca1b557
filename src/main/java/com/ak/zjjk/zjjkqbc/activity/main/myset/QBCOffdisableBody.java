/*
 * Request body that carries a user id on top of QBCBaseBody's fields.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCOffdisableBody extends QBCBaseBody {

    public String uid;
}
