/*
 * Holds request filters on top of the fields of QBCBaseBody: doctor uid, dept and org codes,
 * patient name, an int manageStatus and a list of label codes.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * Request for the chronic disease patients of a doctor, filtered by label codes, manage status and
 * patient name.
 */
public class QBCdiseasepatientsBody extends QBCBaseBody {
    private String doctorUid;
    private String deptCode;
    private String orgCode;
    private String patientName;
    /**
     * A primitive int, so it is 0 when never set, and that cannot be told apart from a chosen 0.
     */
    private int manageStatus;
    private List<String> labelCodes;

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getManageStatus() {
        return manageStatus;
    }

    public void setManageStatus(int manageStatus) {
        this.manageStatus = manageStatus;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show in this
     * body; there is no getter for it here.
     */
    public void setLabelCodes(List<String> labelCodes) {
        this.labelCodes = labelCodes;
    }

}
