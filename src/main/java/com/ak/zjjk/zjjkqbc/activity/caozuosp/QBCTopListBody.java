/*
 * Request body for the category list: app name and organization code beside inherited paging
 * fields.
 */
package com.ak.zjjk.zjjkqbc.activity.caozuosp;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCTopListBody extends QBCBaseBody {
    public String app;
    public String orgCode;
}
