/*
 * Request body that carries a doctor's UID and title code on top of QBCBaseBody's fields.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCFwglUidBody extends QBCBaseBody {

    public String doctorUid;
    public String doctorTitleCode;

}
