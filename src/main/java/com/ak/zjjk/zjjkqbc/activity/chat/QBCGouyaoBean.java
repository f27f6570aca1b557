/*
 * Pairs a text span with the url it should open. The constructor takes both values, so an instance
 * starts with whatever the caller passes, and the setters can replace either later.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;

/**
 * A drug keyword that the chat marks as a link to the purchase mini program.
 */
public class QBCGouyaoBean implements Serializable {
    private String text;
    private String url;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public QBCGouyaoBean(String text, String url) {
        this.text = text;
        this.url = url;
    }
}
