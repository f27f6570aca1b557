/*
 * A full-screen popup shell built from qbc_pop_centerlist. The only behaviour it wires itself is
 * the close button. The confirm button, the lineshu text and the RecyclerView are public fields,
 * so the caller supplies the list's layout manager, adapter and the confirm action after the view
 * exists.
 */
package com.ak.zjjk.zjjkqbc.pop;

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

public class QBCCenter_ListPop  extends BasePopupWindow {

    public TextView close,queding;
    public TextView lineshu;
    public RecyclerView mRecyclerView;
    public QBCCenter_ListPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);

    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Grows from zero to full size from the right-top corner while fading in.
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
        View view = createPopupById(R.layout.qbc_pop_centerlist);
        AutoUtils.auto(view);
        close = view.findViewById(R.id.close);
        queding = view.findViewById(R.id.queding);
        lineshu = view.findViewById(R.id.lineshu);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while shown, so a repeated tap during closing does nothing more.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // No layout manager or adapter is attached here; the list shows nothing until the caller
        // sets both.
        mRecyclerView = view.findViewById(R.id.qbc_pop_centerlist);
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
