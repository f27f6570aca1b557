/*
 * Request body for a signing request. It carries department, doctor and team details together with
 * the chosen sign packages. Label codes travel as one string, not as a list.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.util.List;

public class QBCJieYueBody {

    public String applyId;
    public String deptCode;
    public String deptName;
    public String doctorImgUrl;
    public String doctorMobile;
    public String doctorType;
    public String doctorTypeName;
    public String labelCodeList;
    public String residenceFlag;
    public String teamId;
    /**
     * Each entry holds a full scene alias, ID and name, not just an ID.
     */
    public List<Bean> signPackageIdList;

    public static class Bean {

        public String sceneAlias;
        public String sceneId;
        public String sceneName;
    }
}
