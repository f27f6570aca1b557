/*
 * A GlideUrl whose cache key drops everything from the first ?, so a.jpg?s=1 and a.jpg?s=2 share
 * one cached image.
 */
package com.evlalor.unifiedplatform.utils;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 带签名参数的图片地址：缓存 key 去掉 ? 后面的参数，签名变化时仍使用同一份缓存
 */
public class MyGlideUrl extends GlideUrl {

    private String mUrl;

    public MyGlideUrl(String url) {
        super(url);
        mUrl = url;
    }

    @Override
    public String getCacheKey() {
        int index = mUrl.indexOf("?");
        return index > 0 ? mUrl.substring(0, index) : mUrl;
    }
}
