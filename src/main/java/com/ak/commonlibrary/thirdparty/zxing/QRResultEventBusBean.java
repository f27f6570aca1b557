/*
 * Holds a scanned content string and a payload of any type, both fixed at construction. Only the
 * content has a getter.
 */
package com.ak.commonlibrary.thirdparty.zxing;

/**
 * 扫码结果：扫到的内容，以及随结果带回的数据 T
 */
public class QRResultEventBusBean<T> {

    private String content;
    private T data;

    public QRResultEventBusBean(String content, T data) {
        this.content = content;
        this.data = data;
    }

    public String getContent() {
        return content;
    }
}
