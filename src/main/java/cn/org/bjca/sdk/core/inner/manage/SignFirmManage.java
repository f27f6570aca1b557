/*
 * Signs the given firm ids for the user by passing them to CertCreateManage.signFirm with null as
 * the third argument. The listener gets the result of that call.
 */
package cn.org.bjca.sdk.core.inner.manage;

import android.app.Activity;

import cn.org.bjca.sdk.core.kit.YWXListener;

import java.util.List;

/**
 * Team signing with a certificate made by the signet core; the same job flow as document signing.
 */
public final class SignFirmManage {

    public static void sign(Activity context, String clientId, List<String> firmIds, YWXListener listener) {
        CertCreateManage.signFirm(context, clientId, null, firmIds, listener);
    }
}
