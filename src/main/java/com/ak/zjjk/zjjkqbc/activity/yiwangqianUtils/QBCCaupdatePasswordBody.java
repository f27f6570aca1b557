/*
 * Password change request that QBCCAmimaActivity builds from the lookup's subject id and the
 * trimmed inputs.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCaupdatePasswordBody extends QBCBaseBody {

    public String certSubjectId;
    public String newPassword;
    public String oldPassword;

}
