// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library, not served):
// an item that tells BaseMultiItemQuickAdapter which row layout it takes.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
