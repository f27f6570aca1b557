/*
 * Its one method returns a QrScanResult holding the scanned code text.
 */
package cn.org.bjca.signet.component.core.interfaces;

import cn.org.bjca.signet.component.core.bean.results.QrScanResult;

/**
 * Builds the result of one kind of core request from the shared result map.
 */
public interface QrScanResultInterface {
    QrScanResult createQrScanResult();
}
