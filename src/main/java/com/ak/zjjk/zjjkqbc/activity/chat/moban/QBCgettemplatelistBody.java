/*
 * Request body for fetching templates, filtered by doctor, organisation and template name.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgettemplatelistBody extends QBCBaseBody {

    public String visitDoctorUid;
    public String orgCode;
    public String templateName;
}
