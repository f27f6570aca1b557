/*
 * The generated content is a single string with a getter only.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

/**
 * 生成的二维码内容
 */
public class QBCQrcodeBuildBean {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
