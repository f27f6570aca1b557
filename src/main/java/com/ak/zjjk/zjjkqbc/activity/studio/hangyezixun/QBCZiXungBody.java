/*
 * Request body that adds one filter field to the paging fields; each new instance starts with
 * enabledFlag "1", so callers need not set it.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.hangyezixun;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request body for a page of industry news; paging comes from QBCBaseBody, enabledFlag "1" asks
 * for published items only.
 */
public class QBCZiXungBody extends QBCBaseBody {
    public String enabledFlag = "1";
}
