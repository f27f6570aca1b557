/*
 * Holds the fields for creating a conversation as public mutable fields with no logic, so callers
 * fill them directly. Every string except the operator id starts out non-null, and the member list
 * starts empty, so only the fields a caller changes differ from these defaults.
 */
package com.example.myim.http.httpBean;

import java.util.ArrayList;
import java.util.List;

public class CreateDialogueBody {
    public String type = "0";                                       //会话类型 0:医生患者  1:专家会诊群
    public String scene = "";
    public String name = "";                                        //会话名
    public String icon = "无";                                      //会话头像
    public String dialogueDesc = "";                                //会话描述
    public String friendId = "";                                    //好友id
    public String friendProdCode = "";                              //好友产品编码
    /**
     * Has no default, so it stays null until a caller assigns it.
     */
    public String operUserId;                                            //操作人id
    public String identityType = "ZJ-PUB-D";     //操作人身份
    public List<DialogueMember> dialogueMembers = new ArrayList<>();                //会话成员
    static public class DialogueMember{
        public String userId ;            //成员id
        public String userName ;          //成员名称
        public String userPortrait ;      //成员头像
        public String identityType ;      //成员身份类型
    }

}
