/*
 * Shows a tip dialog from the mo_ywx_module_dialog_tip layout, with a title, a content text, a
 * confirm view and a close icon, and the user cannot dismiss it by touching outside or pressing
 * back. The constructor sets the layout and finds the views at once, so the chained setters can be
 * called right after construction and before show(). A tap on the confirm view runs the positive
 * listener, when one is set, and then dismisses the dialog.
 */
package cn.org.bjca.sdk.core.v3.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.bjca.sdk.core.utils.ResUtil;

/**
 * Desc: 统一格式提示框dialog
 */

public class CustomDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private TextView sureView;
    private ImageView closeView;

    private OnPositiveClickListener positiveListener;
    private OnCloseClickListener closeListener;


    public interface OnPositiveClickListener {
        void onClick();
    }

    public interface OnNegativeClickListener {
        void onClick();
    }

    public interface OnCloseClickListener {
        void onClick();
    }

    public CustomDialog(Context context) {
        super(context);
        // The layout and views are set in the constructor, not in onCreate, so setContentText and
        // setCloseVisibility find non-null views before the dialog is shown.
        this.setContentView(ResUtil.getLayoutId(getContext(), "mo_ywx_module_dialog_tip"));
        this.initViews();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
        titleView = findViewById(ResUtil.getId(getContext(), "ywx_id_dialog_tv_title"));
        contentView = findViewById(ResUtil.getId(getContext(), "ywx_id_dialog_tv_content"));
        sureView = findViewById(ResUtil.getId(getContext(), "ywx_id_dialog_tv_sure"));
        closeView = findViewById(ResUtil.getId(getContext(), "ywx_id_dialog_iv_close"));

        // Only the confirm view is registered with this click listener here.
        sureView.setOnClickListener(this);

        // With both switched off, the dialog ends only through dismiss calls such as the one in
        // onClick.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    public CustomDialog setContentText(String content) {
        contentView.setText(content);
        return this;
    }


    public CustomDialog setCloseVisibility(int visibility) {
        closeView.setVisibility(visibility);
        return this;
    }

    public CustomDialog setPositiveListener(OnPositiveClickListener listener) {
        positiveListener = listener;
        return this;
    }


    @Override
    public void onClick(View v) {
        // Views are told apart by id; when no positive listener is set, a confirm tap leaves the
        // dialog open.
        if (v.getId() == sureView.getId()) {
            if (positiveListener != null) {
                positiveListener.onClick();
                this.dismiss();
            }
        } else if (v.getId() == closeView.getId()) {
            if (positiveListener != null) {
                closeListener.onClick();
                this.dismiss();
            }
        }
    }


}
