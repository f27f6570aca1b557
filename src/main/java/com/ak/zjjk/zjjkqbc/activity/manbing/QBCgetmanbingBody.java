/*
 * Adds three public String fields to QBCBaseBody; each stays null until a caller assigns it.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgetmanbingBody extends QBCBaseBody {

    public String archiveId;
    public String orgCode;
    public String labelCode;
}
