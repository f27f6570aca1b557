/*
 * Holds a single position string, passed in through the constructor.
 */
package com.evlalor.unifiedplatform.event;

//修复图文再次咨询
public class FixImgContinueInquiryEvent {
    public String position;
    public FixImgContinueInquiryEvent(String position){
        this.position=position;
    }

}
