/*
 * Shows a fingerprint-check popup centred over an Activity, built and displayed by the nested
 * Builder's create(). create() loads the layout from LayoutUtil, binds title, tip, image and
 * cancel button, and returns the dialog already showing. Closing reports to the caller's Handler
 * with message code 2115. The cancel button and any other dismissal both cancel and clear
 * BiometricUtil.signal before posting. The static isBackPress flag lets only one of those paths
 * post per close.
 */
package cn.org.bjca.signet.component.core.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.BiometricUtil;
import cn.org.bjca.signet.component.core.utils.LayoutUtil;

import java.io.IOException;

public class FingerCheckDialog extends PopupWindow implements CoreConstsInterface.ParamConst {

    public FingerCheckDialog(Context context) {
        super(context);
    }

    /**
     * Static, so every dialog shares it. create() sets it true; the cancel button sets it false
     * before dismissing, so onDismiss skips its branch.
     */
    public static boolean isBackPress = true;

    @SuppressLint("NewApi")
    public static class Builder {
        private TextView txvTitle;
        private TextView txvTip;
        private Button btnCancel;
        private ImageView fingerImg;
        private Context mContext;
        private Drawable fingerDrawable;
        private String title;
        private String tip;
        private Handler mainHandler;

        /**
         * mHandler receives message 2115 when the dialog closes.
         */
        public Builder(Context context, Handler mHandler) {
            this.mContext = context;
            this.mainHandler = mHandler;
        }

        /**
         * Call only after create(), which assigns txvTitle; before that it is null. The same holds
         * for txvTip and fingerImg in the other setters.
         */
        public Builder  setTitle(String title) {
            this.title = title;
            txvTitle.setText(title);
            return this;
        }


        public Builder  setTip(String tip) {
            this.tip = tip;
            txvTip.setText(tip);
            return this;
        }

        @SuppressLint("NewApi")
        public Builder  setFingerDrawable(Drawable fingerDrawable) {
            this.fingerDrawable = fingerDrawable;
            fingerImg.setBackground(this.fingerDrawable);
            return this;
        }

        /**
         * Shows the popup before returning it. mContext must be an Activity, because its window's
         * decor view anchors the popup.
         */
        public FingerCheckDialog create() {
            final FingerCheckDialog fingerDialog = new FingerCheckDialog(mContext);
            isBackPress = true;

            final View dlgLayout = LayoutUtil.getFingerDlgLayout(mContext);

            fingerDialog.setContentView(dlgLayout);
            fingerDialog.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Taken for any dismissal other than the cancel button, such as the back key.
                    if (isBackPress) {
                        if (BiometricUtil.signal != null) {
                            BiometricUtil.signal.cancel();
                        }
                        BiometricUtil.signal = null;
                        Message message = Message.obtain();
                        message.what = 2115;
                        mainHandler.sendMessage(message);
                    }
                }
            });
            // Being focusable lets the popup receive key events, so the back key dismisses it.
            fingerDialog.setFocusable(true);

            // Consume touches that fall outside the dialog layout
            fingerDialog.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Coordinates are relative to the popup, so a negative value or one past the
                    // layout size means outside. In-bounds touches return false and reach the
                    // buttons.
                    if (event.getY() < 0 || event.getY() > dlgLayout.getHeight()) {
                        return true;
                    }

                    if (event.getX() < 0 || event.getX() > dlgLayout.getWidth()) {
                        return true;
                    }
                    return false;
                }
            });

            AssetManager assetManager = mContext.getAssets();
            try {
                assetManager.open("MsspClient/icons/btn_back.png");
            } catch (IOException e) {

            }
            Drawable.createFromStream(null, null);
            fingerDialog.setBackgroundDrawable(null);

            // The decor view only supplies the window token; Gravity.CENTER with zero offsets
            // places the popup in the middle of the screen.
            fingerDialog.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            fingerDialog.showAsDropDown(dlgLayout);
            WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int heightPix = mWindowManager.getDefaultDisplay().getHeight();
            int widthPix = mWindowManager.getDefaultDisplay().getWidth();

            if(heightPix > widthPix){

            }

            // These numeric IDs must match the views in the LayoutUtil layout. If one does not
            // match, findViewById returns null and the following call throws.
            txvTitle = (TextView) dlgLayout.findViewById(1610612737);
            txvTitle.setText(title);

            txvTip = (TextView) dlgLayout.findViewById(1610612740);
            txvTip.setText(tip);

            btnCancel = (Button) dlgLayout.findViewById(1610612741);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared before dismiss so onDismiss does nothing, leaving this handler to
                    // cancel the signal and post 2115 exactly once.
                    isBackPress = false;
                    if(BiometricUtil.signal != null){
                        BiometricUtil.signal.cancel();
                    }
                    BiometricUtil.signal = null;
                    fingerDialog.dismiss();
                    Message message = Message.obtain();
                    message.what = 2115;
                    mainHandler.sendMessage(message);
                }
            });

            fingerImg = (ImageView) dlgLayout.findViewById(1610612738);
            fingerImg.setBackground(fingerDrawable);
            return fingerDialog;

        }

    }
}
