/*
 * A full-screen popup that inflates its layout, exposes a close label and an image to callers, and
 * toggles that image between two icons on each tap of its container. It appears with a combined
 * scale and fade animation, and a tap anywhere on the popup view dismisses it.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCYzsZtPop extends BasePopupWindow {
    public TextView close;
    public ImageView imageView;

    public QBCYzsZtPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);

    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Both axes scale from 0 to 1 around a pivot at the view's right edge (x = 1) and top (y =
        // 0), so the popup grows out of its top-right corner while the default alpha animation
        // fades it in.
        set.addAnimation(getScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returning the whole popup view makes a tap anywhere on it dismiss the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View popupView = createPopupById(R.layout.qbc_yungzs);

        AutoUtils.auto(popupView);
        close = (TextView) popupView.findViewById(R.id.close);
        imageView = (ImageView) popupView.findViewById(R.id.sfts);
        popupView.findViewById(R.id.sfts_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image tag holds the toggle state and must be set before the first tap, or
                // toString fails. "0" switches to "1" with the ok icon, and any other value
                // switches back to "0" with the off icon.
                if ("0".equals(imageView.getTag().toString())){
                    imageView.setTag("1");
                    imageView.setImageResource(R.mipmap.qbc_icon_cf_ok);
                }else {
                    imageView.setTag("0");
                    imageView.setImageResource(R.mipmap.qbc_icon_cf_off);
                }
            }
        });


        // Callers read close and imageView only after this method has assigned them.
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return null;
    }


}
