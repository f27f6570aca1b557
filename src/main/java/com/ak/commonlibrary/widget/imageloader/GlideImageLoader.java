/*
 * Turns an ImageLoader config into a Glide request bound to the config's ImageView. The config's
 * placeholder drawable serves both while loading and as the error image. One of three shapes is
 * applied, checked in order: circle crop, then rounded corners, then none.
 */
package com.ak.commonlibrary.widget.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements BaseImageLoaderStrategy {

    @Override
    public void loadImage(Context ctx, ImageLoader config) {
        // The circle flag is checked first. A config with setCircle(true) and a radius of 8 gets a
        // circle crop, and the radius is never read.
        if (config.isCircle()) {
            RequestOptions options = new RequestOptions()
                    .placeholder(config.getPlaceHolder())
                    .error(config.getPlaceHolder())
                    .circleCrop();
            Glide.with(ctx)
                    .load(config.getUrl())
                    .apply(options)
                    .into(config.getImgView());
        } else {
            // A radius of 0 means a plain load. Any other value is passed in dp to
            // GlideRoundTransform.
            if (config.getRoundTransformDp() != 0) {//其他形状
                RequestOptions options = new RequestOptions()
                        .placeholder(config.getPlaceHolder())
                        .error(config.getPlaceHolder())
                        .transform(new GlideRoundTransform(ctx, config.getRoundTransformDp()));
                Glide.with(ctx)
                        .load(config.getUrl())
                        .apply(options)
                        .into(config.getImgView());
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(config.getPlaceHolder())
                        .error(config.getPlaceHolder());
                Glide.with(ctx)
                        .load(config.getUrl())
                        .apply(options)
                        .into(config.getImgView());
            }
        }
    }
}
