/*
 * Two entry points share one result type: PinSigner answers through signDataWithPinCallBack, and
 * signDataPinResult is the other entry.
 */
package cn.org.bjca.sdk.core.inner.listener;

import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;

/**
 * Outcome of signing through the signet core, with the PIN entered by the user or with a
 * remembered PIN.
 */
public interface ISignetSign {
    void signDataWithPinCallBack(SignDataPinResult result);

    void signDataPinResult(SignDataPinResult result);
}
