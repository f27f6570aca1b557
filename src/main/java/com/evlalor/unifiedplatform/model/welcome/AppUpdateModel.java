/*
 * Pairs the version record of the installed client with the latest available version, so the two
 * can be compared when deciding on an update.
 */
package com.evlalor.unifiedplatform.model.welcome;

/**
 * 版本更新信息
 */
public class AppUpdateModel {
    private VersionModel client;//当前客户端版本
    private VersionModel latest;//最新版本

    public VersionModel getClient() {
        return client;
    }

    public void setClient(VersionModel client) {
        this.client = client;
    }

    public VersionModel getLatest() {
        return latest;
    }

    public void setLatest(VersionModel latest) {
        this.latest = latest;
    }

}
