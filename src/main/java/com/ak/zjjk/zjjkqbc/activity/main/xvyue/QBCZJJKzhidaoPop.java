/*
 * Shows a full-screen popup built from a layout. It fades in with the library's default alpha
 * animation and closes when the button with id queding is clicked.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 续约提醒的说明弹框，点“我知道了”关闭。
 */
public class QBCZJJKzhidaoPop extends BasePopupWindow {

    public QBCZJJKzhidaoPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    public Animator initShowAnimator() {
        // Returns null, so no Animator is supplied; only the Animation above is given for showing.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_zjjk_zhidao);
        // Scales the inflated view's dimensions to the screen before the view is returned.
        AutoUtils.auto(view);
        view.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
