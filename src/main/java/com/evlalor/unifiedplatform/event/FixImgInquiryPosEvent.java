/*
 * Carries one position value, stored as a String, set on construction.
 */
package com.evlalor.unifiedplatform.event;

//选择诊里面的什么图文问诊
public class FixImgInquiryPosEvent {
public String position;
public FixImgInquiryPosEvent(String position){
    this.position=position;
    }
}
