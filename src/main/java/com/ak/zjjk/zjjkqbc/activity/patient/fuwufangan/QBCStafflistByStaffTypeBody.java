/*
 * Request body for listing staff of one staff type within an org.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCStafflistByStaffTypeBody extends QBCBaseBody {
    public String staffType;
    public String orgCode;
}
