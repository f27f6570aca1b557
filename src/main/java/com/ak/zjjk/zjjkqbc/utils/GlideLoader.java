/*
 * Supplies the image picker's loader. Grid cells get a center-cropped, lower-memory load that
 * shows a default image while loading and on error. The preview loads the image without a
 * transformation and bypasses Glide's memory cache. Both requests are tied to the view's context.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * 相册选择器的图片加载（Glide）：列表用居中裁剪的缩略图，预览用原图
 */
public class GlideLoader implements ImageLoader {

    /**
     * RGB_565 stores two bytes per pixel instead of four, which halves memory for the many
     * thumbnails in the grid.
     */
    private RequestOptions mOptions = new RequestOptions()
            .centerCrop()
            .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
            .placeholder(R.mipmap.default_image)
            .error(R.mipmap.default_image);

    private RequestOptions mPreOptions = new RequestOptions()
            .skipMemoryCache(true)
            .error(R.mipmap.default_image);

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(mOptions).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(mPreOptions).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
