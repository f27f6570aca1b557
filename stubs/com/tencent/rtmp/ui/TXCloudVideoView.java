/*
 * Stand-in for the Tencent TRTC / LiteAV real-time audio-video SDK, which needs the vendor's
 * native media engine and cloud. Written from the calls this app makes. Rooms are kept in this
 * process with no media: entering and leaving a room and the remote users' events only.
 * TXCloudVideoView: the view a video stream is shown in; it stays empty here.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
