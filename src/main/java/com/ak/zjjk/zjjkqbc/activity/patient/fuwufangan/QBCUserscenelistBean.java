/*
 * Describes one scene on offer: code, id, name, alias, a count, an image string and the team roles
 * as one string. Serializable, with plain accessors; images has a getter and no setter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import java.io.Serializable;

/**
 * One configured service plan (scene) that can be given to a patient. team is a comma separated
 * list of the team roles.
 */
public class QBCUserscenelistBean implements Serializable {
    private String scene;
    private String sceneId;
    private String sceneName;
    private String sceneAlias;
    /**
     * A count kept as a string, so numeric use needs parsing.
     */
    private String count;
    private String images;
    /**
     * Splitting this string on commas gives the role list that the per-role team beans are built
     * for.
     */
    private String team;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getImages() {
        return images;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

}
