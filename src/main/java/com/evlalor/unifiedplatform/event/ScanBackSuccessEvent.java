/*
 * Pairs a QR code string with a randomFlagId; the constructor's first argument becomes qrCodeStr.
 */
package com.evlalor.unifiedplatform.event;

public class ScanBackSuccessEvent {
    public String qrCodeStr;
    public String randomFlagId;

    public ScanBackSuccessEvent(String str, String randomFlagId) {
        this.qrCodeStr = str;
        this.randomFlagId = randomFlagId;
    }
}
