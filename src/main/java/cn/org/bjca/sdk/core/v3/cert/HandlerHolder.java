/*
 * Holds one static Handler, the one set most recently, and posts result strings to it as message
 * 8001. If no handler has been set, postCallback does nothing.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.os.Handler;
import android.os.Message;

public class HandlerHolder {

    private static Handler handler;

    public static Handler setHandler(Handler handler) {
        HandlerHolder.handler = handler;
        return handler;
    }

    public static void postCallback(String result) {
        if (HandlerHolder.handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = 8001;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }

}
