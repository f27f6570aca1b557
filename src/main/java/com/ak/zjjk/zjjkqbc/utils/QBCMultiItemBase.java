/*
 * Holds a list row's view type, set locally and reported to the multi-type adapter through
 * getItemType; the field is transient, so JSON mapping skips it.
 */
package com.ak.zjjk.zjjkqbc.utils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型列表项的基类：type 即列表的 itemType
 */
public class QBCMultiItemBase implements MultiItemEntity {

    /**
     * 只在本地使用，不参与JSON
     */
    private transient int itemType;

    public int getType() {
        return itemType;
    }

    public void setType(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return getType();
    }
}
