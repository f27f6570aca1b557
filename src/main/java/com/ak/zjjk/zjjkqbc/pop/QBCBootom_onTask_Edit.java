/*
 * Full-screen popup where the user types a free-text cancel reason instead of picking from a list.
 * The text field gets focus when the view is built, and a counter shows the length against 300.
 * Confirm stores the text in a new QBCCancelBody's cancelRemark. A blank entry shows a toast and
 * leaves the popup open; otherwise the body goes to IQBCBootom_onTask and the popup closes.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 取消问诊
 */
public class QBCBootom_onTask_Edit extends BasePopupWindow {
    public TextView queding, neirong, zyxq;
    public ImageView close;
    IQBCBootom_onTask iqbcBootom_onTask;

    EditText editText;
    View sr_EditText_off;
    TextView zishu;
    /**
     * Only cancelRemark is ever set here; cancelKey and rejectDesc are left unset.
     */
    public QBCCancelBody qbcCancelBody;

    public QBCBootom_onTask_Edit(Activity context, IQBCBootom_onTask qbcBootom_onTask) {
        super(context);
        iqbcBootom_onTask = qbcBootom_onTask;
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Grows from the top-right corner (pivot x = 1, y = 0 relative to itself) while fading in,
        // slowing down toward the end.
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

        View view = createPopupById(R.layout.qbc_pop_bottom_ontask_edit);

        AutoUtils.auto(view);
        sr_EditText_off = view.findViewById(R.id.sr_EditText_off);
        editText = view.findViewById(R.id.sr_EditText);
        close = view.findViewById(R.id.close);
        queding = view.findViewById(R.id.queding);
        zyxq = view.findViewById(R.id.zyxq);
        neirong = view.findViewById(R.id.content);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QBCBootom_onTask_Edit.this.isShowing()) {
                    QBCBootom_onTask_Edit.this.dismiss();
                }
            }
        });

        qbcCancelBody = new QBCCancelBody();
        // Hides the alternate view and focuses the text field, so the user can type right away.
        sr_EditText_off.setVisibility(View.GONE);
        editText.setCursorVisible(true);
        editText.requestFocus();
        qbcCancelBody.cancelRemark = ("");

        zishu = view.findViewById(R.id.srzs);
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;

            private int selectionStart;

            private int selectionEnd;

            private int enteredWords;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only counts characters and shows, for example, "120/300"; nothing here enforces
                // the limit.
                String content = editText.getText().toString();
                zishu.setText(content.length() + "/300");

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qbcCancelBody != null) {
                    // The remark is always overwritten with the current text before the check.
                    qbcCancelBody.cancelRemark = editText.getText().toString();
                    // Text that is only whitespace counts as blank, so "   " is rejected like an
                    // empty entry.
                    if (StringUtils.isBlank(qbcCancelBody.cancelRemark)) {
                        ToastCenterUtils.toastCentershow("请填写取消原因");
                    }else {
                        // The caller is notified before dismiss(), unlike the list-based popup,
                        // which dismisses first.
                        iqbcBootom_onTask.setOnIQBCBootom_onTask(qbcCancelBody);
                        dismiss();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * A separate nested interface with the same shape as the one in QBCBootom_onTask, so callers
     * implement this popup's own type.
     */
    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody);
    }


}
