/*
 * One selectable tag, with an id and a display name plus an active flag that starts false and is
 * flipped through setActive to track selection.
 */
package com.evlalor.unifiedplatform.model.me;

/**
 * 标签
 */
public class TagListModel {
    private String id;//标签id
    private String tagName;//标签名称
    private boolean active;//是否选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
