/*
 * Request body that capasswordcheck receives to verify a typed certificate password.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCacheckBody extends QBCBaseBody {
    public  String certSubjectId;
    public  String password;
}
