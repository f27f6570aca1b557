/*
 * Holds a single int count, set through its constructor and publicly writable.
 */
package com.evlalor.unifiedplatform.event;

//待服务数量
public class WaitServeCountEvent {
    public int count;

    public WaitServeCountEvent(int count) {
        this.count = count;
    }
}
