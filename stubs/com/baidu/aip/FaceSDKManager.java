/*
 * Stand-in for the Baidu face SDK's manager (com.baidu.aip), a native face detection library.
 * Written from the calls this app makes; there is no recognition model.
 * FaceSDKManager: init takes the licence id and the name of the licence file in the app's assets;
 * the tracker answers face checks only when both are there (the licence is not validated further,
 * and nothing stands in for it).
 */
package com.baidu.aip;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.idl.facesdk.FaceTracker;

import java.io.IOException;
import java.io.InputStream;

public class FaceSDKManager {
    private static FaceSDKManager instance;

    private FaceTracker faceTracker;
    private boolean licensed;

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public synchronized void init(Context context, String licenseID, String licenseFileName) {
        licensed = !TextUtils.isEmpty(licenseID) && hasAsset(context, licenseFileName);
        getFaceTracker(context).setLicensed(licensed);
    }

    public synchronized FaceTracker getFaceTracker(Context context) {
        if (faceTracker == null) {
            faceTracker = new FaceTracker();
            faceTracker.setLicensed(licensed);
        }
        return faceTracker;
    }

    private static boolean hasAsset(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try (InputStream in = context.getAssets().open(name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
