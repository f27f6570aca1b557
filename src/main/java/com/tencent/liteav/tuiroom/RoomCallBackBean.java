/*
 * A single process-wide object, created lazily on the first getInstance. Callers write its public
 * fields and listener directly and read them back through the same instance.
 */
package com.tencent.liteav.tuiroom;

/**
 * Shared state of the current room call: the collaboration, room, dialogue and participant ids the
 * app set before entering, and the listener that hears the room's events. The room screen reports
 * "1" when the host entered, "2" when the host left, "3" when a member entered and "4" when a
 * member left; "0" and "-1" are heartbeats.
 */
public class RoomCallBackBean {

    /**
     * Stays null until the first getInstance and is never reset afterwards.
     */
    private static RoomCallBackBean instance;

    public SendOkInterface mSendOkInterface;
    public String xiezuoId;
    public String roomId;
    public String dialogueId;
    public String curdoctorId;

    public interface SendOkInterface {
        void SendOkInterface(String params);
    }

    /**
     * synchronized, so two threads racing on the first call still get one shared instance.
     */
    public static synchronized RoomCallBackBean getInstance() {
        if (instance == null) {
            instance = new RoomCallBackBean();
        }
        return instance;
    }

    private RoomCallBackBean() {
    }
}
