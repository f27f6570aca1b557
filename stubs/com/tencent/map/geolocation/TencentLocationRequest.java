/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which needs the vendor's
 * positioning service. Written from the calls this app makes. Fixes come from the device's own
 * android.location.LocationManager; nothing is sent anywhere.
 * TencentLocationRequest: how often and from which sources fixes are wanted.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 5000;
    /**
     * requestLevel, allowDirection and indoorLocationMode are stored and never read, so unlike the
     * SDK they change nothing in the fixes delivered.
     */
    private int requestLevel;
    private boolean allowGPS = true;
    private boolean allowDirection;
    private boolean indoorLocationMode;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public boolean isAllowGPS() {
        return allowGPS;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        this.indoorLocationMode = indoorLocationMode;
        return this;
    }
}
