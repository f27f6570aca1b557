package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Combines the common plan-user request with the inpatient-management request in one add-plan
 * body.
 */
public class QBCPlanuseraddALLBody extends QBCBaseBody {
    public QBCPlanuseraddBody planUserRecCommonReq;
    public QBCPlanuseradd2Body hisInpatientManageReq;
}
