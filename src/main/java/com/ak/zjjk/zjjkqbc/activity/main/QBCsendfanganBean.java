/*
 * Holds a selectable scheme with its id, name, member count and activated count, all kept as
 * strings from the reply. check is the client-side selection flag, read and written as a public
 * field.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

/**
 * 群发时可选的服务方案及其人数
 */
public class QBCsendfanganBean {
    private String sceneId;
    private String sceneName;
    private String count;
    private String activateCount;
    public boolean check;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getActivateCount() {
        return activateCount;
    }
}
