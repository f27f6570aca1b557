/*
 * Shows a full-screen confirmation popup whose close button, confirm button and message text are
 * exposed as public fields. This class attaches no listeners to those three views, so closing,
 * confirming and the message text must all be set up through the fields by whoever holds the
 * popup. A tap on the root outside the content area dismisses it. A decelerating scale-and-fade
 * animation from the top-right corner plays when the popup is shown.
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

public class QBCBootom_xzOk extends BasePopupWindow {

    public TextView close;
    public TextView queding;
    public TextView neirong;
    IQBCBootom_onTask iqbcBootom_onTask;

    public QBCBootom_xzOk(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);


    }

    /**
     * A click on the root view that no child consumes closes the popup. The backly listener below
     * keeps clicks on the content from reaching this path.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    /**
     * The scale grows from 0 to 1 on both axes, pivoting at the right edge and top (1.0 and 0.0 of
     * its own size), and plays alongside the default fade-in.
     */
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

        View view = createPopupById(R.layout.qbc_pop_bottom_xzok);

        AutoUtils.auto(view);
        View backly = view.findViewById(R.id.backly);
        backly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes clicks on the content area so they don't dismiss the popup
            }
        });
        close= (TextView) view.findViewById(R.id.close);
        queding= (TextView) view.findViewById(R.id.queding);
        neirong= (TextView) view.findViewById(R.id.content);



        return view;
    }
     public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(int  id);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
