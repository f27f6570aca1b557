/*
 * Shows a dialog with one numeric password field and no confirm button. Typing the sixth digit
 * dismisses the dialog and passes the text to the completion listener. The cancel button, the back
 * key or a tap outside go through onCancel to the cancel listener. Both listeners are optional; a
 * missing one is simply skipped.
 */
package com.ak.zjjk.zjjkqbc.utils.pwd;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

/**
 * 密码输入框：输入满6位数字即关闭并回调 onComplete(密码)；取消（按钮、返回键、点外部）回调 onCancel
 */
public class PayPWDialogFragment extends DialogFragment {

    /**
     * 密码位数
     */
    private static final int PWD_LENGTH = 6;

    private OnCancelListener mOnCancelListener;
    private OnCompleteListener mOnCompleteListener;

    public static PayPWDialogFragment newInstance() {
        return new PayPWDialogFragment();
    }

    /**
     * Returns this so both listeners can be set in one chain after newInstance().
     */
    public PayPWDialogFragment setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        return this;
    }

    public PayPWDialogFragment setOnCompleteListener(OnCompleteListener onCompleteListener) {
        mOnCompleteListener = onCompleteListener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText editText = new EditText(getActivity());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input at six characters, so the text never grows past the length
        // the watcher waits for.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        editText.setGravity(Gravity.CENTER);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dismissing before the callback means the dialog is already closing when the
                // listener runs; dismiss does not go through onCancel, so a completed entry never
                // also reports a cancel.
                if (s.length() == PWD_LENGTH) {
                    dismiss();
                    if (mOnCompleteListener != null) {
                        mOnCompleteListener.onComplete(s.toString());
                    }
                }
            }
        });
        return new AlertDialog.Builder(getActivity())
                .setTitle("请输入6位证书密码")
                .setView(editText)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike dismiss(), cancel() goes through the fragment's onCancel, so the
                        // button reports the same way as the back key.
                        dialog.cancel();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs for the cancel button, the back key and a tap outside alike.
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}
