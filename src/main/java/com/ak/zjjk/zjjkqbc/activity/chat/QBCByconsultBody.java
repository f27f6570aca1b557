/*
 * Request body carrying one consultation id, used by byconsult to look up that consultation's chat
 * room.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * 根据问诊id之间给出聊天室的明细</p>
 *
 */

public class QBCByconsultBody {
    public String id;//问诊单id
}
