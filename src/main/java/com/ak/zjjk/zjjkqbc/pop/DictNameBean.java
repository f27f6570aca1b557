/*
 * Request body with one public field: the dictionary name to query.
 */
package com.ak.zjjk.zjjkqbc.pop;

/**
 * 按字典名查询字典的请求体
 */
public class DictNameBean {
    public String dictName;
}
