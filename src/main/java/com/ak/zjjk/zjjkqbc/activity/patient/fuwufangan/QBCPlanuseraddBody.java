/*
 * Holds the fields of one plan assignment: the patient (uid, userType), the served object, the
 * scene, the start date, the department and organisation, and the team list. Every field except id
 * is private behind accessors, and id is public but also has accessors. Several fields have
 * setters and no getters, so they are filled for sending and cannot be read back through this
 * class. The team list reuses the preview request's DoctorTeamBean, so a team built for the
 * preview can be passed here as the same list.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * Request that gives a service plan to a patient (add and modify), also sent inside
 * QBCPlanuseraddALLBody. id names the plan record when it is changed or looked up.
 */
public class QBCPlanuseraddBody extends QBCBaseBody {
    /**
     * Public and also reachable through getId and setId, so both ways write the same field; it is
     * null until set.
     */
    public String id;
    private String uid;
    /**
     * Can be set but not read back through this class.
     */
    private String userType;
    private String serviceObjectId;
    private String serviceObjectName;
    private String serviceObjectType;
    private String scene;
    private String sceneId;
    private String sceneName;
    private String sceneAlias;
    private String startDate;
    private String source;
    private String deptClass;
    private String deptCode;
    private String deptName;
    private String orgCode;
    private String orgName;
    /**
     * fullOrgCode and planUserOrderId have setters only, like userType, serviceObjectType and
     * source.
     */
    private String fullOrgCode;
    private String planUserOrderId;
    /**
     * Shares DoctorTeamBean with QBCUserpreviewlistBody, so a preview's team list fits here
     * without conversion.
     */
    private List<QBCUserpreviewlistBody.DoctorTeamBean> doctorTeamList;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getServiceObjectId() {
        return serviceObjectId;
    }

    public void setServiceObjectId(String serviceObjectId) {
        this.serviceObjectId = serviceObjectId;
    }

    public String getServiceObjectName() {
        return serviceObjectName;
    }

    public void setServiceObjectName(String serviceObjectName) {
        this.serviceObjectName = serviceObjectName;
    }

    public void setServiceObjectType(String serviceObjectType) {
        this.serviceObjectType = serviceObjectType;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneAlias() {
        return sceneAlias;
    }

    public void setSceneAlias(String sceneAlias) {
        this.sceneAlias = sceneAlias;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDeptClass() {
        return deptClass;
    }

    public void setDeptClass(String deptClass) {
        this.deptClass = deptClass;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setFullOrgCode(String fullOrgCode) {
        this.fullOrgCode = fullOrgCode;
    }

    public void setPlanUserOrderId(String planUserOrderId) {
        this.planUserOrderId = planUserOrderId;
    }

    public List<QBCUserpreviewlistBody.DoctorTeamBean> getDoctorTeamList() {
        return doctorTeamList;
    }

    /**
     * Stores the caller's list itself and not a copy, so later changes to that list show up in
     * this body.
     */
    public void setDoctorTeamList(List<QBCUserpreviewlistBody.DoctorTeamBean> doctorTeamList) {
        this.doctorTeamList = doctorTeamList;
    }

    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
}
