/*
 * Stand-in for the Tencent TRTC / LiteAV real-time audio-video SDK, which needs the vendor's
 * native media engine and cloud. Written from the calls this app makes. Rooms are kept in this
 * process with no media: entering and leaving a room and the remote users' events only.
 * TXBeautyManager: the beauty filter settings of the local video (kept, no effect without media).
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int beautyStyle;
    private int beautyLevel;
    private int whitenessLevel;

    public void setBeautyStyle(int beautyStyle) {
        this.beautyStyle = beautyStyle;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setWhitenessLevel(int whitenessLevel) {
        this.whitenessLevel = whitenessLevel;
    }
}
