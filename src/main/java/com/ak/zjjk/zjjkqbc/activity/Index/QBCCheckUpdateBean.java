/*
 * Holds the result of a version check: a status string plus a nested record with the offered
 * version code, release notes and download address. updateVersion has a getter but no setter and
 * stays null until the field is filled.
 */
package com.ak.zjjk.zjjkqbc.activity.Index;

/**
 * 版本检查结果
 */
public class QBCCheckUpdateBean {
    private String status;
    private UpdateVersionBean updateVersion;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UpdateVersionBean getUpdateVersion() {
        return updateVersion;
    }

    public static class UpdateVersionBean {
        /**
         * versionCode is kept as a String, so any comparison with the installed version has to
         * convert it first.
         */
        private String versionCode;
        private String publicDesc;
        private String updateUrl;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getPublicDesc() {
            return publicDesc;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }
    }
}
