/*
 * Adds one public groupCode String to QBCBaseBody; it stays null until a caller sets it.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCcrowdlistBody extends QBCBaseBody {

    public String groupCode;

}
