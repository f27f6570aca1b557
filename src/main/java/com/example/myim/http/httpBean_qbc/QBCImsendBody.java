package com.example.myim.http.httpBean_qbc;

/**
 * Request body for sending a message, with optional quoting of an earlier message.
 */
public class QBCImsendBody {
    public String sendUid;  //发送方id
    public String deviceType;
    public String dialogueId; //会话id
    public String type;    //消息类型 （1:文本，2:图片，3:录音，4:视频，5:GPS定位，6:联系人名片，7:文件，8:其它）
    public String content;    //消息内容
    /**
     * A string here, unlike the Object extend in ImsendBody, so the JSON must be encoded first.
     */
    public String extend;   //其他消息内容（电子处方，问卷，报告）可以传对应的json格式
    public String refMsgId;   //引用消息的id，要查询的话，参考getMsgDetail接口
    public String refMsgStatus;   //引用消息的状态，0：无引用，1：引用图片消息，2：引用录音消息，3：引用文件消息，4：引用视频消息
    /**
     * Defaults to "0", a normal message, when not set.
     */
    public String refFlag = "0"; // 1:开始会话(也是回复), 2:结束会话 0:正常会话
    
}
