/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which needs the vendor's
 * positioning service. Written from the calls this app makes. Fixes come from the device's own
 * android.location.LocationManager; nothing is sent anywhere.
 * TencentLocationManager: while a listener is registered, reads the device's last known fix
 * (GPS if allowed, then network, then passive) every request interval, starting at once, and
 * hands it to the listener on the main thread; without a fix it hands a zero location with
 * TencentLocation.ERROR_NO_FIX.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /** Answers 0: the request is accepted. */
    public synchronized int requestLocationUpdates(final TencentLocationRequest request,
                                                   final TencentLocationListener listener) {
        removeUpdates(listener);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                synchronized (TencentLocationManager.this) {
                    if (updates.get(listener) != this) {
                        return;
                    }
                }
                // Only the last fix the device already holds is read and no new fix is ever
                // requested, unlike the Tencent SDK, which locates actively; a device that has no
                // cached fix keeps getting ERROR_NO_FIX.
                Location fix = lastKnownFix(request.isAllowGPS());
                if (fix != null) {
                    listener.onLocationChanged(new Fix(fix), TencentLocation.ERROR_OK, "OK");
                } else {
                    listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_NO_FIX, "no location fix on this device");
                }
                mainHandler.postDelayed(this, request.getInterval());
            }
        };
        updates.put(listener, tick);
        mainHandler.post(tick);
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        Runnable tick = updates.remove(listener);
        if (tick != null) {
            mainHandler.removeCallbacks(tick);
        }
    }

    private Location lastKnownFix(boolean allowGPS) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        String[] providers = allowGPS
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        for (String provider : providers) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such, provider: try the next one
            }
        }
        return null;
    }

    private static class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final float accuracy;
        private final double altitude;
        private final double direction;
        private final float speed;

        Fix(Location location) {
            latitude = location == null ? 0 : location.getLatitude();
            longitude = location == null ? 0 : location.getLongitude();
            accuracy = location == null ? 0 : location.getAccuracy();
            altitude = location == null ? 0 : location.getAltitude();
            direction = location == null ? 0 : location.getBearing();
            speed = location == null ? 0 : location.getSpeed();
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public float getAccuracy() {
            return accuracy;
        }

        @Override
        public double getAltitude() {
            return altitude;
        }

        @Override
        public double getDirection() {
            return direction;
        }

        @Override
        public float getSpeed() {
            return speed;
        }

        @Override
        public int getCoordinateType() {
            // Android LocationManager fixes are WGS84, so this stub always answers WGS84, while
            // the Tencent SDK gives GCJ-02 by default; points will not line up with a map that
            // expects GCJ-02.
            return COORDINATE_TYPE_WGS84;
        }
    }
}
