/*
 * Adapts the image picker's ImageLoader interface onto ImageLoaderUtil, so picker thumbnails and
 * previews go through the same shared strategy as other loads. Both display methods build the same
 * plain config, with no placeholder, from a file Uri.
 */
package com.ak.commonlibrary.widget.multiImageselector;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.imageloader.ImageLoaderUtil;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * glide 图片加载
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void clearMemoryCache() {

    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The picker supplies a filesystem path. Wrapping it as a file Uri hands the loader a
        // local-file model instead of a bare string.
        ImageLoaderUtil.getInstance().loadImage(activity, ImageLoaderUtil.getBuilder(Uri.fromFile(new File(path)), imageView));

    }


    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        //具体的实现方式，与displayImage方法一样
        ImageLoaderUtil.getInstance().loadImage(activity, ImageLoaderUtil.getBuilder(Uri.fromFile(new File(path)), imageView));

    }
}
