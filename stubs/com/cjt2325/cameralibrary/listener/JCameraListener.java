// Stand-in for CameraView's JCameraListener (com.cjt2325.cameralibrary, not served on Maven
// Central): given the photo taken, or the video recorded with its first frame.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
