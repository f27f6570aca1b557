/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which needs the vendor's
 * positioning service. Written from the calls this app makes. Fixes come from the device's own
 * android.location.LocationManager; nothing is sent anywhere.
 * TencentLocation: one fix.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    /** Error code of a delivered fix. */
    int ERROR_OK = 0;
    /** Error code when the device has no fix yet; the location then reads all zeros. */
    int ERROR_NO_FIX = 1;

    int COORDINATE_TYPE_GCJ02 = 0;
    int COORDINATE_TYPE_WGS84 = 1;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    double getAltitude();

    double getDirection();

    float getSpeed();

    int getCoordinateType();
}
