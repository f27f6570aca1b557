/*
 * Carries one doctorUid string beside the fields inherited from QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCusergetcountBody extends QBCBaseBody {
    /**
     * doctorUid :
     */

    public String doctorUid;

}
