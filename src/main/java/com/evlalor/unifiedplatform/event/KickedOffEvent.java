/*
 * Pairs a code with a message; the constructor's msg parameter lands in kickMsg.
 */
package com.evlalor.unifiedplatform.event;

public class KickedOffEvent {
    public String code;
    public String kickMsg;

    public KickedOffEvent(String code, String msg) {
        this.code = code;
        this.kickMsg = msg;
    }
}
