/*
 * Shows a full-screen bottom popup with a content text and edit, stop and delete actions, plus a
 * close button. Only close is wired here, and it dismisses if the popup is showing. The action
 * views and neirong are public fields for the caller to fill and attach handlers to once
 * onCreatePopupView has run.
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

public class QBCBootom_GuanlifanganPop extends BasePopupWindow {
    public TextView close;
    public TextView neirong;
    public TextView bianjitv;
    public TextView tingzhitv;
    public TextView shanchutv;
    public QBCBootom_GuanlifanganPop(Activity context) {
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
        // The layout must define close, content and the three fangan action ids; findViewById
        // returns null for any it lacks.
        View view = createPopupById(R.layout.qbc_bottomguanlifanganlistpop);
        AutoUtils.auto(view);
        close = (TextView) view.findViewById(R.id.close);
        neirong= (TextView) view.findViewById(R.id.content);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // Three actions here against two in the tag popup; the stop action is the only one this
        // layout adds.
        bianjitv = (TextView) view.findViewById(R.id.fanganbianjitv);
        tingzhitv = (TextView) view.findViewById(R.id.fangantingzhitv);
        shanchutv = (TextView) view.findViewById(R.id.fanganshanchutv);

        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

}
