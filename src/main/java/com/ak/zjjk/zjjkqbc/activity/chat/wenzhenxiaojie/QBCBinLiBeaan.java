/*
 * Carries a consultation's id, read through its getter, and its number, a public field.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import java.io.Serializable;

/**
 * Content of a medical record message.
 */
public class QBCBinLiBeaan implements Serializable {
    private String consultId;
    public String consultNo;

    public String getConsultId() {
        return consultId;
    }
}
