/*
 * Shows a full-screen bottom popup with a content text, edit and delete text views and a close
 * button. Only close is wired here, and it dismisses if the popup is showing. The other views are
 * public fields, so the caller sets the content text and attaches the edit and delete handlers
 * after the view has been created.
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

public class QBCBootom_GuanliBianqianPop extends BasePopupWindow {
    public TextView close;
    public TextView neirong;
    public TextView bianjitv;
    public TextView shanchutv;
    public QBCBootom_GuanliBianqianPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);

    }

    /**
     * Grows from 0 to full size around the right-top corner while fading in, decelerating at the
     * end.
     */
    protected Animation initShowAnimation() {


        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;

    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    /**
     * The root view is given to the library as the click-to-dismiss area.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_bottombiaoqianpop);
        AutoUtils.auto(view);
        close = (TextView) view.findViewById(R.id.close);
        // neirong is the layout's R.id.content view that the caller fills with text.
        neirong= (TextView) view.findViewById(R.id.content);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // These use the same fangan ids as the management popup, so both layouts must define them
        // for the lookups to succeed.
        bianjitv = (TextView) view.findViewById(R.id.fanganbianjitv);
        shanchutv = (TextView) view.findViewById(R.id.fanganshanchutv);

        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

}
