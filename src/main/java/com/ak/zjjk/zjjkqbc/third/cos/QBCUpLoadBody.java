/*
 * Request body carrying a single public url field.
 */
package com.ak.zjjk.zjjkqbc.third.cos;

/**
 * 上传文件后登记地址的请求体
 */
public class QBCUpLoadBody {
    public String url;
}
