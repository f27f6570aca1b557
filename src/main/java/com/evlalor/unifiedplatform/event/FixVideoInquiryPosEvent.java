/*
 * Wraps one position string, assigned directly from the constructor argument.
 */
package com.evlalor.unifiedplatform.event;

//修复视频问诊位置
public class FixVideoInquiryPosEvent {
    public String position;

    public FixVideoInquiryPosEvent(String position) {
        this.position = position;
    }


}
