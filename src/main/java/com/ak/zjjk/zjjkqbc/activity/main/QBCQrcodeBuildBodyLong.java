/*
 * QR code request body with actionName "1" and, unlike QBCQrcodeBuildBody, no expiry field.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCQrcodeBuildBodyLong {
    public String actionName = "1";
    public String sceneId;
    public String type = "1";
    public String app = "COD-P";

    public String scene;

    public String sceneJson;
}
