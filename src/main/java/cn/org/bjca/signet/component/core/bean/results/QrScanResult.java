/*
 * Holds a scanCode string set by the core, next to the inherited error code and message.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * Text of a scanned QR code.
 */
public class QrScanResult extends SignetBaseResult {
    private String scanCode;

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }
}
