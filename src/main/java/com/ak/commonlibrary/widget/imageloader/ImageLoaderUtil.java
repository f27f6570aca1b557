/*
 * Process-wide entry point for image loading. A lazily created single instance holds the current
 * BaseImageLoaderStrategy, which starts as the Glide one, and loadImage hands each config to it.
 * Static factories build ImageLoader configs for common cases: plain, with placeholder, rounded,
 * circular, and several avatar placeholders. Callers then pass those configs to
 * getInstance().loadImage(ctx, config). getFitCenterBuilder differs: it starts a Glide load itself
 * and returns nothing.
 */
package com.ak.commonlibrary.widget.imageloader;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.ak.commonlibrary.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/*****
 * 图片加载工具类
 */
public class ImageLoaderUtil {

    public static final int LOAD_STRATEGY_NORMAL = 0;
    public static final int LOAD_STRATEGY_ONLY_WIFI = 1;

    /**
     * 大中小图
     */
    public static final int PIC_LARGE = 0;
    public static final int PIC_MEDIUM = 1;
    public static final int PIC_SMALL = 2;

    private static ImageLoaderUtil mInstance;
    /**
     * Shared by every caller of getInstance(). Replacing it through setImageLoaderStrategy changes
     * how every later loadImage call renders.
     */
    private BaseImageLoaderStrategy imageLoaderStrategy;

    private ImageLoaderUtil() {
        imageLoaderStrategy = new GlideImageLoader();
    }

    /**
     * The unsynchronized null test skips locking once the instance exists. The second test, under
     * the class lock, stops two threads that both saw null from each creating an instance.
     */
    public static ImageLoaderUtil getInstance() {
        if (mInstance == null) {
            synchronized (ImageLoaderUtil.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoaderUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Affects only loads started after this call. getFitCenterBuilder calls Glide directly and
     * ignores this strategy.
     */
    public void setImageLoaderStrategy(BaseImageLoaderStrategy imageLoaderStrategy) {
        this.imageLoaderStrategy = imageLoaderStrategy;
    }

    /*****
     * 加载图片
     * @param ctx
     * @param config
     */
    public void loadImage(Context ctx, ImageLoader config) {
        imageLoaderStrategy.loadImage(ctx, config);
    }

    /*****
     * 通用加载图片
     * @param resId    图片地址或资源
     * @param imgView  ImageView实例对象
     * @param iconId   占位图id
     */
    public static ImageLoader getBuilder(Object resId, ImageView imgView, @DrawableRes int iconId) {
        return new ImageLoader.Builder()
                .url(resId)
                .imgView(imgView)
                .placeHolder(iconId)
                .build();
    }

    /**
     * Leaves the placeholder unset on the builder. The loader then uses the builder's default for
     * both the placeholder and the error image.
     */
    public static ImageLoader getBuilder(Object resId, ImageView imgView) {
        return new ImageLoader.Builder()
                .url(resId)
                .imgView(imgView)
                .build();
    }

    /**
     * radius is in dp and reaches GlideRoundTransform through the Glide strategy. A radius of 0
     * gives a plain load with square corners.
     */
    public static ImageLoader getBuilder(Object resId, ImageView imgView, @DrawableRes int iconId, int radius) {
        return new ImageLoader.Builder()
                .url(resId)
                .imgView(imgView)
                .placeHolder(iconId)
                .setRoundTransformDp(radius)
                .build();
    }

    /**
     * The circle flag makes the Glide strategy apply circleCrop, with iconId as both placeholder
     * and error image.
     */
    public static ImageLoader getCircleBuilder(Object resId, ImageView imgView, @DrawableRes int iconId) {
        return new ImageLoader.Builder()
                .url(resId)
                .imgView(imgView)
                .placeHolder(iconId)
                .setCircle(true)
                .build();
    }

    public static ImageLoader getPersonalHeadBuilder(Object resId, ImageView imgView, String sex) {
        // Only the exact string "2" picks the woman avatar. A null, "1", empty or any other value
        // falls through to the man avatar, and both results are circular.
        if (sex == null || !"2".equals(sex)) {
            return new ImageLoader.Builder()
                    .url(resId)
                    .imgView(imgView)
                    .placeHolder(R.mipmap.icon_avatar_man)
                    .setCircle(true)
                    .build();
        } else {
            return new ImageLoader.Builder()
                    .url(resId)
                    .imgView(imgView)
                    .placeHolder(R.mipmap.icon_avatar_woman)
                    .setCircle(true)
                    .build();
        }
    }

    public static ImageLoader getDoctorHeadBuilder(Object resId, ImageView imgView, String sex) {
            return new ImageLoader.Builder()
                    .url(resId)
                    .imgView(imgView)
                    .placeHolder(R.mipmap.icon_avatar_doctors)
                    .setCircle(true)
                    .build();
    }

    /**
     * Builds a circular config with no placeholder set.
     */
    public static ImageLoader getManagerHeadBuilder(Object resId, ImageView imgView, String sex) {
        if (sex == null || !"2".equals(sex)) {
            return new ImageLoader.Builder()
                    .url(resId)
                    .imgView(imgView)
                    .setCircle(true)
                    .build();
        } else {
            return new ImageLoader.Builder()
                    .url(resId)
                    .imgView(imgView)
                    .setCircle(true)
                    .build();
        }
    }

    public static ImageLoader getJKMHHeadBuilder(Object resId, ImageView imgView, String sex) {
        if (sex == null || !"2".equals(sex)) {
            return new ImageLoader.Builder()
                    .url(resId)
                    .imgView(imgView)
                    .placeHolder(R.mipmap.jiankangmenhuyishengicon)
                    .setCircle(true)
                    .build();
        } else {
            return new ImageLoader.Builder()
                    .url(resId)
                    .imgView(imgView)
                    .placeHolder(R.mipmap.jiankangmenhuyishengicon)
                    .setCircle(true)
                    .build();
        }
    }

    /**
     * Starts the load at once instead of returning a config, and skips the strategy.
     * GlideRoundTransform gets only the context, so its own default radius applies. The doctor
     * avatar shows while loading and on error.
     */
    public static void getFitCenterBuilder(Context ctx, Object resId, ImageView imgView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_avatar_doctors)
                .error(R.mipmap.icon_avatar_doctors)
                .transform(new GlideRoundTransform(ctx));
        Glide.with(ctx)
                .load(resId)
                .apply(options)
                .into(imgView);
    }

    /**
     * Circular config with the doctor avatar as placeholder.
     */
    public static ImageLoader getyuanjiao(Object resId, ImageView imgView) {
        return new ImageLoader.Builder()
                .url(resId)
                .imgView(imgView)
                .placeHolder(R.mipmap.icon_avatar_doctors)
                .setCircle(true)
                .build();

    }

    /**
     * Circular config that uses the caller's drawable id im as placeholder and error image.
     */
    public static ImageLoader getfeijiehe(Object resId, ImageView imgView,int im) {
        return new ImageLoader.Builder()
                .url(resId)
                .imgView(imgView)
                .placeHolder(im)
                .setCircle(true)
                .build();

    }

}
