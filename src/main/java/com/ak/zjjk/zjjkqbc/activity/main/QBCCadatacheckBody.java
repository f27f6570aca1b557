/*
 * Extends QBCBaseBody with one uid string field.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCadatacheckBody extends QBCBaseBody {
    public String uid;
}
