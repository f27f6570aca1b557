/*
 * Holds the fields of one mini-app chat message. The department picker fills every field from the
 * chosen app entry and department. Gson then turns the whole bean, including private fields, into
 * the JSON text posted to the chat.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import java.io.Serializable;

/**
 * Content of a mini-app message: the page to open and what it shows; extent carries the chosen
 * doctor or department.
 */
public class QBCWyyIMBean implements Serializable {
    private String alias;
    private String appName;
    private String code;
    private String condition;
    /** the chosen doctor row, sent inside the message */
    private Object extent;
    private String icon;
    private String notice;
    /**
     * Copied unchanged from the chosen page entry, like code, condition and notice, so the
     * receiving side gets the entry as it was configured.
     */
    private String pathConfig;
    /**
     * The summary line of the message; the department picker sets it to the app alias in square
     * brackets, e.g. alias A gives "[A]".
     */
    private String text;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setExtent(Object extent) {
        this.extent = extent;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPathConfig() {
        return pathConfig;
    }

    public void setPathConfig(String pathConfig) {
        this.pathConfig = pathConfig;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
