/*
 * Describes one menu entry by an int icon value, a display name and a string item type, all set in
 * the one constructor and changeable through setters.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

public class QBCMenuItemBean {

    /**
     * 菜单条目对应的iconUrl
     */
    private int iconUrl;

    /**
     * 菜单条目的名称
     */
    private String menuStr;

    private String itemType;

    /**
     * There is no no-argument constructor, so every instance is built with all three values passed
     * in.
     */
    public QBCMenuItemBean(int iconUrl, String menuStr, String itemType) {
        this.iconUrl = iconUrl;
        this.menuStr = menuStr;
        this.itemType=itemType;
    }

    public int getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(int iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMenuStr() {
        return menuStr;
    }

    public void setMenuStr(String menuStr) {
        this.menuStr = menuStr;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
