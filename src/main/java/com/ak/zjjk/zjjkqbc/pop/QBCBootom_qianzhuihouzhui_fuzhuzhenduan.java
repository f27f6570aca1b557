/*
 * Shows a full-screen popup for editing the prefix and suffix of one auxiliary diagnosis entry,
 * then hands the edited entry back through one of two callbacks. The caller builds it with both
 * callbacks and then calls setCurzhenduan with the entry and a mode string, which fills the name
 * label and both input boxes from that entry. Pressing confirm writes the trimmed box contents
 * back into the same entry object. It then calls the add or the edit callback, depending on the
 * mode, and closes the popup.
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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_qianzhuihouzhui_fuzhuzhenduan extends BasePopupWindow {

    public ImageView close;
    public TextView queding;
    public TextView neirong,zhenduanmingcheng_tv;
    IQBCBootom_onTask iqbcBootom_onTask;
    IQBCBootom_onTask_edit iqbcBootom_onTask_edit;
    public QBCBootom_qianzhuihouzhui_fuzhuzhenduan(Activity context,IQBCBootom_onTask iqbcBootom_onTask,IQBCBootom_onTask_edit iqbcBootom_onTask_edit) {
        super(context);
        this.iqbcBootom_onTask=iqbcBootom_onTask;
        this.iqbcBootom_onTask_edit=iqbcBootom_onTask_edit;
        setPopupWindowFullScreen(true);


    }

    /**
     * Returning the root view means any tap that reaches the root, and is not consumed by a child
     * with its own listener, dismisses the popup.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Grows the content from zero to full size around its top-right corner (x pivot 1.0, y pivot
     * 0.0 of its own size) while fading it in. The shared decelerating interpolator slows both
     * effects toward the end.
     */
    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }


    @Override
    public Animator initShowAnimator() {
        return null;
    }

    /**
     * Mode read on confirm: "0" routes the entry to the add callback, and any other value routes
     * it to the edit callback. It stays "0" until setCurzhenduan replaces it.
     */
    public String type="0";
    @Override
    public View onCreatePopupView() {

        View view = createPopupById(R.layout.qbc_pop_bottom_qianzhuihouzhui);

        AutoUtils.auto(view);
        qianzhui_EditText= (EditText) view.findViewById(R.id.qianzhui_EditText);
        houzhui_EditText= (EditText) view.findViewById(R.id.houzhui_EditText);
        close= (ImageView) view.findViewById(R.id.close);
        queding= (TextView) view.findViewById(R.id.queding);
        neirong= (TextView) view.findViewById(R.id.content);
        zhenduanmingcheng_tv= (TextView) view.findViewById(R.id.zhenduanmingcheng_tv);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing())
                    dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no entry set, confirm does nothing and the popup stays open. The callback
                // receives the same object the caller passed in, already changed.
                if (curzhenduan!=null){
                    curzhenduan.auxiliaryDiagnosisNamePrefix = qianzhui_EditText.getText().toString().trim();
                    curzhenduan.auxiliaryDiagnosisNameSuffix = houzhui_EditText.getText().toString().trim();
                    if (type.equals("0")){
                        iqbcBootom_onTask.setOnIQBCBootom_onTask(curzhenduan);
                    }else {
                        iqbcBootom_onTask_edit.setIQBCBootom_onTask_edit(curzhenduan);
                    }
                    dismiss();
                }
            }
        });




        return view;
    }
    public EditText qianzhui_EditText,houzhui_EditText;
    public QBCDictlistBean.ListBean curzhenduan;
    /**
     * Expects a non-null entry and the views created in onCreatePopupView. Because the boxes are
     * filled from the entry's prefix and suffix fields, reopening with the same entry shows the
     * values saved on its last confirm.
     */
    public void setCurzhenduan(QBCDictlistBean.ListBean curzhenduan1,String mtype){
        curzhenduan=curzhenduan1;
        type=mtype;
        zhenduanmingcheng_tv.setText("诊断名称:"+curzhenduan.getIcd10Name());
        qianzhui_EditText.setText(curzhenduan.auxiliaryDiagnosisNamePrefix);
        houzhui_EditText.setText(curzhenduan.auxiliaryDiagnosisNameSuffix);
    }
     public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCDictlistBean.ListBean curzhenduan);
    }
    public interface IQBCBootom_onTask_edit {
        void setIQBCBootom_onTask_edit(QBCDictlistBean.ListBean curzhenduan);
    }
}
