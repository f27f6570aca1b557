/*
 * Immutable description of one image load, built with the nested Builder. The constructor copies
 * every Builder field once, so later Builder calls do not change an ImageLoader that has already
 * been built. The class only carries the values; the getters hand them to whatever performs the
 * load.
 */
package com.ak.commonlibrary.widget.imageloader;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * 一次图片加载的配置：地址或资源、目标控件、占位图、是否圆形、圆角(px)，由 Builder 生成
 */
public class ImageLoader {

    /**
     * An Object rather than a String, so the same field can hold a URL string or another source
     * such as a resource id.
     */
    private Object url;
    private ImageView imgView;
    private int placeHolder;
    private boolean isCircle;
    /**
     * The int given to setRoundTransformDp, passed through unchanged.
     */
    private int roundTransformDp;

    private ImageLoader(Builder builder) {
        this.url = builder.url;
        this.imgView = builder.imgView;
        this.placeHolder = builder.placeHolder;
        this.isCircle = builder.isCircle;
        this.roundTransformDp = builder.roundTransformDp;
    }

    public Object getUrl() {
        return url;
    }

    public ImageView getImgView() {
        return imgView;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public int getRoundTransformDp() {
        return roundTransformDp;
    }

    /**
     * Fields left unset keep Java defaults: a null url and view, placeholder 0, isCircle false and
     * a round value of 0.
     */
    public static class Builder {
        private Object url;
        private ImageView imgView;
        private int placeHolder;
        private boolean isCircle;
        private int roundTransformDp;

        public Builder url(Object url) {
            this.url = url;
            return this;
        }

        public Builder imgView(ImageView imgView) {
            this.imgView = imgView;
            return this;
        }

        public Builder placeHolder(@DrawableRes int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public Builder setCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder setRoundTransformDp(int roundTransformDp) {
            this.roundTransformDp = roundTransformDp;
            return this;
        }

        /**
         * Each call creates a new ImageLoader from the Builder's current values, so one Builder
         * can produce several configurations.
         */
        public ImageLoader build() {
            return new ImageLoader(this);
        }
    }
}
