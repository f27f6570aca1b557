package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request body for the expired-sign list; pageIndex and pageSize come from QBCBaseBody, and the
 * presenter fills only originalDoctorUid and paging.
 */
public class QBCGetExpiredRenewSignListBody extends QBCBaseBody {


    /**
     * originalDoctorUid : XXX
     * originalSignId : XXX
     * originalTeamId : XXX
     * originalOrgCode : XXX
     * signStartTime : xxxx-xx-xx
     * signEndTime : xxxx-xx-xx
     * archiveId : xxx
     */

    public String originalDoctorUid;
    public String originalSignId;
    public String originalTeamId;
    public String originalOrgCode;
    public String signStartTime;
    public String signEndTime;
    public String archiveId;
}
