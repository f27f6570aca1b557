/*
 * Full-screen BasePopupWindow that inflates the zjjkpop layout and exposes its close, confirm and
 * content text views for callers to fill.
 */
package com.ak.commonlibrary.utils.pop;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.commonlibrary.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class ZJJKPop extends BasePopupWindow {

    /**
     * These fields are set inside onCreatePopupView, so they are only usable after the base class
     * has built the popup view.
     */
    public TextView close;
    public TextView queding;
    public TextView neirong;

    public ZJJKPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // The popup scales from 0 to 1 on both axes, pivoting on the right edge and top, so it
        // grows out of the top-right corner while fading in.
        Animation scaleAnimation = getScaleAnimation(0F, 1F, 0F, 1F, Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F);
        set.addAnimation(scaleAnimation);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // Returning null here and in initAnimaView leaves the show effect to the Animation set
        // above.
        return null;
    }


    @Override
    public View getClickToDismissView() {
        // The whole popup view is handed to the base class as the tap-to-dismiss area.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View inflate = createPopupById(R.layout.zjjkpop);
        // AutoUtils rescales the inflated layout's dimensions for the screen before the child
        // views are looked up.
        AutoUtils.auto(inflate);
        close = (TextView) inflate.findViewById(R.id.close);
        queding = (TextView) inflate.findViewById(R.id.queding);
        neirong = (TextView) inflate.findViewById(R.id.content);
        // Only the close button gets a listener here; the confirm button has none until a caller
        // adds one.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        return inflate;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

}
