package com.evlalor.unifiedplatform.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        setCancelable(true);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = dp2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        //半透明的深色圆角背景，白色文字在任何页面上都看得清
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(dp2px(context, 10));
        layout.setBackground(background);

        mImageView = new ImageView(context);
        mImageView.setBackgroundResource(animId);
        layout.addView(mImageView, new LinearLayout.LayoutParams(dp2px(context, 50), dp2px(context, 50)));

        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp2px(context, 10);
        layout.addView(textView, textParams);

        setContentView(layout);
    }

    @Override
    public void show() {
        super.show();
        Drawable background = mImageView.getBackground();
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

    private static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
