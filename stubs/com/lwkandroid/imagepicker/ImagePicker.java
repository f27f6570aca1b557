// Stand-in for ImagePicker (com.lwkandroid.imagepicker, not served on Maven Central): opens the
// system camera or gallery through ImagePickerActivity; the activity's result Intent holds the
// chosen images as the parcelable list "ImageBeans".
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.IImagePickerDisplayer;

public class ImagePicker {
    public static final String INTENT_RESULT_DATA = "ImageBeans";
    static final String EXTRA_PICK_TYPE = "pickType";
    static final String EXTRA_MAX_NUM = "maxNum";
    static final String EXTRA_NEED_CAMERA = "needCamera";
    static final String EXTRA_CACHE_PATH = "cachePath";

    private ImagePickType pickType = ImagePickType.MULTI;
    private int maxNum = 1;
    private boolean needCamera = true;
    private String cachePath;
    private IImagePickerDisplayer displayer;

    public ImagePicker pickType(ImagePickType mode) {
        this.pickType = mode;
        return this;
    }

    public ImagePicker maxNum(int max) {
        this.maxNum = max;
        return this;
    }

    /** Whether the user may take a photo instead of picking one. */
    public ImagePicker needCamera(boolean b) {
        this.needCamera = b;
        return this;
    }

    /** Where taken or copied images are saved. */
    public ImagePicker cachePath(String path) {
        this.cachePath = path;
        return this;
    }

    /** How images are shown; the system gallery shows its own, so it is only kept. */
    public ImagePicker displayer(IImagePickerDisplayer displayer) {
        this.displayer = displayer;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(EXTRA_PICK_TYPE, pickType.name());
        intent.putExtra(EXTRA_MAX_NUM, maxNum);
        // The picking screen never reads this; only ONLY_CAMERA opens the camera, whereas the
        // library's gallery can carry a camera item.
        intent.putExtra(EXTRA_NEED_CAMERA, needCamera);
        intent.putExtra(EXTRA_CACHE_PATH, cachePath);
        activity.startActivityForResult(intent, requestCode);
    }
}
