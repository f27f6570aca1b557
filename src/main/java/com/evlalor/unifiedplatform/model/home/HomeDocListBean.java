/*
 * Holds one home-page article entry: its id, subject, publish and creation times, and its cover.
 * All values are plain strings. The cover is kept as unparsed JSON text, so it must be decoded
 * before its images can be used.
 */
package com.evlalor.unifiedplatform.model.home;

/**
 * 首页文章
 */
public class HomeDocListBean {
    private String id;//文章id
    private String docSubject;//标题
    private String publishTime;//发布时间
    private String createTime;//创建时间
    private String cover;//封面（json）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDocSubject() {
        return docSubject;
    }

    public void setDocSubject(String docSubject) {
        this.docSubject = docSubject;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

}
