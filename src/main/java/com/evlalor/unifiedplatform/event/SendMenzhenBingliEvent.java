/*
 * Carries one inquiry record id string, set by the constructor.
 */
package com.evlalor.unifiedplatform.event;

//发送一键引用事件
public class SendMenzhenBingliEvent {
    public String inquiryRecId;

    public SendMenzhenBingliEvent(String inquiryRecId) {
    this.inquiryRecId=inquiryRecId;
    }
}
