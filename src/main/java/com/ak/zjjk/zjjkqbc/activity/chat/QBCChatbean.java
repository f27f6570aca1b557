/*
 * Carries one chat message: its content, reply time, numeric timestamp and type, the sender's
 * profile and identity fields, local send and playback flags, and two nested holders for
 * structured parameters and style. Fields are public and also have accessors, so callers may use
 * either. One type field backs getType, setType and getItemType, so changing it through setType
 * also changes what getItemType reports. Implementing Serializable lets a whole message, nested
 * objects included, be written by Java serialization.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.commonlibrary.utils.DateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCMultiItemBase;

import java.io.Serializable;

public class QBCChatbean extends QBCMultiItemBase implements Serializable {

    /**
     * Reply time is kept as text, apart from timestamp; the four-argument constructor copies it
     * from its time argument.
     */
    public String  replyTime;
    //    角色
    public String role;
    public String content, tdTemplateId, userIndexId;
    /**
     * Unlike the other fields this one is protected, so outside code reaches it only through
     * getType, setType and getItemType.
     */
    protected int type;
    /**
     * The four-argument constructor sets this from DateUtils.getCurrentTimeInLong; the no-argument
     * constructor leaves it at 0 until setTimestamp is called.
     */
    public long timestamp;
    public String dialogueId;
    public String Loginid, ExtendData, Luyinchongfaurl;
    public String mVoiceRecodeTime;
    public int dStatus;
    public boolean playing = false, showtime = false;
    public StyleJoBean styleJo;
    public ChatParamjoBean paramJo;
    //    用户性别
    public String sexCode;
    //  用户区域编码
    public String areaCode;
    // 用户头像
    public String headIcon;
    //发送状态
    public boolean SendSuccess, Sending, LocalImage;
    public String telephone, idNum, userName, idCardNo, id, userId;

    /**
     * Leaves every field at its default, so type is 0, timestamp 0 and strings null until fields
     * or setters fill them.
     */
    public QBCChatbean() {
    }

    /***
     * 构造一条消息，时间戳取当前时间
     * @param type        消息类型
     * @param time        回复时间
     * @param content     内容
     * @param userIndexId 用户key
     */
    public QBCChatbean(int type, String time, String content, String userIndexId) {
        this.replyTime = time;
        // The timestamp comes from the clock when the object is built, not from time, so the two
        // values can disagree.
        this.timestamp = DateUtils.getCurrentTimeInLong();
        this.content = content;
        this.type = type;
        this.userIndexId = userIndexId;
    }


    public String getUserIndexId() {
        return userIndexId;
    }

    public void setUserIndexId(String userIndexId) {
        this.userIndexId = userIndexId;
    }

    public String getExtendData() {
        return ExtendData;
    }

    public void setExtendData(String extendData) {
        ExtendData = extendData;
    }

    public boolean isLocalImage() {
        return LocalImage;
    }

    public void setLocalImage(boolean localImage) {
        LocalImage = localImage;
    }

    public boolean isSending() {
        return Sending;
    }

    public void setSending(boolean sending) {
        Sending = sending;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSendSuccess() {
        return SendSuccess;
    }

    public void setSendSuccess(boolean sendSuccess) {
        SendSuccess = sendSuccess;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getTdTemplateId() {
        return tdTemplateId;
    }

    public void setTdTemplateId(String tdTemplateId) {
        this.tdTemplateId = tdTemplateId;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public StyleJoBean getStyleJo() {
        return styleJo;
    }

    public void setStyleJo(StyleJoBean styleJo) {
        this.styleJo = styleJo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getSexCode() {
        return sexCode;
    }

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public int getDStatus() {
        return dStatus;
    }

    public void setDStatus(int dStatus) {
        this.dStatus = dStatus;
    }

    /**
     * Same value as isSending; both accessor styles exist side by side.
     */
    public boolean getSending() {
        return Sending;
    }

    public boolean getLocalImage() {
        return LocalImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Reads SendSuccess, the same field isSendSuccess returns.
     */
    public boolean getSendSuccess() {
        return SendSuccess;
    }

    public String getLoginid() {
        return Loginid;
    }

    public void setLoginid(String loginid) {
        Loginid = loginid;
    }

    public String getLuyinchongfaurl() {
        return Luyinchongfaurl;
    }

    public void setLuyinchongfaurl(String luyinchongfaurl) {
        Luyinchongfaurl = luyinchongfaurl;
    }

    public boolean getPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public ChatParamjoBean getParamJo() {
        return paramJo;
    }

    public void setParamJo(ChatParamjoBean paramJo) {
        this.paramJo = paramJo;
    }

    public boolean getShowtime() {
        return showtime;
    }

    public void setShowtime(boolean showtime) {
        this.showtime = showtime;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same field as getType, so the type given to setType or the constructor also
     * decides the item type.
     */
    @Override
    public int getItemType() {
        return type;
    }


    /**
     * Holds structured message parameters such as prescription ids and patient details. It must
     * stay Serializable because the outer message keeps it in a non-transient field; otherwise
     * serializing a message with paramJo set throws NotSerializableException.
     */
    public static class ChatParamjoBean implements Serializable {
        public String recipeNo;
        public String presId;
        /**
         * Declared as Object, so it takes any value; for the message to serialize, whatever is
         * stored here must itself be Serializable or null.
         */
        public Object content;
        public String PatientName;
        public String PatientSex;
        public String PatientAge;
        public String PatientId;
        public String PatientHeadIcon;
        public String styleCode;
        public String MaindiagnoseName;
        public String DiagnoseUserName;
        public String DiagnoseTime;
        public String recServiceDispatchId;
    }

    /**
     * Style data for a message, all public Strings with no accessors; it is Serializable for the
     * same reason as ChatParamjoBean.
     */
    public static class StyleJoBean implements Serializable {

        public String patientId;

        public String styleCode;

        public String type;

        public String view;

        public String msgId;

        public String diseasesCode;

        public String manageId;

        public String url;

        public String marquee;

    }

}
