/*
 * Shows a full-screen bottom popup for entering a short reason of at most 50 characters. A live
 * counter shows the current length. The confirm button passes the text to the IonClickListener
 * callback only when the text is not empty; otherwise a centred toast asks the user to fill in the
 * rejection content. The close button and a tap on the popup view dismiss it without calling the
 * callback.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.github.fenlaza.util.ToastUtils;
import com.zhy.autolayout.utils.AutoUtils;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_QianYue extends BasePopupWindow {

    public TextView queding;
    public ImageView close;
    public TextView zyxq;
    public TextView neirong;
    EditText editText;
    public RecyclerView mRecyclerView;

    IonClickListener ionClickListener;
    TextView zishu;

    /**
     * The callback is stored before any view exists; it is used only when the confirm button is
     * tapped.
     */
    public QBCBootom_QianYue(Activity context, IonClickListener ionClickListener) {
        super(context);
        this.ionClickListener = ionClickListener;
        setPopupWindowFullScreen(true);
    }


    /**
     * Scales the popup in from zero size with a fade, decelerating toward the end.
     */
    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, 1, 1f, 1, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    /**
     * The whole popup view is returned as the area whose taps dismiss the popup.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_qy);
        AutoUtils.auto(view);
        editText = view.findViewById(R.id.sr_EditText);
        close = view.findViewById(R.id.close);
        queding = view.findViewById(R.id.queding);

        zyxq = view.findViewById(R.id.zyxq);
        neirong = view.findViewById(R.id.content);

        zishu = view.findViewById(R.id.srzs);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // Shows the character count and keeps the input within 50 characters
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;
            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The latest text is kept so afterTextChanged can test its length.
                this.enterWords = s;
                String text = editText.getText().toString();
                // The counter shows the length against the 50 limit, for example "12/50".
                zishu.setText(text.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = 50 - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Over the limit, a toast appears and text is cut back at the cursor.
                if (this.enterWords.length() > 50) {
                    ToastUtils.showToast(getContext(), "达到字数上限");
                    // Removes from one character before the cursor to the selection end, which
                    // drops the character just typed when nothing is selected.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // The text is reset and the cursor moved back to the pre-deletion selection
                    // end.
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }
            }


        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input does not reach the callback; the popup stays open so the user can
                // type.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    ionClickListener.getdata(editText.getText().toString());
                    dismiss();
                } else {
                    ToastCenterUtils.toastCentershow("请填写拒绝内容");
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
     * Receives the entered text when confirmation succeeds.
     */
    public interface IonClickListener {
        void getdata(String text);
    }

}
