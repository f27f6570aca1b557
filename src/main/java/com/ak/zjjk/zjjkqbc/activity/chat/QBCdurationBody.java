/*
 * Both values are public strings, so freeDuration goes out as text, for example "2" for two hours.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Request body that adds free chat time (hours) to a dialogue.
 */
public class QBCdurationBody {
    public String dialogueId;
    public String freeDuration;
}
