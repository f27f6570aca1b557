// Stand-in for CameraView's ClickListener (com.cjt2325.cameralibrary, not served on Maven Central).
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
