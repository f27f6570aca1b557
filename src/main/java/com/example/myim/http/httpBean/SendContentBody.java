/*
 * Gathers the content fields for every kind of message in one flat class, with text, image, audio,
 * video, file and prescription fields side by side. A caller fills only the fields its message
 * type uses. No field has a default, so every unused one stays null.
 */
package com.example.myim.http.httpBean;

import java.util.List;

public class SendContentBody {
    public String text;             //文本消息
    public String img;              //图片
    public String remotePath;       //录音远程地址
    public String duration;         //录音时长
    public String icon;             //录音头像
    public String title;           //视频标题
    public String coverName;       //视频封面
    public String remoteCoverPath; //视频封面远程地址
    public String fileName;        //文件名
    public String path;           //文件路径
    public String localPath;           //文件路径
    public String tips;           //文件来源
    public String appSence;           //文件来源
    public String wxid;           //客服名称
    /**
     * Null by default rather than an empty list; each entry is one drug line built from the nested
     * class below.
     */
    public List<RecipeInfo> recipeInfo;           //处方药品信息
    public String recipeNo;           //电子处方编号
    public String doctorName;           // 医生姓名
    public String recipeTime;           //开方时间
    public String archiveId;           // 失败的咨询跳转患者档案id
    public String coopId;           //协作ID
    public String dialogueId;       //会话ID
    public String doctorIdentity;
    public String diagnosisName;           // 会诊记录
    public String healthQuestionnaireId;        //健康量表id
    public String extendContent;                // 导诊消息扩展消息 {"content":"哈哈哈哈","imgURl":"qwalegjjbjligarnfa","extendType":"extend"}
    static public class RecipeInfo{
        public String physicName;
        public String dosage;
        public String dosageUnit;
        public String dayCount;
        public String frequency;
    }
}
