/*
 * Extends QBCBaseBody with an id and a consultation number string.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCDetailsGetBody extends QBCBaseBody {
    public String id;//id头
    public String consultNo;//问诊单号
}
