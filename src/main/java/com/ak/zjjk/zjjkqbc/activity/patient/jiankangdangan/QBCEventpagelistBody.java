/*
 * Extends QBCBaseBody with an archiveId and a type that starts as "" instead of null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCEventpagelistBody extends QBCBaseBody {
    public String archiveId;

    public String type="";

}
