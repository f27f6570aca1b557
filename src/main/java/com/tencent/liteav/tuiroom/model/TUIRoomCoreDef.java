/*
 * Holds the room's enums; TUIRoom passes SpeechMode as an intent extra.
 */
package com.tencent.liteav.tuiroom.model;

/**
 * Definitions of the room component.
 */
public class TUIRoomCoreDef {

    /** How members may speak in a room: FREE_SPEECH lets everyone speak without asking. */
    public enum SpeechMode {
        FREE_SPEECH
    }
}
