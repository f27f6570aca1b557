/*
 * Settings an H5 page passes to open a native text input: a maximum length, placeholder text and
 * the initial text.
 */
package com.evlalor.unifiedplatform.model.web;

/**
 * H5 调起原生输入框的参数
 */
public class KeyboardEditViewModel {
    /**
     * The maximum length arrives as a string. It must be parsed to an int before it can limit
     * input, and it may be null or not a number.
     */
    private String maxLength;//最大长度
    private String placeholder;//提示文字
    private String text;//默认内容

    public String getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
