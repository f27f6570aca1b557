/*
 * Holds the payload of a call record message. uid, totalTime, videoCode and videoName are private
 * with setters (uid also has a getter), while type and text are public fields read and written
 * directly.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;

/**
 * Content of a call record message (style 41): call state, duration and voice/video type.
 */
public class QBCCallVideoBean implements Serializable {
    private String uid;
    private String totalTime;
    private String videoCode;
    private String videoName;
    public String type;
    public String text;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
