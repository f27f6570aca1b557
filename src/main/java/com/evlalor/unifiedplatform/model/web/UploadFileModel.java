/*
 * Describes one uploaded file: where it is stored, the name it had before upload and the recId of
 * the recording record it belongs to.
 */
package com.evlalor.unifiedplatform.model.web;

/**
 * 上传后的文件
 */
public class UploadFileModel {
    /**
     * The stored path, which may differ from originFileName; that field keeps the name the file
     * had before upload.
     */
    private String path;
    private String originFileName;//原文件名
    private String recId;//录音记录id

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOriginFileName() {
        return originFileName;
    }

    public void setOriginFileName(String originFileName) {
        this.originFileName = originFileName;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

}
