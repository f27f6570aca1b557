/*
 * Collects device facts: a device identifier cached in shared storage, the subscriber id, the
 * model, the OS version, the GPS location, the Wi-Fi SSID, the Android ID and the current process
 * name. Several results depend on Build.VERSION.SDK_INT, with API level 29 as the cutoff.
 * getDeviceId combines getAndroidId and getAppProcessName on newer systems.
 */
package cn.org.bjca.signet.component.core.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.org.bjca.mssp.clientalg.util.CipherUtil;
import cn.org.bjca.signet.component.core.bean.params.Location;

@SuppressLint("MissingPermission")
public class DeviceInfoUtil {


    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";
        // The storage key for the cached id is itself read from the store under "YWQ_DEVICE" and
        // "IMEI_CONFIG". The same key is used to write the value back later.
        imei = ShareStoreUtil.getInfo(context, ShareStoreUtil.getInfo(context, "YWQ_DEVICE", "IMEI_CONFIG"));
        // Only an empty cached value triggers a new lookup. Once a value is stored, later calls
        // return it.
        if("".equals(imei)) {
            if(Build.VERSION.SDK_INT < 29){
                imei = tm.getDeviceId();
            }else{
                String androidId = getAndroidId(context);
                String androidPackage = getAppProcessName(context);
                // On API 29 and above, the id is the base64 SHA-1 of the Android ID joined with
                // the process name.
                imei = StringUtil.base64Encode(CipherUtil.hash("sha1", (androidId+androidPackage).getBytes()));
            }
            ShareStoreUtil.setInfo(context, ShareStoreUtil.getInfo(context, "YWQ_DEVICE", "IMEI_CONFIG") ,imei);
        }
        return imei;
    }

    public static String getMobile(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String userMobile = "";
        // Returns the TelephonyManager subscriber id below API 29, and an empty string otherwise.
        if(Build.VERSION.SDK_INT < 29){
            userMobile = tm.getSubscriberId();
        }else{
            userMobile = "";
        }
        return userMobile;
    }

    public static String getName(){
        return Build.MODEL;
    }

    public static String getOSVersion(){
        String systemVersion = Build.VERSION.RELEASE;
        return "Android " + systemVersion;
    }

    public static Location getLocation(Context context){
        // Starts with all fields at zero, so the zeros are returned if GpsUtil throws or returns a
        // null location, because the exception is swallowed.
        Location location = new Location();
        location.setAltitude(0.0);
        location.setLatitude(0.0);
        location.setLongitude(0.0);
        location.setTime(0.0);
        try{
            GpsUtil gps = new GpsUtil(context);
            android.location.Location locationNow = gps.getLocation();
            location.setLongitude(locationNow.getLongitude());
            location.setLatitude(locationNow.getLatitude());
            location.setAltitude(locationNow.getAltitude());
            location.setTime(locationNow.getTime());
        }catch (Exception e){

        }
        return location;
    }

    public static String getWifiSSID(Context context){
        WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getSSID();
    }

    public static String getAndroidId(Context context){
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid against the running processes. It returns an empty string if
        // none matches.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                return processName;
            }
        }
        return processName;
    }

}
