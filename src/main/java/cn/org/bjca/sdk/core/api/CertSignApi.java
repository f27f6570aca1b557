/*
 * Re-exports the inherited certificate calls under the api package; the private constructor, which
 * hands its Context to the parent, allows no outside instances.
 */
package cn.org.bjca.sdk.core.api;

import android.content.Context;

/**
 * The signet core certificate calls (see cn.org.bjca.sdk.core.sign.CertSignApi) as the v3
 * dispatcher reaches them.
 */
public class CertSignApi extends cn.org.bjca.sdk.core.sign.CertSignApi {

    private CertSignApi(Context context) {
        super(context);
    }
}
