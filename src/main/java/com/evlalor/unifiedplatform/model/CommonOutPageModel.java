/*
 * Holds a page's items as raw text that callers must parse a second time into their own type.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 分页数据外层：list 为当页数据的 json 数组字符串
 */
public class CommonOutPageModel {
    private String list;//当页数据

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

}
