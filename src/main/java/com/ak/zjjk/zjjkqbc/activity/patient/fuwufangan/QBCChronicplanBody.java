/*
 * Carries a label group code and an org code as public fields that also have plain getters and
 * setters, so callers may use either; both start null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCChronicplanBody extends QBCBaseBody {
    public String labelGroupCode;
    public String orgCode;

    public String getLabelGroupCode() {
        return labelGroupCode;
    }

    public void setLabelGroupCode(String labelGroupCode) {
        this.labelGroupCode = labelGroupCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
