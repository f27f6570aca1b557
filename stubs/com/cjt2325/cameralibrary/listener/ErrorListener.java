// Stand-in for CameraView's ErrorListener (com.cjt2325.cameralibrary, not served on Maven Central):
// told when the camera or the microphone cannot be used.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
