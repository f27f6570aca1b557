/*
 * Shows a full-screen popup for editing the ICD name prefix and suffix of the main diagnosis
 * record, and reports the result through an add callback or an edit callback. After construction,
 * the caller passes the record and a mode to setCurzhenduan, which shows the record's content and
 * template type and loads the current prefix and suffix into the two boxes. On confirm, the
 * trimmed box values are stored into that record, the mode picks which callback receives it, and
 * the popup dismisses itself.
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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_qianzhuihouzhui_zhuzhenduan extends BasePopupWindow {

    public ImageView close;
    public TextView queding;
    public TextView neirong,zhenduanmingcheng_tv;
    IQBCBootom_onTask iqbcBootom_onTask;
    IQBCBootom_onTask_edit iqbcBootom_onTask_edit;
    public QBCBootom_qianzhuihouzhui_zhuzhenduan(Activity context,IQBCBootom_onTask iqbcBootom_onTask,IQBCBootom_onTask_edit iqbcBootom_onTask_edit) {
        super(context);
        this.iqbcBootom_onTask=iqbcBootom_onTask;
        this.iqbcBootom_onTask_edit=iqbcBootom_onTask_edit;
        setPopupWindowFullScreen(true);


    }

    /**
     * A tap on the popup's root that no child consumes closes the popup.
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
     * Scales the content up from nothing, pivoting at its own top-right corner, together with the
     * default fade-in, under one decelerating interpolator.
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

    public TextView content;
    /**
     * "0" sends confirmed records to the add callback, and anything else sends them to the edit
     * callback. It defaults to "0".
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
        // Replaces the layout's title text, which this popup shares with the auxiliary-diagnosis
        // popup, with the main-diagnosis heading.
        neirong.setText("主诊断");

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
               // Nothing happens until a record has been set. The record is changed in place
               // before the callback gets it, so the caller's reference already holds the new
               // prefix and suffix.
               if (curzhenduan!=null){
                   curzhenduan.icdNamePrefix = qianzhui_EditText.getText().toString().trim();
                   curzhenduan.icdNameSuffix = houzhui_EditText.getText().toString().trim();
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
    public QBCTianxiebingliBean curzhenduan;
    public void setCurzhenduan(QBCTianxiebingliBean curzhenduan1,String mtype){
        curzhenduan=curzhenduan1;
        type=mtype;
        // Builds the label from content and templateType; for example, content "A" and
        // templateType "B" show 诊断名称:A(B). A null record fails on this first field access, so
        // callers must pass one after the view exists.
        zhenduanmingcheng_tv.setText("诊断名称:"+curzhenduan.content+"("+curzhenduan.templateType+")");
        qianzhui_EditText.setText(curzhenduan.icdNamePrefix);
        houzhui_EditText.setText(curzhenduan.icdNameSuffix);
    }
     public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCTianxiebingliBean curzhenduan);
    }
    public interface IQBCBootom_onTask_edit {
        void setIQBCBootom_onTask_edit(QBCTianxiebingliBean curzhenduan);
    }
}
