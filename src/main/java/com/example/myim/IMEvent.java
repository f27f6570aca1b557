/*
 * Holds the event classes that are posted on EventBus for the IM layer, and each carries its data
 * in public fields set by its constructor.
 */
package com.example.myim;

/**
 * EventBus events of the IM layer.
 */
public class IMEvent {

    /**
     * Asks for a new IM login, for example after a failed or lost one. accid and pwd may be empty,
     * in which case the receiver fetches them again.
     */
    public static class UpdateloginWyy {
        public String accid;
        public String pwd;

        public UpdateloginWyy(String accid, String pwd) {
            this.accid = accid;
            this.pwd = pwd;
        }
    }
}
