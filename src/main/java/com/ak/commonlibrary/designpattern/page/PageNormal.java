/*
 * Page-number paging: each step moves the index up by one and asks for a full pageSize, so index 3
 * with size 20 gives next index 4 and 20 rows.
 */
package com.ak.commonlibrary.designpattern.page;

/**
 * 按页码进行分页，每次页码加1，每页条数为pageSize
 */
public abstract class PageNormal extends IPageBase{

    @Override
    public int handlePageIndex(int currPageIndex, int pageSize) {
        return currPageIndex + 1;
    }

    @Override
    protected int handlePage(int currPageIndex, int pageSize) {
        return pageSize;
    }
}
