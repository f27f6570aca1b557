/*
 * Serializable, so it can travel between the list and input screens as an Intent extra.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

import java.io.Serializable;

/**
 * One quick reply of the doctor: its text and its place in the list.
 */
public class QBCMyKuaijiehuifuBean implements Serializable {
    private String id;
    private String replyContent;
    /**
     * Text; the list screen parses it as an integer and skips values that fail to parse.
     */
    private String sortNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Has no setter; the text arrives through Gson parsing in the list screen.
     */
    public String getReplyContent() {
        return replyContent;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }
}
