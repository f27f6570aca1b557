/*
 * Request body that adds one public orgCode field to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCprescriptionconfiggetBody extends QBCBaseBody {
    public String orgCode;
}
