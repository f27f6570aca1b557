/*
 * Holds the settings for one alert dialog as a mutable bean: title and message text, a cancel
 * button label, further button labels, per-button colors, a callback string, an animation flag,
 * and the message's alignment and line spacing. Each value is set and read through its own
 * accessor pair, with no checks and no defaults beyond Java's: null for references, false and 0
 * for primitives. Unlike the menu models beside it, it does not implement Parcelable.
 */
package com.evlalor.unifiedplatform.model.web;

import java.util.List;

public class ShowAlertView {

    /**
     * 弹框标题
     */
    private String title;
    /**
     * 弹框message
     */
    private String message;
    /**
     * 取消按钮标题
     */
    private String cancelBtn;
    /**
     * 弹框按钮回调
     */
    private String callbacks;
    /**
     * 是否需要动画
     */
    private boolean animated;
    /**
     * 其他按钮
     */
    private String[] otherBtn;
    /**
     * 按钮的颜色
     */
    private List<String> btnColorByIndex;

    /**
     * 文本对齐方式
     */
    private int messageTextAlignment;

    /**
     * message的行间距
     */
    private int lineSpacing;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCancelBtn() {
        return cancelBtn;
    }

    public void setCancelBtn(String cancelBtn) {
        this.cancelBtn = cancelBtn;
    }

    public String getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(String callbacks) {
        this.callbacks = callbacks;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * The array is returned as stored, so a caller who changes its elements also changes this
     * object's button labels.
     */
    public String[] getOtherBtn() {
        return otherBtn;
    }

    /**
     * Stores the caller's array itself, not a copy, so later edits through either reference are
     * shared.
     */
    public void setOtherBtn(String[] otherBtn) {
        this.otherBtn = otherBtn;
    }

    public List<String> getBtnColorByIndex() {
        return btnColorByIndex;
    }

    /**
     * The list is also kept by reference, and it stays null if never set.
     */
    public void setBtnColorByIndex(List<String> btnColorByIndex) {
        this.btnColorByIndex = btnColorByIndex;
    }

    public int getMessageTextAlignment() {
        return messageTextAlignment;
    }

    public void setMessageTextAlignment(int messageTextAlignment) {
        this.messageTextAlignment = messageTextAlignment;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }
}
