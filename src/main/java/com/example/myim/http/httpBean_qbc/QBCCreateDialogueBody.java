/*
 * Holds the fields for creating a conversation, with defaults for type, name and icon, an empty
 * member list and a nested scene object. Unlike the strings, sceneObj starts null, so a caller
 * that needs a scene must create one and its rule.
 */
package com.example.myim.http.httpBean_qbc;

import java.util.ArrayList;
import java.util.List;

public class QBCCreateDialogueBody {
    public String type = "0";                                       //会话类型 0:医生患者  1:专家会诊群
    public String scene = "";
    public String name = "";                                        //会话名
    public String icon = "无";                                      //会话头像
    public String dialogueDesc = "";                                //会话描述
    public List<DialogueMember> dialogueMembers = new ArrayList<>();                //会话成员
    public SceneObjBean sceneObj;                //会话场景

    static public class DialogueMember{
        public String uid ;            //成员id
    }

    static public class SceneObjBean{
        public String scene ="";
        public ruleBean rule;
    }

    /**
     * applyUid and doctorUid default to empty strings, while coopDiagnosisId stays null.
     */
    static public class ruleBean{
        public String applyUid = "";
        public String doctorUid = "";
        public String  coopDiagnosisId;
    }

}
