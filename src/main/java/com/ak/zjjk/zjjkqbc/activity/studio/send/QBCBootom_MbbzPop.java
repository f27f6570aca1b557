/*
 * Fills a full-screen popup with one checkbox per fixed chronic-disease label and returns the
 * ticked labels through the IQBCBootom_Click callback. The constructor builds the labels after the
 * base class is set up. setdata adds checkboxes into the container that onCreatePopupView looked
 * up, so that view must already exist. mbbzeans and checkBoxes are filled in the same loop and
 * share indexes, and the confirm handler relies on that to map a ticked box back to its label.
 * Close only dismisses; confirm always calls back and then dismisses.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet for the chronic-disease labels of the group-send filter: several labels can be
 * ticked, and "确定" hands the ticked ones (possibly none) to the caller in list order.
 */
public class QBCBootom_MbbzPop extends BasePopupWindow {

    /**
     * Receives the labels ticked at confirm time, in the popup's list order; the list is new on
     * each call and is empty when nothing is ticked.
     */
    public interface IQBCBootom_Click {
        void setData(List<QBCBootom_Mbbzean> listBean);
    }

    IQBCBootom_Click iqbcBootom_click;
    public TextView close;
    public TextView queding;
    LinearLayout mbbz_ll;
    List<QBCBootom_Mbbzean> mbbzeans;
    /**
     * Parallel to mbbzeans: entry i is the checkbox made for label i, and this index is the only
     * link between a box and its code.
     */
    List<CheckBox> checkBoxes = new ArrayList<>();

    public QBCBootom_MbbzPop(Activity context, IQBCBootom_Click iqbcBootom_click) {
        super(context);
        this.iqbcBootom_click = iqbcBootom_click;
        setPopupWindowFullScreen(true);
        // Must come after super(context), because it adds checkboxes into mbbz_ll, which is set
        // only once onCreatePopupView has found it.
        setdata();
    }

    /**
     * The chronic-disease labels of the chronic-care patient lists (label group 003).
     */
    private void setdata() {
        mbbzeans = new ArrayList<>();
        mbbzeans.add(new QBCBootom_Mbbzean("高血压", "0030001"));
        mbbzeans.add(new QBCBootom_Mbbzean("糖尿病", "0030002"));
        mbbzeans.add(new QBCBootom_Mbbzean("冠心病", "0030003"));
        mbbzeans.add(new QBCBootom_Mbbzean("脑卒中", "0030004"));
        mbbzeans.add(new QBCBootom_Mbbzean("慢阻肺", "0030005"));
        mbbzeans.add(new QBCBootom_Mbbzean("慢性肾病", "0030006"));
        // Adding to checkBoxes in the same pass as the view keeps index i of both lists on the
        // same label; reordering or filtering one list without the other would send the wrong
        // codes.
        for (QBCBootom_Mbbzean mbbzean : mbbzeans) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(mbbzean.getNeam());
            mbbz_ll.addView(checkBox);
            checkBoxes.add(checkBox);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from nothing to full size around a pivot at the view's right edge (x 1.0) and top
        // (y 0), so the sheet grows out of its top-right corner while it fades in.
        set.addAnimation(getScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f));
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
        View view = createPopupById(R.layout.qbc_pop_bottom_mbbz);
        AutoUtils.auto(view);
        close = (TextView) view.findViewById(R.id.close);
        queding = (TextView) view.findViewById(R.id.queding);
        mbbz_ll = (LinearLayout) view.findViewById(R.id.mbbz_ll);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard means a tap while the popup is not showing does not call dismiss.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the boxes by index and picks the label at the same index. For example,
                // ticking 糖尿病 and 冠心病 (boxes 1 and 2) gives [糖尿病 0030002, 冠心病 0030003], and
                // ticking none gives an empty list.
                List<QBCBootom_Mbbzean> selected = new ArrayList<>();
                for (int i = 0; i < checkBoxes.size(); i++) {
                    if (checkBoxes.get(i).isChecked()) {
                        selected.add(mbbzeans.get(i));
                    }
                }
                // The callback runs before dismiss, so the caller gets the selection even when it
                // is empty.
                iqbcBootom_click.setData(selected);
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
