/*
 * Contract for loading an image as an ImageLoader config describes it; ImageLoaderUtil delegates
 * each load to one implementation.
 */
package com.ak.commonlibrary.widget.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy {
    void loadImage(Context ctx, ImageLoader config);
}
