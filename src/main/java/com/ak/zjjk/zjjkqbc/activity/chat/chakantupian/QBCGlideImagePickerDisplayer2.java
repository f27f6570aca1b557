/*
 * Adapts Glide to the image picker's displayer interface. Both overloads build the same sized,
 * center-cropped request; the second also adds placeholder and error drawables.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.chakantupian;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lwkandroid.imagepicker.utils.IImagePickerDisplayer;

/**
 * Image displayer handed to the image picker: loads each local picture with Glide, scaled down to
 * the size the picker asks for.
 */
public class QBCGlideImagePickerDisplayer2 implements IImagePickerDisplayer {

    @Override
    public void display(Context context, String url, ImageView imageView, int maxWidth, int maxHeight) {
        // override decodes the image at no more than maxWidth by maxHeight, and centerCrop fills
        // that box. For example, a 4000x3000 photo shown at 200x200 is scaled to about 267x200 and
        // its sides are cropped to 200x200.
        RequestOptions options = new RequestOptions().override(maxWidth, maxHeight).centerCrop();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void display(Context context, String url, ImageView imageView, int placeHolder, int errorHolder, int maxWidth, int maxHeight) {
        // placeHolder shows while loading and errorHolder shows if the load fails; both are
        // resource ids passed straight to Glide.
        RequestOptions options = new RequestOptions().override(maxWidth, maxHeight).centerCrop()
                .placeholder(placeHolder).error(errorHolder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
