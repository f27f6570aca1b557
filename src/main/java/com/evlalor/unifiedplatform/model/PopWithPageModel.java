/*
 * Holds a single page count as an int, which is 0 until set.
 */
package com.evlalor.unifiedplatform.model;

/**
 * H5 要求关闭的页面数
 */
public class PopWithPageModel {
    private int page;//返回的页面数

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

}
