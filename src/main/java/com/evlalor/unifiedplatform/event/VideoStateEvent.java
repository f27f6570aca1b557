/*
 * Pairs a result string with an int message type chosen by the sender.
 */
package com.evlalor.unifiedplatform.event;

public class VideoStateEvent {
    public String result;
    public int msgType;

    public VideoStateEvent(String result, int msgType) {
        this.result = result;
        this.msgType = msgType;
    }
}
