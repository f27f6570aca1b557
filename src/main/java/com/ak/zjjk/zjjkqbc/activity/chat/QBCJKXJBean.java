/*
 * Holds only the id of the education item the message refers to; it is null until set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;

/**
 * Content of a health education message.
 */
public class QBCJKXJBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
