/*
 * A process-wide singleton. A screen flow stores its caller activity and listener here before the
 * screen opens, so the screen can later fetch the listener and report its result.
 */
package cn.org.bjca.sdk.core.inner.model;

import android.app.Activity;

import cn.org.bjca.sdk.core.kit.YWXListener;

import java.lang.ref.WeakReference;

/**
 * Keeps the caller of a screen-based flow (stamp drawing) so the screen can report back.
 */
public class CallbackHolder {

    private static CallbackHolder instance;
    /**
     * Held weakly, so keeping the holder does not keep a finished activity alive.
     */
    private WeakReference<Activity> activity;
    private YWXListener listener;

    public static synchronized CallbackHolder getInstance() {
        if (instance == null) {
            instance = new CallbackHolder();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setListener(YWXListener listener) {
        this.listener = listener;
    }

    public YWXListener getListener() {
        return listener;
    }
}
