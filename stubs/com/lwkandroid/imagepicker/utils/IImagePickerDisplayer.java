// Stand-in for ImagePicker's IImagePickerDisplayer (com.lwkandroid.imagepicker, not served on Maven
// Central): how the picker shows an image, supplied by the app.
package com.lwkandroid.imagepicker.utils;

import android.content.Context;
import android.widget.ImageView;

public interface IImagePickerDisplayer {
    void display(Context context, String url, ImageView imageView, int maxWidth, int maxHeight);

    void display(Context context, String url, ImageView imageView, int placeHolder, int errorHolder, int maxWidth, int maxHeight);
}
