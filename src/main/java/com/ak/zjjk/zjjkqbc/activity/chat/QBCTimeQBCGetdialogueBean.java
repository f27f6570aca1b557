/*
 * Pairs the server timestamp string with the consultation it came with; both are public fields set
 * directly.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;

/**
 * The consult get reply with the server timestamp beside the consultation.
 */
public class QBCTimeQBCGetdialogueBean implements Serializable {
    public String timestamp;
    public QBCGetdialogueBean data;
}
