/*
 * Serializable holder of a video's url, name and pic_url.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import java.io.Serializable;

/**
 * A video to play: address, name and cover picture.
 */
public class QBCVideoBean implements Serializable {
    private String url;
    private String name;
    /**
     * Has a setter but no getter here, so it can be set but not read through this class.
     */
    private String pic_url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
