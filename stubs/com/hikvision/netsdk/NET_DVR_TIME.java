/*
 * Stand-in for the Hikvision device network SDK (com.hikvision.netsdk), a native library that
 * talks to a recorder on the network. Written from the calls this app makes. HCNetSDK plays one
 * recorder in this process: it answers login, the XML config call, recording, file search and
 * file download; recordings have no media.
 * NET_DVR_TIME: a device time.
 */
package com.hikvision.netsdk;

import java.util.Locale;

public class NET_DVR_TIME {
    public int dwYear;
    public int dwMonth;
    public int dwDay;
    public int dwHour;
    public int dwMinute;
    public int dwSecond;

    public String ToString() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                dwYear, dwMonth, dwDay, dwHour, dwMinute, dwSecond);
    }
}
