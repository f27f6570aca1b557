/*
 * Holds an article's cover as a list of ImageBean entries; the list is stored as given and is null
 * until set.
 */
package com.evlalor.unifiedplatform.model.home;

import com.evlalor.unifiedplatform.model.ImageBean;

import java.util.List;

/**
 * 首页文章的封面
 */
public class HomeCoverBean {
    private List<ImageBean> image;//封面图片

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

}
