/*
 * Request body carrying only the avatar URL to save.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCUserupdateBody extends QBCBaseBody{

    public String avatar;
}
