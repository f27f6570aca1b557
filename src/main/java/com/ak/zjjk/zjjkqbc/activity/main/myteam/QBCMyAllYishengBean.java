/*
 * Describes one doctor option with identifiers, organization name and a leadFlag, plus two
 * independent boolean flags, IS_YUAN and aBoolean, both defaulting to false and settable through
 * the bean.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

/**
 * 可加入团队的医生
 */
public class QBCMyAllYishengBean {
    private String doctorUid;
    private String doctorName;
    private String orgName;
    /**
     * leadFlag has a getter only, so unlike the two flags below it cannot be changed through the
     * bean.
     */
    private String leadFlag;
    private boolean IS_YUAN;
    private boolean aBoolean;

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLeadFlag() {
        return leadFlag;
    }

    public boolean isIS_YUAN() {
        return IS_YUAN;
    }

    public void setIS_YUAN(boolean IS_YUAN) {
        this.IS_YUAN = IS_YUAN;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
