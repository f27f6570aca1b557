/*
 * Pairs an inquiry id with a management status string; the constructor takes them in that order,
 * id first.
 */
package com.evlalor.unifiedplatform.event;

//改变管理状态
public class ChangeManageStatusEvent {

    public  String inquiryId;//就诊id
    public  String patientManageStatus;//管理状态
    public  ChangeManageStatusEvent(String id,String status){
        this.inquiryId=id;
        this.patientManageStatus=status;
    }
}
