/*
 * Extends ImageBean with a thumbnail path and keeps that path through parcelling by writing it
 * after the parent's fields.
 */
package com.evlalor.unifiedplatform.model.web;

import android.os.Parcel;

import com.evlalor.unifiedplatform.model.ImageBean;

/**
 * H5 传来的图片：在 ImageBean 的路径之外加缩略图路径（ScanImageListActivity 按 ImageBean 读取）
 */
public class MyImageBean extends ImageBean {
    private String thumbPath;//缩略图路径

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first and thumbPath last. The Parcel constructor reads in the
        // same order, so the two must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.thumbPath);
    }

    public MyImageBean() {
    }

    protected MyImageBean(Parcel in) {
        // super(in) must consume the parent's fields before thumbPath is read from the same
        // Parcel.
        super(in);
        this.thumbPath = in.readString();
    }

    /**
     * Declared again here so unparcelling yields a MyImageBean with its thumbPath, not a plain
     * ImageBean.
     */
    public static final Creator<MyImageBean> CREATOR = new Creator<MyImageBean>() {
        @Override
        public MyImageBean createFromParcel(Parcel source) {
            return new MyImageBean(source);
        }

        @Override
        public MyImageBean[] newArray(int size) {
            return new MyImageBean[size];
        }
    };
}
