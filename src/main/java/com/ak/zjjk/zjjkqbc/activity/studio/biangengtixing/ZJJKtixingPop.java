/*
 * Full-screen hint popup with a message text, close and confirm buttons, and a "don't remind
 * again" toggle. onCreatePopupView inflates the layout and exposes the views as public fields, so
 * the caller can set the text and attach its own listeners. It also keeps the checkbox icon in
 * step with butixing. Both buttons dismiss the popup by default, and the caller reads butixing
 * when the user confirms.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.biangengtixing;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class ZJJKtixingPop extends BasePopupWindow {
    public TextView close;
    public TextView queding;
    public TextView neirong;

    public AutoLinearLayout tixingly;
    public ImageView tixing_iv;
    /**
     * Toggled by tapping tixingly; true means the user chose not to be reminded again.
     */
    public boolean butixing = false;

    public ZJJKtixingPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Grows from zero to full size, anchored at its top-right corner, while fading in, with a
        // decelerating curve.
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator is supplied; the Animation set above drives the show effect.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The popup's whole root view is given as the click-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.zjjktixingpop);
        // Scales the inflated layout to the screen through AutoUtils.
        AutoUtils.auto(view);

        close = view.findViewById(R.id.close);
        queding = view.findViewById(R.id.queding);
        neirong = view.findViewById(R.id.content);

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isShowing check skips dismissing a popup that is already closed; a later
                // setOnClickListener on the same view replaces this listener.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        tixingly = view.findViewById(R.id.tixingly);
        tixing_iv = view.findViewById(R.id.tixing_iv);

        tixingly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and swaps the icon to match.
                butixing = !butixing;
                if (butixing) {
                    tixing_iv.setImageResource(R.mipmap.icon_sel_duo_sel);
                } else {
                    tixing_iv.setImageResource(R.mipmap.icon_sel_duo_normal);
                }
            }
        });

        // Brings the icon in line with the current flag when the view is built; the flag starts
        // false, so the normal icon shows first.
        if (butixing){
            tixing_iv.setImageResource(R.mipmap.icon_sel_duo_sel);
        } else {
            tixing_iv.setImageResource(R.mipmap.icon_sel_duo_normal);
        }

        return view;
    }

    @Override
    public View initAnimaView() {
        // Returns no separate view to animate.
        return null;
    }
}
