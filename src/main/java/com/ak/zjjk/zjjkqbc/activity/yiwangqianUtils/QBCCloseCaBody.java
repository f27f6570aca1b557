/*
 * Request body holding a doctor uid and the id described below.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCloseCaBody extends QBCBaseBody {
    public String doctorUid;
    //接诊id
    public String id;
}
