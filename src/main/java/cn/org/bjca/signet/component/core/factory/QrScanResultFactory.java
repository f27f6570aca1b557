/*
 * Builds a QrScanResult with the error code, message and QR_SCAN_CODE value from the inherited
 * resultMap, all as text, then calls clearData.
 */
package cn.org.bjca.signet.component.core.factory;

import cn.org.bjca.signet.component.core.bean.results.QrScanResult;
import cn.org.bjca.signet.component.core.interfaces.QrScanResultInterface;

public class QrScanResultFactory extends  SignetResultFactory implements QrScanResultInterface {

    private static QrScanResultFactory instance = null;

    private QrScanResultFactory(){}

    /**
     * Synchronized so concurrent first calls create one instance.
     */
    public synchronized static QrScanResultFactory getInstance() {
        if (instance == null) {
            instance =  new QrScanResultFactory();
        }
        return instance;
    }

    @Override
    public QrScanResult createQrScanResult() {
        QrScanResult result = new QrScanResult();
        result.setErrCode(String.valueOf(resultMap.get("ERR_CODE")));
        result.setErrMsg(String.valueOf(resultMap.get("ERR_MSG")));
        // Copied even on error; without the key the scan code is the text "null".
        result.setScanCode(String.valueOf(resultMap.get("QR_SCAN_CODE")));
        clearData();
        return result;
    }
}
