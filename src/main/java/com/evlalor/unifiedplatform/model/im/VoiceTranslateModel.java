/*
 * Holds a String content value and a String id through plain accessors with no checks. Both start
 * null.
 */
package com.evlalor.unifiedplatform.model.im;

public class VoiceTranslateModel {

    private String transContent;
    private String id;

    public String getTransContent() {
        return transContent;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
