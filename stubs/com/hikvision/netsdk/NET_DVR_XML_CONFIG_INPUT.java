/*
 * Stand-in for the Hikvision device network SDK (com.hikvision.netsdk), a native library that
 * talks to a recorder on the network. Written from the calls this app makes. HCNetSDK plays one
 * recorder in this process: it answers login, the XML config call, recording, file search and
 * file download; recordings have no media.
 * NET_DVR_XML_CONFIG_INPUT: an ISAPI request: "METHOD /url" and its XML body.
 */
package com.hikvision.netsdk;

public class NET_DVR_XML_CONFIG_INPUT {
    public byte[] lpRequestUrl;
    public int dwRequestUrlLen;
    public byte[] lpInBuffer;
    public int dwInBufferSize;
    public int dwRecvTimeOut;
}
