/*
 * Both public fields are plain strings that the caller sets before the tracking request.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

/**
 * Request body for the tracking record of one express parcel.
 */
public class QBCTraceBody {
    public String expressNo;
    public String expressType;
}
