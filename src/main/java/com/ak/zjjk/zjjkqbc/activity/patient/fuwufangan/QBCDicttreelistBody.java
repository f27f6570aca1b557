/*
 * Request body whose enabledFlag defaults to "1"; orgCode starts null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCDicttreelistBody extends QBCBaseBody {
    public String enabledFlag="1";
    public String orgCode;
}
