/*
 * Holds a visit information message's id and consultStatus behind accessors, plus consultNo as a
 * public field read and written directly. All three are strings and start as null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;

/**
 * Content of a visit information message.
 */
public class QBCJiuzhenxinxiBean implements Serializable {
    private String id;
    private String consultStatus;
    public String consultNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }
}
