package com.example.myim.http.httpBean;

/**
 * Request body for sending one message in a dialogue.
 */
public class ImsendBody {
    public String sendUserId;  //发送方id
    public String identityType; //医生:ZJ-PUB-D               患者:ZJ-PUB-P
    public String dialogueId; //会话id
    public String type;    //消息类型 （1:文本，2:图片，3:录音，4:视频，5:GPS定位，6:联系人名片，7:文件，8:其它）
    public String content;    //消息内容
    public String appCode;  //租户ID
    /**
     * Typed as Object, so any value that serialises to JSON can be sent here.
     */
    public Object extend;   //其他消息内容（电子处方，问卷，报告）可以传对应的json格式
}
