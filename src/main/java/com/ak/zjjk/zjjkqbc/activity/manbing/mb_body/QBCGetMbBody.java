/*
 * Adds a single public id String to QBCBaseBody; it stays null until assigned.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetMbBody extends QBCBaseBody {

    public String id;


}
