package com.example.myim.http.httpBean_qbc;

/**
 * Request body for paging a dialogue's message history.
 */
public class QBCGetMsgListByDialogueIdBody {
    public String dialogueId;                       //会话id
    public String offset;                           //版本号 0获取最新的 非0则获取该版本及版本以下的全部消息
    /**
     * Being ints, pageIndex and pageSize default to 0 when not set.
     */
    public int pageIndex ;                          //页码  offset不为0时生效
    public int pageSize ;                           //条收  offset不为0时生效
}
