/*
 * Request body holder that adds organization, sub-organization, subject class, search text, user
 * id and doctor id to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCJcJyBody extends QBCBaseBody {
    public String orgCode;
    public String subjectClass;
    public String searchText;
    public String userId;
    public String doctorId;
    public String subOrgCode;
}
