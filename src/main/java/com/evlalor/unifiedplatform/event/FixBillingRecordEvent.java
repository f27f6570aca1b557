/*
 * Carries one position value, held as a String rather than a number.
 */
package com.evlalor.unifiedplatform.event;

//修复单据记录
public class FixBillingRecordEvent {
    public  String position;
    public FixBillingRecordEvent(String position){
       this.position=position;
    }

}
