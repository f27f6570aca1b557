/*
 * Describes an uploaded picture by its address and its width and height. The sizes are primitive
 * ints, so an unset size reads as 0 rather than null.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 上传后的图片信息，回传给 H5
 */
public class UploadPictureModel {
    private String url;//图片地址
    private int width;//宽
    private int height;//高

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}
