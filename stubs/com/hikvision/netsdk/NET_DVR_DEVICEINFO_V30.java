/*
 * Stand-in for the Hikvision device network SDK (com.hikvision.netsdk), a native library that
 * talks to a recorder on the network. Written from the calls this app makes. HCNetSDK plays one
 * recorder in this process: it answers login, the XML config call, recording, file search and
 * file download; recordings have no media.
 * NET_DVR_DEVICEINFO_V30: filled by a login with the device's facts.
 */
package com.hikvision.netsdk;

public class NET_DVR_DEVICEINFO_V30 {
    /** Number of video channels. */
    public byte byChanNum;
    /** First channel number. */
    public byte byStartChan;
}
