/*
 * Result of an upload returned to the H5 page, made of a code, a message and the list of uploaded
 * files.
 */
package com.evlalor.unifiedplatform.model.web;

import java.util.List;

/**
 * 上传文件结果，回传给 H5
 */
public class UploadFileOutModel {
    private String code;
    private String message;
    /**
     * The setter stores the given list itself without copying it. The field stays null until a
     * list is set.
     */
    private List<UploadFileModel> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<UploadFileModel> getData() {
        return data;
    }

    public void setData(List<UploadFileModel> data) {
        this.data = data;
    }

}
