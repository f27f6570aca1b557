/*
 * Adds a single evaluation id to the fields of the base body.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//查看评价详情
public class QBCPinJiaDataBody extends QBCBaseBody {
    public String id;
}
