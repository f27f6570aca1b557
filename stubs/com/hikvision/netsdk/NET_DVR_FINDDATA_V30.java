/*
 * Stand-in for the Hikvision device network SDK (com.hikvision.netsdk), a native library that
 * talks to a recorder on the network. Written from the calls this app makes. HCNetSDK plays one
 * recorder in this process: it answers login, the XML config call, recording, file search and
 * file download; recordings have no media.
 * NET_DVR_FINDDATA_V30: one file found; the byte arrays are zero-padded.
 */
package com.hikvision.netsdk;

public class NET_DVR_FINDDATA_V30 {
    public byte[] sFileName = new byte[100];
    public byte[] sCardNum = new byte[64];
    public int dwFileSize;
    public NET_DVR_TIME struStartTime = new NET_DVR_TIME();
    public NET_DVR_TIME struStopTime = new NET_DVR_TIME();
}
