/*
 * Request body for building a QR code, expiring after 86,400 seconds (one day) by default.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCQrcodeBuildBody {
    public String actionName = "0";
    public int expireSeconds = 60*60*24;
    public String sceneId;
    public String type = "1";
    public String app = "COD-P";
    public String scene;
    public String sceneJson;
}
