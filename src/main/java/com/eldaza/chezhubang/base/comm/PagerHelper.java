package com.eldaza.chezhubang.base.comm;

/**
 * The page a paged list asks for next: pages count from 1, each of pageCount items.
 */
public class PagerHelper {

    private final int pageCount;
    private int pageIndex = 1;

    public PagerHelper(int pageCount) {
        this.pageCount = pageCount;
    }

    public void reset() {
        pageIndex = 1;
    }

    public void loadmore() {
        pageIndex++;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }
}
