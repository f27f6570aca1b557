/*
 * Request body giving the organisation code for the sender lookup.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetorgFsrBody extends QBCBaseBody {

    public String orgCode;
}
