package com.eldaza.chezhubang.base.base.adapter;

/**
 * Holds the type of the items that a pager of cards shows.
 */
public class BaseViewPagerAdapter {

    /** One page's data. */
    public interface Item {
        /** How many pages the item takes. */
        int size();
    }
}
