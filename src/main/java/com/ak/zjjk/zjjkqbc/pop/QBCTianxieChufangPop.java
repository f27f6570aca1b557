/*
 * Full-screen popup from qbc_pop_tianxiechufang with an input field, a number TextView, a content
 * TextView, and confirm and close buttons, all held in public fields. Only close gets a listener
 * here. Callers fill the texts, read mEditText and wire queding themselves, and they can only do
 * so after onCreatePopupView has looked up the views, because the fields are null before that.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCTianxieChufangPop extends BasePopupWindow {
    public TextView close;
    public TextView et_num;
    public TextView queding;
    public TextView neirong;
    public EditText mEditText;

    public QBCTianxieChufangPop(Activity context) {
        super(context);

        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // The popup scales from nothing to full size about its top-right corner and fades in with
        // the default alpha animation, both slowing down as they finish.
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
        View view=createPopupById(R.layout.qbc_pop_tianxiechufang);
        AutoUtils.auto(view);
        et_num = (TextView) view.findViewById(R.id.et_num);
        mEditText = (EditText) view.findViewById(R.id.et_search);
       close=(TextView)view.findViewById(R.id.close);
       queding=(TextView)view.findViewById(R.id.queding);
       neirong = (TextView) view.findViewById(R.id.content);
       close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()){
                    dismiss();
                }
            }
        });

        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
