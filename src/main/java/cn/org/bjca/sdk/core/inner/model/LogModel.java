/*
 * A process-wide singleton holding the application context for the SDK's logging. init must run
 * first, and it keeps the application context so no activity stays referenced.
 */
package cn.org.bjca.sdk.core.inner.model;

import android.content.Context;

/**
 * Holds the context the SDK's logging runs in.
 */
public class LogModel {

    private static LogModel instance;
    private Context context;

    public static synchronized LogModel getInstance() {
        if (instance == null) {
            instance = new LogModel();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
