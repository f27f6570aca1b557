/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which hands requests to the WeChat
 * app. Written from the calls this app makes; nothing is sent anywhere.
 * WXImageObject: an image as shared content, kept as PNG bytes.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }
}
