/*
 * Request body sending a signNoSecret value with a certificate subject id and its password.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCasetNoSecretBody extends QBCBaseBody {

    public String password;

    public String signNoSecret;

    public String certSubjectId;
}
