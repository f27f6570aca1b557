/*
 * Builds and shows a MaterialDialog from the zjjkpop layout, filling a content text and two button
 * labels given at construction.
 */
package com.ak.commonlibrary.utils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.R;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * 展示内容和两个按钮的Dialog
 */

public class ZJJKDialog {
    /**
     * Values are kept from the constructor and read only when show() runs, so one instance can be
     * shown again with the same text.
     */
    Context context;
    String text;
    String close;
    String queding;

    public ZJJKDialog(Context context, String text, String close, String queding) {
        this.context = context;
        this.text = text;
        this.close = close;
        this.queding = queding;
    }


    /**
     * Every call inflates a fresh view and creates a new dialog, so repeated calls stack separate
     * dialogs.
     */
    public void show() {
        MaterialDialog mMaterialDialog = new MaterialDialog(context);
        View selectPhoneView = View.inflate(context, R.layout.zjjkpop, null);
        TextView mZJJKPop_onneirong = (TextView) selectPhoneView.findViewById(R.id.content);
        TextView mZJJKPop_onclose = (TextView) selectPhoneView.findViewById(R.id.close);
        TextView mZJJKPop_onqueding = (TextView) selectPhoneView.findViewById(R.id.queding);
        mZJJKPop_onneirong.setText(text);
        // LinkMovementMethod makes link spans in the content clickable, and the transparent
        // highlight hides the pressed-link color.
        mZJJKPop_onneirong.setMovementMethod(LinkMovementMethod.getInstance());
        mZJJKPop_onneirong.setHighlightColor(Color.TRANSPARENT);
        mZJJKPop_onclose.setText(close);
        mZJJKPop_onqueding.setText(queding);
        mZJJKPop_onclose.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mZJJKPop_onqueding.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mZJJKPop_onclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The confirm button dismisses the dialog it was created with.
        mZJJKPop_onqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
            }
        });

        // A transparent dialog background lets the inflated layout's own background show.
        mMaterialDialog.setBackgroundResource(R.color.transparent);
        mMaterialDialog.show();
        // Called after show(); from then on, touches outside the dialog do not close it.
        mMaterialDialog.setCanceledOnTouchOutside(false);

    }

}
