/*
 * Wraps one picture path in a SelectedBean subclass, storing it as given through a plain getter
 * and setter.
 */
package com.evlalor.unifiedplatform.model.report;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

/**
 * 图片选择实体类，pathImg为图片地址
 */

public class SelectPictureModel extends SelectedBean {

    private String pathImg;

    public String getPathImg() {
        return pathImg;
    }

    public void setPathImg(String pathImg) {
        this.pathImg = pathImg;
    }
}
