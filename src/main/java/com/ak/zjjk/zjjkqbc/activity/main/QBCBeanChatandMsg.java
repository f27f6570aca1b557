/*
 * One row of the home message list. QBCHomeMsgAdapter compares the row's item type with the four
 * TYPE constants to pick its source: chat rows read imbean, message rows read msgbean, and both YW
 * and JCZX rows read ywbean. The lastReplyTime and timestamp fields give the preview text and time
 * for rows that are not chats.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatbean;
import com.ak.zjjk.zjjkqbc.utils.QBCMultiItemBase;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCMSGgetBoxListBean;

public class QBCBeanChatandMsg extends QBCMultiItemBase {
    /**
     * Item-type codes; each one is registered in the adapter constructor with the same row layout.
     */
    public static final int TYPE_IM = 1;
    public static final int TYPE_MSG = 2;
    public static final int TYPE_YW = 3;
    public static final int TYPE_JCZX = 4;

    public String lastReplyTime;
    public long timestamp;
    public String viewType;
    public QBCChatbean.StyleJoBean styleJo;
    public int imbeanType = 0;
    public QBCDialogueListBean imbean;
    public QBCMSGgetBoxListBean msgbean;
    public QBCBeanYw ywbean;
    public String noticeType;


    //是否是私有医生模式
    public boolean isPrivateDoctorMode = false;

    //管理模式
    public boolean isManageMode = false;

    public boolean isTop = false;
    public long topnum = 0;

    public String sessionId = "";

    public String systemClassify = "";
    public String tagCode = "";

}
