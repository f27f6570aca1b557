/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which needs the vendor's
 * positioning service. Written from the calls this app makes. Fixes come from the device's own
 * android.location.LocationManager; nothing is sent anywhere.
 * TencentLocationListener: receives the fixes asked for.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
