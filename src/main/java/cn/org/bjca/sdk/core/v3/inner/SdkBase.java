/*
 * Provides the shared setup and guard steps for the SDK entry points. These steps initialise the
 * local stores, reject empty arguments, and confirm permissions and an installed certificate
 * before signing. The guards report failures to the listener themselves and return a boolean, so
 * callers only decide whether to go on.
 */
package cn.org.bjca.sdk.core.v3.inner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.model.CertRepository;
import cn.org.bjca.sdk.core.inner.model.LogModel;
import cn.org.bjca.sdk.core.inner.model.ServerConfig;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.permission.PermissionActivity;
import cn.org.bjca.sdk.core.permission.PermissionChecker;
import cn.org.bjca.sdk.core.v3.cert.CertDispatcher;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;
import cn.org.bjca.sdk.core.v3.cert.StampStore;

import java.util.List;

public class SdkBase {

    protected void init(Context context) {
        // Without a clientId argument, the one saved by the last certificate install is used.
        String clientId = PrefStore.getDecrypted("certClientId");
        init(context, clientId);
    }

    protected void init(Context context, String clientId) {
        PrefStore.init(context);
        CertRepository.init(context);
        //初始化后台地址管理
        ServerConfig.getInstance().init(context);
        // This is the only step that takes the clientId; the other stores are set up from the
        // context alone.
        GlobalValue.getInstance().initLocalData(context, clientId);
        LogModel.getInstance().init(context);
        StampStore.getInstance().init(context);
    }

    /**
     * Returns true when any value is empty: null, an empty String, or a List of size zero. Other
     * types, such as boxed numbers, are only checked for null. Scanning stops at the first empty
     * value; for example, (ctx, "", ids) stops at the second value.
     */
    protected boolean checkParamIsEmpty(YWXListener listener, Object... objects) {
        boolean flag = false;
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] == null) {
                    flag = true;
                    break;
                } else if (objects[i] instanceof String) {
                    if (TextUtils.isEmpty(String.valueOf(objects[i]))) {
                        flag = true;
                        break;
                    }
                } else if (objects[i] instanceof List) {
                    if (((List) objects[i]).size() == 0) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        if (flag) {
            // With no listener the failure can only be logged, but true is still returned so the
            // caller stops.
            if (listener == null) {
                Log.e(TAG, "回调接口YWXListener不能为空");
            } else {
                listener.callback(new ResultBean("1003", ErrorHint.PARAMS_NULL).toJson());
            }
        }
        return flag;
    }

    protected boolean canSign(Activity context, YWXListener listener) {
        boolean isEnable = false;
        // Permissions are checked before the certificate. With a null listener, neither the
        // permission screen nor any callback happens, but false is still returned.
        if (lackPermissions(context)) {
            if (listener != null) {
                PermissionActivity.start(context, 101, PermissionChecker.REQUIRED_PERMISSIONS);
                listener.callback(new ResultBean("1004", ErrorHint.PERMISSION_REFUSE).toJson());
            }
        } else {
            if (!CertDispatcher.existsCert(context)) {
                if (listener != null) {
                    listener.callback(new ResultBean("1001", ErrorHint.CERT_NOT_EXISTS).toJson());
                }
            } else {
                isEnable = true;
            }
        }
        return isEnable;
    }

    protected boolean lackPermissions(Activity context) {
        PermissionChecker mChecker = new PermissionChecker(context);
        return mChecker.lacksAny(PermissionChecker.REQUIRED_PERMISSIONS);
    }

    private static final String TAG = SdkBase.class.getSimpleName();

}
