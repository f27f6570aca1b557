/*
 * Reads the cached last-known fix, trying GPS first and then the network provider. No new fix is
 * requested, so the result may be old.
 */
package cn.org.bjca.signet.component.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Last known position of the device (GPS first, then network).
 */
public class GpsUtil {

    private final LocationManager locationManager;

    public GpsUtil(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Null when no position is known.
     */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        // The caller must hold a location permission; without it getLastKnownLocation throws
        // SecurityException, which is not caught here.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            // The network provider is asked only when GPS has no cached fix.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }
}
