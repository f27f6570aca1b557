/*
 * Extends QBCBaseBody with type and alValue string fields.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCallowcfgcheckBody extends QBCBaseBody {
    public String type;
    public String alValue;

}
