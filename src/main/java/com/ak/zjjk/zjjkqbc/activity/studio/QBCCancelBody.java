/*
 * Extends QBCBaseBody with an id and five further public string fields, all null until a caller
 * assigns them.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCancelBody extends QBCBaseBody {
    public String id;//id头
    public String rejectDesc;//原因
    public String cancelRemark;//取消原因
    public String cancelqitaRemark;//取消原因
    public String consultStatusCancel;//取消原因
    public String cancelKey;//取消原因-key
}
