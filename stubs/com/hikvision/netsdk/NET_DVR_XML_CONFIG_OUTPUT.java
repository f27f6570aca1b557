/*
 * Stand-in for the Hikvision device network SDK (com.hikvision.netsdk), a native library that
 * talks to a recorder on the network. Written from the calls this app makes. HCNetSDK plays one
 * recorder in this process: it answers login, the XML config call, recording, file search and
 * file download; recordings have no media.
 * NET_DVR_XML_CONFIG_OUTPUT: the device's answer to an ISAPI request.
 */
package com.hikvision.netsdk;

public class NET_DVR_XML_CONFIG_OUTPUT {
    /** The answer's XML, UTF-8. */
    public byte[] lpOutBuffer;
}
