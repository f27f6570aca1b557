/*
 * Builds a full-screen popup from qbc_pop_hulue with two image toggles that act as a pair of radio
 * choices, a reason EditText and a close button. onCreatePopupView inflates and scales the layout,
 * stores the views in public fields, and wires the toggles and the close button. Callers then read
 * those fields, such as the toggle tags and the EditText text, and attach their own handler to
 * queding. The show animation grows the popup out of its top-right corner while it fades in.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCISHuLuePop extends BasePopupWindow {
    public TextView close,queding;
    public TextView  pop_tv_t;
    public TextView zhushi;
    public TextView neirong;
    public AutoLinearLayout HL_autoLinearLayout,QT_LL;
    public AutoRelativeLayout QT_AR;
    public ImageView imageView_qt,imageView_sw;
    public EditText editText_yy;

    public QBCISHuLuePop(Activity context) {
        super(context);

        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // The scale runs from 0 to 1 on both axes, with the pivot at x 1.0 and y 0 of the popup's
        // own size, so it grows out of its top-right corner. AnimationSet(true) makes the scale
        // and the alpha share the decelerate interpolator.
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
        // Returning the popup's root view means a click on it, outside children that consume their
        // own clicks, dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view=createPopupById(R.layout.qbc_pop_hulue);
        AutoUtils.auto(view);
        close=(TextView)view.findViewById(R.id.close);
        queding=(TextView)view.findViewById(R.id.queding);
        neirong = (TextView)view.findViewById(R.id.content);
        pop_tv_t = (TextView)view.findViewById(R.id.pop_tv_t);
        zhushi = (TextView)view.findViewById(R.id.zhushi);
        HL_autoLinearLayout = (AutoLinearLayout) view.findViewById(R.id.hlyy_AutoLinearLayout);
        imageView_qt = (ImageView) view.findViewById(R.id.hlyy_iv_qt);
        imageView_sw = (ImageView) view.findViewById(R.id.hlyy_iv_sw);
        editText_yy = (EditText) view.findViewById(R.id.hlyy_qt_EditText);
        QT_LL = (AutoLinearLayout) view.findViewById(R.id.qita_LL);
        QT_AR = (AutoRelativeLayout) view.findViewById(R.id.qita_AR);

        // Choosing this toggle tags it "1" and the other toggle "0", and reveals the reason input
        // and its container. The tags are only set here and in the sibling listener, so code that
        // reads them should be ready for a value that was never set by a click.
        imageView_qt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView_sw.setImageResource(R.mipmap.qbc_yuan_on);
                imageView_qt.setImageResource(R.mipmap.qbc_yuan_ok_lan);
                imageView_qt.setTag("1");
                imageView_sw.setTag("0");
                editText_yy.setVisibility(View.VISIBLE);
                QT_AR.setVisibility(View.VISIBLE);
            }
        });

        imageView_sw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView_sw.setImageResource(R.mipmap.qbc_yuan_ok_lan);
                imageView_qt.setImageResource(R.mipmap.qbc_yuan_on);
                imageView_qt.setTag("0");
                imageView_sw.setTag("1");

                // Hiding the input also empties it, so text typed before switching to this choice
                // cannot be read back afterwards.
                editText_yy.setVisibility(View.GONE);
                editText_yy.setText("");
                QT_AR.setVisibility(View.GONE);
            }
        });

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
