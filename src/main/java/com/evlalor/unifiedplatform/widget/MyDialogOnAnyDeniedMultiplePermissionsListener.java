/*
 * Dexter listener for several permissions that shows a one-button AlertDialog when any requested
 * permission is refused. Instances come only from the nested Builder, which collects the context,
 * title, message and button text and passes them to the private constructor. The dialog texts are
 * fixed once the listener is built.
 */
package com.evlalor.unifiedplatform.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * 申请多个权限时，只要有一个被拒绝就弹出提示对话框
 */
public class MyDialogOnAnyDeniedMultiplePermissionsListener implements MultiplePermissionsListener {

    private final Context context;
    private final String title;
    private final String message;
    private final String positiveButtonText;

    private MyDialogOnAnyDeniedMultiplePermissionsListener(Context context, String title, String message, String positiveButtonText) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A single denial, including one the user set to never ask again, shows the dialog; when
        // all are granted nothing happens.
        if (!report.areAllPermissionsGranted()) {
            showDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request goes on without any explanation, so the system prompt appears again straight
        // away.
        token.continuePermissionRequest();
    }

    private void showDialog() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button only closes the dialog; the permissions are not asked for
                        // again.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 构建对话框的内容
     */
    public static class Builder {
        private final Context context;
        /**
         * Fields that are never set stay null and are handed to the dialog as they are.
         */
        private String title;
        private String message;
        private String buttonText;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder withContext(Context context) {
            return new Builder(context);
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder withButtonText(int resId) {
            // The text is looked up from the context at call time; whichever withButtonText call
            // comes last wins.
            this.buttonText = context.getString(resId);
            return this;
        }

        public MyDialogOnAnyDeniedMultiplePermissionsListener build() {
            return new MyDialogOnAnyDeniedMultiplePermissionsListener(context, title, message, buttonText);
        }
    }
}
