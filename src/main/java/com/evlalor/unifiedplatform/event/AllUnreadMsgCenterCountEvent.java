/*
 * Holds one public int count, filled in by the constructor and still writable afterwards.
 */
package com.evlalor.unifiedplatform.event;

//全部的未读消息数量
public class AllUnreadMsgCenterCountEvent {
       public  int count;
    public AllUnreadMsgCenterCountEvent(int count){
        this.count=count;
    }
}
