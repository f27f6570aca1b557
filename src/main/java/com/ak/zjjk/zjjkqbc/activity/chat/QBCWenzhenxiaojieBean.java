/*
 * Holds consultUid behind a getter with no setter, and consultNo as a public field read and
 * written directly.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;

/**
 * Content of a consultation summary message (style 25).
 */
public class QBCWenzhenxiaojieBean implements Serializable {
    private String consultUid;
    public String consultNo;

    public String getConsultUid() {
        return consultUid;
    }
}
