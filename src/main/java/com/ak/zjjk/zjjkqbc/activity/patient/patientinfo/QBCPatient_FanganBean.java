/*
 * Carries one service plan for display: two ids, the scene name, a progress value, a start date
 * and the doctor team. All values are stored exactly as given, with no checks or conversion.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserpreviewlistBody;
import java.util.List;

/**
 * The service plan shown on the patient page (planUserArchiveShowResp of the plan count call).
 */
public class QBCPatient_FanganBean {
    private String uid;
    private String dialogueId;
    private String sceneName;
    /**
     * Progress has a getter but no setter, so callers can read this value but cannot assign it.
     */
    private String taskProgress;
    private String startDate;
    /**
     * The element type is the doctor team class of the user preview list body, so a team entry is
     * the same type in both places. The getter returns the stored list itself, so changes to it
     * change this bean.
     */
    private List<QBCUserpreviewlistBody.DoctorTeamBean> doctorTeamList;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getTaskProgress() {
        return taskProgress;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public List<QBCUserpreviewlistBody.DoctorTeamBean> getDoctorTeamList() {
        return doctorTeamList;
    }

    public void setDoctorTeamList(List<QBCUserpreviewlistBody.DoctorTeamBean> doctorTeamList) {
        this.doctorTeamList = doctorTeamList;
    }

}
