/*
 * styleCode has no setter, so its value comes only from parsing. view also has a setter, so code
 * can change the alert kind after parsing.
 */
package com.example.myim.bean;

/**
 * Display style of a system message (styleJo). styleCode "8" marks an alert row, and view tells
 * which kind of alert it is, such as "SOS".
 */
public class MSGstyleJoBean {
    private String styleCode;
    private String view;

    public String getStyleCode() {
        return styleCode;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }
}
