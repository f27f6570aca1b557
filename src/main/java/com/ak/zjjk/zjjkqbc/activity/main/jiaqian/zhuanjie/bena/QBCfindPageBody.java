/*
 * Request body for a paged query of referral records filtered by the applying doctor.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCfindPageBody  extends QBCBaseBody{

    /**
     * applyDoctorUid : 1
     * pageSize : 10
     * pageIndex : 1
     */

    public String applyDoctorUid;

}
