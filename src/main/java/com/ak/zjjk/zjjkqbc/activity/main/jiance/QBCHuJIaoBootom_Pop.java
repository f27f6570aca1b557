/*
 * Shows a full-screen bottom popup for calling a patient. After construction, callers write the
 * number into the public data TextView, and the call button reads it back from that view at the
 * moment of the click. getClickToDismissView returns the whole popup view, so a tap anywhere on it
 * closes the popup.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 呼叫患者的底部弹框：data 显示患者电话，点“呼叫”打开拨号盘。
 */
public class QBCHuJIaoBootom_Pop extends BasePopupWindow {
    public TextView data;
    TextView hujiao;
    TextView close;

    public QBCHuJIaoBootom_Pop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Scales from 0 to 1 on both axes around a pivot at x 1.0 and y 0.0 of the view itself, so
        // the popup grows out from its top-right corner while fading in.
        Animation scale = getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(scale);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator is supplied; the show effect comes from the AnimationSet above.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_hujiao);
        // AutoUtils.auto adjusts the inflated view for the screen before its children are looked
        // up.
        AutoUtils.auto(view);
        data = view.findViewById(R.id.data);
        hujiao = view.findViewById(R.id.hujiao);
        close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        hujiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = data.getText().toString();
                // An empty number skips the dialer but still dismisses the popup. ACTION_DIAL only
                // opens the dial pad with the number filled in, so no call is placed without the
                // user.
                if (!TextUtils.isEmpty(tel)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + tel));
                    getContext().startActivity(intent);
                }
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
