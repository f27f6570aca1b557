/*
 * Request body holder that adds organization, part code and search text to the QBCBaseBody fields.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetBiaoBenBody_srm extends QBCBaseBody {
    public String orgCode;
    public String partCode;
    public String searchText;
}
