package com.example.myim.http.httpBean_qbc;

/**
 * Same paging as the plain history request, plus a time window.
 */
public class QBCGetMsgListByDialogueIdByTimeBody {
    public String dialogueId;                       //会话id
    public String offset;                           //版本号 0获取最新的 非0则获取该版本及版本以下的全部消息
    public int pageIndex ;                          //页码  offset不为0时生效
    public int pageSize ;                           //条收  offset不为0时生效
    /**
     * startTime and endTime are strings, so their format is set by the caller.
     */
    public String startTime;
    public String endTime;
}
