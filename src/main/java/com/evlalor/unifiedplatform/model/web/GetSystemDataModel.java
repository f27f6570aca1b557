/*
 * Parameters an H5 page sends when reading or storing local data: a key, a value, a callback name
 * and a file name.
 */
package com.evlalor.unifiedplatform.model.web;

/**
 * H5 存取本地数据的参数
 */
public class GetSystemDataModel {
    /**
     * Every field is taken as sent by the page and stays null when the page omits it. The class
     * itself does not require any combination of fields.
     */
    private String valueKey;
    private String value;
    private String callback;
    private String fileName;

    public String getValueKey() {
        return valueKey;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
