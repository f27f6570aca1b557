/*
 * Stand-in for the Hikvision device network SDK (com.hikvision.netsdk), a native library that
 * talks to a recorder on the network. Written from the calls this app makes. HCNetSDK plays one
 * recorder in this process: it answers login, the XML config call, recording, file search and
 * file download; recordings have no media.
 * NET_DVR_FILECOND: what a file search looks for.
 */
package com.hikvision.netsdk;

public class NET_DVR_FILECOND {
    public int lChannel;
    public int dwFileType;
    public int dwIsLocked;
    public int dwUseCardNo;
    public NET_DVR_TIME struStartTime = new NET_DVR_TIME();
    public NET_DVR_TIME struStopTime = new NET_DVR_TIME();
}
