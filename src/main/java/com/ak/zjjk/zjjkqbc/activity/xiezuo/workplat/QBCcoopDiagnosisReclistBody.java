/*
 * Request body with accept and apply user ids, a session id and a status filter.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCcoopDiagnosisReclistBody extends QBCBaseBody {


    public String acceptUid;

    public String applyUid;

    public String sessionId;

    public String status;

}
