/*
 * Describes one app version: the display version string, its numeric form, the download url, the
 * update notes and two int flags for forced update and update prompting.
 */
package com.evlalor.unifiedplatform.model.welcome;

/**
 * 版本信息
 */
public class VersionModel {
    private String version;//版本号
    /**
     * Use this for comparisons. The version string compares as text, so for example "1.10" sorts
     * before "1.9".
     */
    private int versionInt;//版本号（数字）
    private String url;//下载地址
    private String explain;//更新说明
    /**
     * Only 0 is described; other values are left for the caller to interpret.
     */
    private int status;//0 不需强制更新
    private int hintUpdate;//0 不提示更新

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionInt() {
        return versionInt;
    }

    public void setVersionInt(int versionInt) {
        this.versionInt = versionInt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHintUpdate() {
        return hintUpdate;
    }

    public void setHintUpdate(int hintUpdate) {
        this.hintUpdate = hintUpdate;
    }

}
