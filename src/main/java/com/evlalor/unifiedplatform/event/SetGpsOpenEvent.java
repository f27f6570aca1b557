/*
 * Carries only a randomFlagId, the same field that ToOpenGpsEvent also holds.
 */
package com.evlalor.unifiedplatform.event;

//设置GPS已打开
public class SetGpsOpenEvent {
    public String randomFlagId;

    public SetGpsOpenEvent(String randomFlagId) {
        this.randomFlagId = randomFlagId;
    }
}
