// Stand-in for ImagePicker's ImageLoader (com.lcw.library.imagepicker, not served on Maven
// Central): how the picker shows an image file, supplied by the app.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
