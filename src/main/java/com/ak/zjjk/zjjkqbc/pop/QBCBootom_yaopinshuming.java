/*
 * Shows a full-screen popup for reading text, with a close button that dismisses it. The content
 * view is exposed through the public neirong field, so the text shown is set by the holder.
 * Tapping the root outside any consuming child also dismisses the popup. When shown, it scales up
 * from its top-right corner while fading in under a decelerating interpolator.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_yaopinshuming extends BasePopupWindow {

    public TextView close;
    public TextView neirong;

    public QBCBootom_yaopinshuming(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);


    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }


    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View onCreatePopupView() {

        View view = createPopupById(R.layout.qbc_pop_bottom_yaopinshuming);

        AutoUtils.auto(view);
        close= (TextView) view.findViewById(R.id.close);
        neirong= (TextView) view.findViewById(R.id.content);
        // The isShowing check stops a second close tap from calling dismiss on a popup that is
        // already gone or going.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing())
                dismiss();
            }
        });



        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
