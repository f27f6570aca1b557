/*
 * Full-screen popup that only inflates the invite layout and exposes its title, QR image view and
 * doctor list as public fields. The caller fills them in, gives the RecyclerView a layout manager
 * and adapter so it can show rows, and then shows the popup. Only close is wired, and it
 * dismisses.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 服务方案邀请二维码弹框：标题为方案名，中间是邀请二维码，下面列出团队医生；内容由调用方填入。
 */
public class QBCFanganYaoqingErweimaPop extends BasePopupWindow {
    /**
     * Public view references, null until onCreatePopupView has run.
     */
    public TextView title;
    public ImageView erweimaiv;
    public RecyclerView yisheng_RecyclerView;
    public View close;

    public QBCFanganYaoqingErweimaPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        // Shows by fading in only, with no scaling.
        return getDefaultAlphaAnimation();
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_fangan_yaoqing_erweima);
        AutoUtils.auto(view);
        title = view.findViewById(R.id.title);
        erweimaiv = view.findViewById(R.id.erweimaiv);
        yisheng_RecyclerView = view.findViewById(R.id.yisheng_RecyclerView);
        close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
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
