/*
 * Request body for bindroom in QBCChatPresenter, tying a chat room to a consultation and its two
 * devices.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * 绑定聊天室</p>
 *
 */

public class QBCBindroomBody {
    public String    consultId  ; //问诊单id
    public String    roomId        ; //聊天室id
    public String sendUserId       ; //绑定人的设备id
    public String receiverUserId     ; //对应另一人的设备id
}
