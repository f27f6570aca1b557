/*
 * Hands a signing job to the signet core, which asks the user for the PIN. The core's result is
 * then forwarded to the ISignetSign listener.
 */
package cn.org.bjca.sdk.core.inner.manage;

import android.content.Context;

import cn.org.bjca.sdk.core.inner.listener.ISignetSign;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.component.core.callback.SignDataBackPinCallBack;

/**
 * Signs a signing job with the signet core; the core asks the user for the PIN.
 */
final class PinSigner {

    static void signWithPin(Context context, String signJobId, final ISignetSign listener) {
        // The certificate id is read from CertRepository at call time, so the job is signed with
        // whichever certificate it holds then.
        SignetCoreApi.useCoreFunc(new SignDataBackPinCallBack(context, CertRepository.getCertId(), signJobId) {
            @Override
            public void onSignDataPinResult(SignDataPinResult result) {
                // Every core result, success or not, goes to signDataWithPinCallBack; this class
                // never calls signDataPinResult.
                listener.signDataWithPinCallBack(result);
            }
        });
    }
}
