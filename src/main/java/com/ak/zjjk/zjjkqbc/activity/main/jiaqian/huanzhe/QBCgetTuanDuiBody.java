/*
 * Request body holding one doctor uid, set through its public field.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

public class QBCgetTuanDuiBody {
    public String doctorUid;//医生id

    public QBCgetTuanDuiBody() {

    }
}
