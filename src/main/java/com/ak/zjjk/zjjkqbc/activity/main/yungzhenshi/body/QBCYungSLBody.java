/*
 * Adds a single public string id to the shared base body.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCYungSLBody extends QBCBaseBody {
    public String id;
}
