// Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker, not served on Maven Central): how
// the picker shows an image file in an ImageView, supplied by the app.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
