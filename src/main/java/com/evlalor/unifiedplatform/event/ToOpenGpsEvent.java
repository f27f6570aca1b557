/*
 * Carries only a randomFlagId string, like SetGpsOpenEvent and ToScanPageEvent.
 */
package com.evlalor.unifiedplatform.event;

public class ToOpenGpsEvent {
    public String randomFlagId;

    public ToOpenGpsEvent(String randomFlagId) {
        this.randomFlagId = randomFlagId;
    }
}
