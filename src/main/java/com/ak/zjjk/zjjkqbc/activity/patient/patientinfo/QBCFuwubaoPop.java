/*
 * Full-screen popup that holds a close button and a RecyclerView for service-package content. The
 * view is inflated and scaled in onCreatePopupView, which also fills both public fields, so a host
 * can set an adapter on mRecyclerView only after the view exists. It opens with a scale from the
 * right edge combined with a fade, and it closes on the close button or on a tap anywhere on the
 * popup's root view.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCFuwubaoPop extends BasePopupWindow {
    public TextView close;
     public RecyclerView mRecyclerView;

    public QBCFuwubaoPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        // With true, every child animation shares the set's decelerate interpolator.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 about a pivot at the view's right edge (x = 1) and top (y =
        // 0), so the popup grows out of the top-right corner.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returning the root view makes a tap anywhere on the popup dismiss it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View popupView = createPopupById(R.layout.fuwubao_pop);
        // Rescales the inflated layout's dimensions with the AutoLayout library before the child
        // views are looked up.
        AutoUtils.auto(popupView);
         // This field and mRecyclerView stay null until this method has run.
         close = (TextView) popupView.findViewById(R.id.close);
         mRecyclerView = (RecyclerView) popupView.findViewById(R.id.contentrv);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
