/*
 * Stand-in for the Tencent TRTC / LiteAV real-time audio-video SDK, which needs the vendor's
 * native media engine and cloud. Written from the calls this app makes. Rooms are kept in this
 * process with no media: entering and leaving a room and the remote users' events only.
 * TXDeviceManager: which speaker the call's audio goes to (kept, no media).
 */
package com.tencent.liteav.device;

public class TXDeviceManager {
    public enum TXAudioRoute {
        TXAudioRouteSpeakerphone,
        TXAudioRouteEarpiece
    }

    private TXAudioRoute audioRoute = TXAudioRoute.TXAudioRouteSpeakerphone;

    /** Answers 0: the route is set. */
    public int setAudioRoute(TXAudioRoute route) {
        this.audioRoute = route;
        return 0;
    }
}
