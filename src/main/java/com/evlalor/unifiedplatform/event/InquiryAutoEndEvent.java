/*
 * Carries one inquiry record id.
 */
package com.evlalor.unifiedplatform.event;

//问诊自动结束的事件提醒
public class InquiryAutoEndEvent {
    /**
     * Despite the get prefix this is a field, filled from the constructor's inquiryRecId.
     */
    public String getInquiryRecId;//就诊标识

    public InquiryAutoEndEvent(String inquiryRecId) {
        this.getInquiryRecId = inquiryRecId;
    }
}
