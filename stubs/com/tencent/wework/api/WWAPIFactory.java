/*
 * Stand-in for the WeWork (enterprise WeChat) open SDK (com.tencent.wework.api), which hands
 * requests to the WeWork app. Written from the calls this app makes; nothing is sent anywhere.
 * WWAPIFactory: makes the handle. A request is taken only while the package com.tencent.wework is
 * on the device; a sign-in request then waits for the WeWork app's answer, which a test (or a try
 * of the app) gives with deliverAuthResp, as the WeWork app would on returning to this app.
 */
package com.tencent.wework.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

public class WWAPIFactory {
    static final String WEWORK_PACKAGE = "com.tencent.wework";

    private static WWAuthMessage.Req pendingAuthReq;
    private static IWWAPIEventHandler pendingAuthHandler;

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            private boolean registered = true;

            @Override
            public boolean sendMessage(BaseMessage req, IWWAPIEventHandler handler) {
                if (!registered || !isWeWorkInstalled(context)) {
                    return false;
                }
                if (req instanceof WWAuthMessage.Req) {
                    synchronized (WWAPIFactory.class) {
                        pendingAuthReq = (WWAuthMessage.Req) req;
                        pendingAuthHandler = handler;
                    }
                }
                return true;
            }

            @Override
            public void unregisterApp() {
                registered = false;
            }
        };
    }

    /**
     * Answers the sign-in request waiting on the WeWork app with errCode (WWAuthMessage.Resp.ERR_*)
     * and, for ERR_OK, the auth code; the handler gets it on the main thread. Answers false when
     * no sign-in request is waiting.
     */
    public static boolean deliverAuthResp(int errCode, String code) {
        final WWAuthMessage.Req req;
        final IWWAPIEventHandler handler;
        synchronized (WWAPIFactory.class) {
            req = pendingAuthReq;
            handler = pendingAuthHandler;
            pendingAuthReq = null;
            pendingAuthHandler = null;
        }
        if (req == null) {
            return false;
        }
        final WWAuthMessage.Resp resp = new WWAuthMessage.Resp();
        resp.errCode = errCode;
        resp.code = errCode == WWAuthMessage.Resp.ERR_OK ? code : null;
        resp.state = req.state;
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    handler.handleResp(resp);
                }
            });
        }
        return true;
    }

    private static boolean isWeWorkInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
