/*
 * Carries one message type, held as a String rather than a number.
 */
package com.evlalor.unifiedplatform.event;

//接收消息
public class ReceiverMsgEvent {
    public  String type;//接收的消息类型
    public ReceiverMsgEvent(String type){
        this.type=type;
    }
}
