/*
 * Shows a full-screen popup that collects free text of up to 100 characters and passes it to a
 * single callback. A text watcher keeps a live "n/100" counter and cuts input back when it grows
 * past 100. Confirm hands over the untrimmed text and closes the popup only if the text is
 * non-empty. Otherwise it shows a centered toast and stays open.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.github.fenlaza.util.ToastUtils;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_shenqingzuofei extends BasePopupWindow {

    public TextView close;
    public TextView queding;
    public TextView neirong;
    public TextView zyxq;
    public RecyclerView mRecyclerView;
    IonClickListener ionClickListener;
    public QBCBootom_shenqingzuofei(Activity context, IonClickListener ionClickListener) {
        super(context);
        this.ionClickListener=ionClickListener;
        setPopupWindowFullScreen(true);


    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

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

    @Override
    public View onCreatePopupView() {

        View view = createPopupById(R.layout.qbc_pop_bottom_zuofei);

        AutoUtils.auto(view);
        editText= (EditText) view.findViewById(R.id.sr_EditText);
        close= (TextView) view.findViewById(R.id.close);
        queding= (TextView) view.findViewById(R.id.queding);
        zyxq= (TextView) view.findViewById(R.id.zyxq);
        neirong= (TextView) view.findViewById(R.id.content);
        zishu= (TextView) view.findViewById(R.id.srzs);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing())
                dismiss();
            }
        });
        // onTextChanged runs before afterTextChanged for each edit. It records the current text in
        // enterWords, which afterTextChanged then checks.
        editText.addTextChangedListener(new TextWatcher() {
            private int enteredWords;
            private CharSequence enterWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // When the text exceeds 100 characters, it shows a toast and deletes the range from
            // one character before the cursor up to the selection end. For example, typing a 101st
            // character at the end gives start = end = 101, so delete(100, 101) removes just that
            // character. Pushing the text back with setText runs the watcher again, but at 100
            // characters the check no longer fires, so the loop stops.
            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = 100 - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                if (enterWords.length() > 100) {
                    ToastUtils.showToast(getContext(),"达到字数上限");
                    s.delete(selectionStart-1, selectionEnd);
                    int tempSelection = selectionEnd;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }

            }

            // Updates the counter on every change. For example, 37 characters show "37/100", and a
            // trim back to the limit shows "100/100".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
                String content =editText.getText().toString();
                zishu.setText(content.length()+"/100");
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only rejects an empty string, so text made only of spaces
                // still reaches the callback unchanged.
                if (!TextUtils.isEmpty(editText.getText().toString())){
                    ionClickListener.getdata(editText.getText().toString());
                    dismiss();
                }else {
                    ToastCenterUtils.toastCentershow("内容不能为空");
                }


            }
        });


        return view;
    }
    EditText editText;
    TextView zishu;
    public interface IonClickListener {
        void getdata(String content);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
