/*
 * Holds one video entry as three strings, with no checks on any of them.
 */
package com.ak.zjjk.zjjkqbc.activity.shiping;

/**
 * One video of the video list: its name, cover picture (url) and video address (shiping_url).
 */
public class QBCShiPingBean {
    private String name;
    /**
     * Two separate addresses: url holds the cover picture and shiping_url holds the video itself;
     * using one in place of the other shows the wrong content.
     */
    private String url;
    private String shiping_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShiping_url() {
        return shiping_url;
    }

    public void setShiping_url(String shiping_url) {
        this.shiping_url = shiping_url;
    }

}
