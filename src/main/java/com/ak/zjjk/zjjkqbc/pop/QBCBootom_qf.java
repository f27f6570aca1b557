/*
 * Full-screen popup with three choices. Each one sends a fixed integer to the caller and closes
 * the popup. The view ids are tied to codes as follows: qbc_qf_jkxj sends 1, qbc_qf_jkwj sends 2,
 * and qbc_qf_tp sends 3. The caller is left to decide what each number means.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_qf extends BasePopupWindow {
    AutoLinearLayout qbc_qf_jkxj,qbc_qf_jkwj,qbc_qf_tp;

    /**
     * Must not be null: every option's click calls it without a check.
     */
    IQBCBootom_onTask iqbcBootom_onTask;

    public QBCBootom_qf(Activity context, IQBCBootom_onTask qbcBootom_onTask) {
        super(context);
        iqbcBootom_onTask = qbcBootom_onTask;
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales up from the view's top-right corner while fading in, like the other bottom popups
        // in this package.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {

        View view = createPopupById(R.layout.qbc_pop_bottom_qf);

        AutoUtils.auto(view);
        qbc_qf_jkxj = view.findViewById(R.id.qbc_qf_jkxj);
        qbc_qf_jkwj = view.findViewById(R.id.qbc_qf_jkwj);
        qbc_qf_tp = view.findViewById(R.id.qbc_qf_tp);


        qbc_qf_jkxj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), so the caller acts while the popup is still
                // showing.
                iqbcBootom_onTask.setOnIQBCBootom_onTask(1);
                dismiss();
            }
        });
        qbc_qf_jkwj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iqbcBootom_onTask.setOnIQBCBootom_onTask(2);
                dismiss();
            }
        });
        qbc_qf_tp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iqbcBootom_onTask.setOnIQBCBootom_onTask(3);
                dismiss();
            }
        });


        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Gets 1, 2 or 3, depending on which option was tapped.
     */
    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(int i);
    }


}
