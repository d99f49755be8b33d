/* Stand-in for BRVAH 2.x's multi-type item (see BaseMultiItemQuickAdapter): an item names its view type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
