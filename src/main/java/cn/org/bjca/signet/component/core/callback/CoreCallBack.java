/*
 * Holds the three values every request shares; in the shown subclasses only the constructors
 * assign them, and outside code reads them through the public getters.
 */
package cn.org.bjca.signet.component.core.callback;

import android.content.Context;

/**
 * Common part of the core requests: the calling context, the user the request is about and the
 * request code that tells the core which operation to run.
 */
public abstract class CoreCallBack {
    protected Context context;
    protected String msspID;
    /**
     * Each shown subclass constructor sets it to one fixed number, so it is never left at the
     * default 0.
     */
    protected int reqCode;

    public Context getContext() {
        return context;
    }

    public String getMsspID() {
        return msspID;
    }

    public int getReqCode() {
        return reqCode;
    }
}
