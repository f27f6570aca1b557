/*
 * Plain data holder for a record with a cert subject id, a scene, a scene id and one nested
 * SealInfoBean. Every accessor reads or writes its field directly, with no checks or conversion,
 * so any field not set stays null. The outer class and the nested class keep separate copies of
 * certSubjectId, and nothing here keeps the two in step.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

public class QBCDataurgetBean {

    /**
     * This is independent of SealInfoBean.certSubjectId, so setting one never changes the other.
     */
    private String certSubjectId;
    private String scene;
    private String sceneId;

    /**
     * It may be null. getSealInfo hands back this same instance, so edits made through the
     * returned object show up in this bean.
     */
    private SealInfoBean sealInfo;

    public String getCertSubjectId() {
        return certSubjectId;
    }

    public void setCertSubjectId(String certSubjectId) {
        this.certSubjectId = certSubjectId;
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

    public SealInfoBean getSealInfo() {
        return sealInfo;
    }

    /**
     * Replaces the reference only. Fields of the previous seal object are not merged into the new
     * one.
     */
    public void setSealInfo(SealInfoBean sealInfo) {
        this.sealInfo = sealInfo;
    }

    /**
     * Because the class is static it can be built without an outer instance. All 18 fields are
     * Strings, including sizes, start and end values and status, so any parsing or range checking
     * has to happen in the caller.
     */
    public static class SealInfoBean {
        private String certSubjectId;
        private String certType;
        private String id;
        private String orgCode;
        private String orgName;
        private String orgText;
        /**
         * Kept as the raw string under this spelling. Nothing here compares it with sealStart or
         * checks its format.
         */
        private String sealExprie;
        /**
         * Kept as text with no unit or numeric check, and the same holds for sealWidth.
         */
        private String sealHeight;
        private String sealName;
        /**
         * Kept exactly as given. Its companion sealPicType is a separate field, and nothing checks
         * that the two agree.
         */
        private String sealPicB64;
        private String sealPicType;
        private String sealSn;
        private String sealStart;
        /**
         * Free text. No set of allowed values is enforced here.
         */
        private String sealStatus;
        private String sealType;
        private String sealWidth;
        private String userCode;
        private String userType;

        public String getCertSubjectId() {
            return certSubjectId;
        }

        public void setCertSubjectId(String certSubjectId) {
            this.certSubjectId = certSubjectId;
        }

        public String getCertType() {
            return certType;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getOrgText() {
            return orgText;
        }

        public void setOrgText(String orgText) {
            this.orgText = orgText;
        }

        public String getSealExprie() {
            return sealExprie;
        }

        public void setSealExprie(String sealExprie) {
            this.sealExprie = sealExprie;
        }

        public String getSealHeight() {
            return sealHeight;
        }

        public void setSealHeight(String sealHeight) {
            this.sealHeight = sealHeight;
        }

        public String getSealName() {
            return sealName;
        }

        public void setSealName(String sealName) {
            this.sealName = sealName;
        }

        public String getSealPicB64() {
            return sealPicB64;
        }

        public void setSealPicB64(String sealPicB64) {
            this.sealPicB64 = sealPicB64;
        }

        public String getSealPicType() {
            return sealPicType;
        }

        public void setSealPicType(String sealPicType) {
            this.sealPicType = sealPicType;
        }

        public String getSealSn() {
            return sealSn;
        }

        public void setSealSn(String sealSn) {
            this.sealSn = sealSn;
        }

        public String getSealStart() {
            return sealStart;
        }

        public void setSealStart(String sealStart) {
            this.sealStart = sealStart;
        }

        public String getSealStatus() {
            return sealStatus;
        }

        public void setSealStatus(String sealStatus) {
            this.sealStatus = sealStatus;
        }

        public String getSealType() {
            return sealType;
        }

        public void setSealType(String sealType) {
            this.sealType = sealType;
        }

        public String getSealWidth() {
            return sealWidth;
        }

        public void setSealWidth(String sealWidth) {
            this.sealWidth = sealWidth;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
