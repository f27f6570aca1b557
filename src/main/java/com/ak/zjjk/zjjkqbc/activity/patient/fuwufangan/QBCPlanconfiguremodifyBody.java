/*
 * Carries a change request on top of QBCBaseBody: id, enabledFlag and dateCount as strings, and a
 * list of team items typed as the nested DoctorTeamBean of QBCUserpreviewlistBody.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * Request that changes a configured plan: whether it is enabled, how many days it runs and its
 * team.
 */
public class QBCPlanconfiguremodifyBody extends QBCBaseBody {
    private String id;
    private String enabledFlag;
    /**
     * dateCount is a String, so the caller must format a day count as text, and it is not
     * range-checked.
     */
    private String dateCount;
    private List<QBCUserpreviewlistBody.DoctorTeamBean> doctorTeamList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getDateCount() {
        return dateCount;
    }

    public void setDateCount(String dateCount) {
        this.dateCount = dateCount;
    }

    public List<QBCUserpreviewlistBody.DoctorTeamBean> getDoctorTeamList() {
        return doctorTeamList;
    }

    /**
     * Keeps the caller's list, not a copy, so later changes to that list show here.
     */
    public void setDoctorTeamList(List<QBCUserpreviewlistBody.DoctorTeamBean> doctorTeamList) {
        this.doctorTeamList = doctorTeamList;
    }

}
