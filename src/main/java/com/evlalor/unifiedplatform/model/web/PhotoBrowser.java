/*
 * Parameters for showing images from an H5 page: the list of image addresses and which one to show
 * first, plus a type, a url and a javaScript string.
 */
package com.evlalor.unifiedplatform.model.web;

/**
 * H5 查看图片的参数
 */
public class PhotoBrowser {
    private String type;
    private String url;
    private String javaScript;
    /**
     * May be null when the page sends no images.
     */
    private String[] imageArray;//图片地址
    /**
     * A position in imageArray that starts at 0, and 0 is also the default. It is not checked
     * against the array length here, so callers must keep it between 0 and length minus 1.
     */
    private int currentIndex;//当前位置

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJavaScript() {
        return javaScript;
    }

    public void setJavaScript(String javaScript) {
        this.javaScript = javaScript;
    }

    public String[] getImageArray() {
        return imageArray;
    }

    public void setImageArray(String[] imageArray) {
        this.imageArray = imageArray;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

}
