/*
 * A greenDAO entity for the system messages of a box, with one row per server sequence number. The
 * eleven-argument constructor sets every column, while the empty one leaves the strings and both
 * nested objects null and readFlag at 0. The paramJo and styleJo objects are turned into JSON text
 * columns by their converters, so they are written and read back together with the row.
 */
package com.example.myim.bean;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Index;

/**
 * One pushed system message of a message box. seqNo is the server's sequence number and is also
 * kept as offset; loginId is set locally. readFlag is 1 once read. timestamp is the send time in
 * milliseconds, as text. paramJo and styleJo are stored as JSON columns.
 */
@Entity
public class MSGpullPushListBean {
    /**
     * Unique, so the same pushed message pulled twice maps to one seqNo and cannot be stored as
     * two rows.
     */
    @Index(unique = true)
    private String seqNo;
    private String offset;
    private String loginId;
    private String boxCode;
    private String tmplCode;
    private String title;
    private String content;
    /**
     * Stored as text, so it must be parsed with Long.parseLong before it is compared. Compared as
     * strings, "999" sorts after "1000", and string order is right only when both values have the
     * same number of digits.
     */
    private String timestamp;
    /**
     * 0 means unread and 1 means read. It is an int here, while QBCMessageListBean uses a boolean
     * for its readFlag.
     */
    private int readFlag;
    @Convert(converter = MsGparamJoBeanConverter.class, columnType = String.class)
    private MSGparamJoBean paramJo;
    @Convert(converter = MsGstyleJoBeanConverter.class, columnType = String.class)
    private MSGstyleJoBean styleJo;

    /**
     * The parameters follow the field order. Swapping two adjacent strings, such as title and
     * content, still compiles, so call sites must keep them aligned.
     */
    public MSGpullPushListBean(String seqNo, String offset, String loginId, String boxCode, String tmplCode, String title, String content, String timestamp, int readFlag, MSGparamJoBean paramJo, MSGstyleJoBean styleJo) {
        this.seqNo = seqNo;
        this.offset = offset;
        this.loginId = loginId;
        this.boxCode = boxCode;
        this.tmplCode = tmplCode;
        this.title = title;
        this.content = content;
        this.timestamp = timestamp;
        this.readFlag = readFlag;
        this.paramJo = paramJo;
        this.styleJo = styleJo;
    }

    public MSGpullPushListBean() {
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getTmplCode() {
        return tmplCode;
    }

    public void setTmplCode(String tmplCode) {
        this.tmplCode = tmplCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public MSGparamJoBean getParamJo() {
        return paramJo;
    }

    public void setParamJo(MSGparamJoBean paramJo) {
        this.paramJo = paramJo;
    }

    public MSGstyleJoBean getStyleJo() {
        return styleJo;
    }

    public void setStyleJo(MSGstyleJoBean styleJo) {
        this.styleJo = styleJo;
    }
}
