/*
 * A video file's stored path and the name it had before upload, with no other metadata.
 */
package com.evlalor.unifiedplatform.model.web;

/**
 * 视频文件
 */
public class VideoFileBaseModel {
    private String path;
    private String originFileName;//原文件名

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

}
