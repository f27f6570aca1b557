/*
 * Builds Glide RequestOptions presets for image loading: centre crop, a placeholder and error
 * drawable, memory caching kept on, no fade animation, and disk caching of both source data and
 * decoded results. Each method returns a fresh instance, so callers may chain further options
 * without affecting other loads. The round and circle variants add a custom transform to that
 * setup, and the circle one uses its own placeholder.
 */
package com.evlalor.unifiedplatform.config;

import android.content.Context;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evlalor.unifiedplatform.utils.GlideCircleTransform;
import com.evlalor.unifiedplatform.utils.GlideRoundTransform;

public class GlideConfig {
    public static RequestOptions getDefautOptions(){
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loadimgefault_zhengfangxing)//图片加载出来前，显示的图片
                .error(R.drawable.loadimgefault_zhengfangxing) //图片加载失败后，显示图片
                .skipMemoryCache(false)  //不跳过内存缓存
                .dontAnimate()//取消淡入动画
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
    /**
     * radius is passed unchanged to GlideRoundTransform along with the context.
     */
    public static RequestOptions getOptionsWithRoundTransform(Context context,int radius){
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loadimgefault_zhengfangxing)//图片加载出来前，显示的图片
                .error(R.drawable.loadimgefault_zhengfangxing) //图片加载失败后，显示图片
                .skipMemoryCache(false)  //不跳过内存缓存
                .dontAnimate()//取消淡入动画
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context,radius));
    }
    public static RequestOptions getOptionsWithCircleTransform(Context context) {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.loaddefault_cicle)//图片加载出来前，显示的图片
                .error(R.drawable.loaddefault_cicle) //图片加载失败后，显示图片
                .skipMemoryCache(false)  //不跳过内存缓存
                .dontAnimate()//取消淡入动画
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(context));
    }
}
