/*
 * Holds the two ids a questionnaire message carries: the questionnaire's id and
 * eduMessagesReceiverId. Both are plain strings with getters and setters and start as null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;

/**
 * Content of a questionnaire message.
 */
public class QBCJKWJBean implements Serializable {
    private String id;
    private String eduMessagesReceiverId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEduMessagesReceiverId() {
        return eduMessagesReceiverId;
    }

    public void setEduMessagesReceiverId(String eduMessagesReceiverId) {
        this.eduMessagesReceiverId = eduMessagesReceiverId;
    }
}
