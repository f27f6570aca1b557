/*
 * Holds the three strings an offline order message shows. Each field starts with a built-in
 * default, so an instance that never has a field set still returns the default text, and the
 * setters can replace any of them.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;

/**
 * Content of an offline doctor's order message (style 45); the chat row shows title and content.
 */
public class QBCXianxiayizhuBean implements Serializable {
    private String text = "[线下医嘱]";
    private String title = "线下医嘱";
    private String content = "请到线下医院就诊";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
}
