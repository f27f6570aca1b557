/*
 * Carries only a randomFlagId, the same field that ScanBackSuccessEvent also holds.
 */
package com.evlalor.unifiedplatform.event;

public class ToScanPageEvent {
    public String randomFlagId;

    public ToScanPageEvent(String randomFlagId) {
        this.randomFlagId = randomFlagId;
    }
}
