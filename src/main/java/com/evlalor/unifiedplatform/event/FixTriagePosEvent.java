/*
 * Carries a single position field, typed as String, not an int.
 */
package com.evlalor.unifiedplatform.event;

//修复分诊位置
public class FixTriagePosEvent {

    public  String position;
    public FixTriagePosEvent(String position){
        this.position=position;
    }
}
