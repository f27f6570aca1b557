/*
 * Holds one scanned content string, fixed at construction and read through getContent.
 */
package com.ak.commonlibrary.thirdparty.zxing;

/**
 * 扫码结果（带参数启动扫码时发送）
 */
public class QrEventBusBean {

    private String content;

    public QrEventBusBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
