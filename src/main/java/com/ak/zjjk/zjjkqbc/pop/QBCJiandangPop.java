/*
 * Full-screen popup from qbc_pop_jiandangfangshi that exposes its content, yingyouer and putong
 * TextViews as public fields, so the caller can fill them and attach click handlers. Only the
 * close button is wired here, and it dismisses the popup while it is showing. The fields stay null
 * until onCreatePopupView has run, so callers must wait for the view to exist before touching
 * them.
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

public class QBCJiandangPop extends BasePopupWindow {
    public TextView close;
    public TextView neirong;
    public TextView yingyouer;
    public TextView putong;

    public QBCJiandangPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // The popup grows from zero to full size around its own top-right corner (pivot 1.0, 0)
        // while the default alpha animation fades it in.
        Animation sc=getScaleAnimation(0.0f,1.0f,0.0f,1.0f,Animation.RELATIVE_TO_SELF,1.0f,Animation.RELATIVE_TO_SELF,0);
        set.addAnimation(sc);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // A click on the popup's root view dismisses it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view=createPopupById(R.layout.qbc_pop_jiandangfangshi);
        AutoUtils.auto(view);
        close=(TextView)view.findViewById(R.id.close);
        neirong = (TextView)view.findViewById(R.id.content);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()){
                    dismiss();
                }
            }
        });
        yingyouer=(TextView)view.findViewById(R.id.yingyouer);
        putong=(TextView)view.findViewById(R.id.putong);
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
