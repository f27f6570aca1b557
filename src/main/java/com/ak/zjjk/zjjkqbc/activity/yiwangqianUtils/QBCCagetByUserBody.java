/*
 * Request body that identifies a user by code and type.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCagetByUserBody extends QBCBaseBody {

    public  String userCode ;
    public  String userType;
}
