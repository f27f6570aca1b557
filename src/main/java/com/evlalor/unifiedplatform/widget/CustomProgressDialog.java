/*
 * Loading dialog whose image runs a frame animation only while the dialog is on screen: show
 * starts the animation after the window appears, and dismiss stops it before the window goes.
 */
package com.evlalor.unifiedplatform.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;

/**
 * 加载中对话框：帧动画图片加提示文字
 */
public class CustomProgressDialog extends Dialog {

    private ImageView mImageView;

    /**
     * @param content 提示文字
     * @param animId  帧动画的资源id
     */
    public CustomProgressDialog(Context context, String content, int animId) {
        super(context);
        // Back can close the dialog, and that close still goes through the dismiss override.
        setCancelable(true);

        setContentView(R.layout.custom_progress_dialog);
        mImageView = findViewById(R.id.progress_image);
        // The animation is set as the background, which is what show and dismiss read back.
        mImageView.setBackgroundResource(animId);
        ((TextView) findViewById(R.id.progress_text)).setText(content);
    }

    @Override
    public void show() {
        super.show();
        Drawable background = mImageView.getBackground();
        // A resource that is not a frame animation is simply shown still.
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
    }

    @Override
    public void dismiss() {
        Drawable background = mImageView.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).stop();
        }
        super.dismiss();
    }
}
