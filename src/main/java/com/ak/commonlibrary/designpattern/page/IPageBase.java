package com.ak.commonlibrary.designpattern.page;

/**
 * 分页方式：由子类决定下一页的页码和每页条数
 */
public abstract class IPageBase {

    /**
     * 下一页的页码
     */
    public abstract int handlePageIndex(int currPageIndex, int pageSize);

    /**
     * 下一页的条数
     */
    protected abstract int handlePage(int currPageIndex, int pageSize);
}
