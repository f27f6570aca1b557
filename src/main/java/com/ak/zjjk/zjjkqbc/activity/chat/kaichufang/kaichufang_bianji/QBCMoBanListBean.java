/*
 * Holds one template's text in a single private field that can only be read, through its getter.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji;

import java.io.Serializable;

/**
 * One text template of the medical-record editor.
 */
public class QBCMoBanListBean implements Serializable {
    private String templateContent;

    public String getTemplateContent() {
        return templateContent;
    }
}
