/*
 * Carries one unread count as a plain int from the constructor.
 */
package com.evlalor.unifiedplatform.event;

//未读到消息列表
public class HasUnreadIMMsgEvent {
    public int count;

    public HasUnreadIMMsgEvent(int count) {
        this.count = count;
    }
}
