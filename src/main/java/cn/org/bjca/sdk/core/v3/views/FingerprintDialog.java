/*
 * Runs a fingerprint authentication session inside a dialog and reports its outcome to an
 * IFingerprint callback. show() displays the dialog, which builds the views in onCreate, and then
 * starts authentication with a CancellationSignal. System callbacks route to success, to
 * onAuthError for failed or help events, or to onFingerprintFailure for errors. Counted failures
 * show a retry state with a shake animation until the third one becomes a failure report. The
 * callback is cleared after its first report, so one instance reports at most once, and dismiss()
 * cancels any running session and resets the attempt count.
 */
package cn.org.bjca.sdk.core.v3.views;

import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.bjca.sdk.core.inner.listener.IFingerprint;
import cn.org.bjca.sdk.core.utils.ResUtil;

public class FingerprintDialog extends Dialog {

    private ImageView fingerprintIcon;
    private Button cancelButton;
    private Button retryButton;
    private TextView titleView;
    private TextView contentView;

    private FingerprintManager fingerprintManager;

    /**
     * Number of counted failures before giving up; help events count the same as rejected fingers,
     * see onAuthError.
     */
    private final int maxAttempts = 3;
    private int failedAttempts = 0;
    /**
     * Cancelled and nulled by dismiss and the button handlers; startFingerprintAuth makes a new
     * one when it is null or already cancelled, so the dialog can be shown again.
     */
    private CancellationSignal cancellationSignal;
    private IFingerprint callback;


    private FingerprintDialog(Context context) {
        super(context);
        cancellationSignal = new CancellationSignal();
    }

    public FingerprintDialog(Context context, IFingerprint callback) {
        this(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResUtil.getLayoutId(getContext(), "ywx_fingerprint_dialog"));
        // Outside touches do not close the dialog, but cancelable is left on, so the back key
        // still closes it through dismiss, which stops the session without reporting to the
        // callback.
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    private <T extends View> T findViewByResName(String resName) {
        return findViewById(ResUtil.getId(getContext(), resName));
    }

    private void initViews() {
        fingerprintIcon = findViewByResName("ywx_id_fingerprint_iv_finger");
        cancelButton = findViewByResName("ywx_id_fingerprint_btn_cancel");
        retryButton = findViewByResName("ywx_id_fingerprint_btn_cancel_fingerprint");
        titleView = findViewByResName("ywx_id_fingerprint_tv_title");
        contentView = findViewByResName("ywx_id_fingerprint_tv_content");

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelClicked();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetryCancelClicked();
            }
        });

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        // The dialog is 80% of the display width, e.g. 864 px on a screen 1080 px wide.
        layoutParams.width = (int) (width * 0.8);
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        // super.show() must come first: on the first show it runs onCreate, which creates the
        // views that the retry path uses.
        super.show();
        startFingerprintAuth();
    }

    private void startFingerprintAuth() {
        // Below API 23 nothing is started, so the dialog stays open without any report until a
        // button closes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
            if (cancellationSignal == null || cancellationSignal.isCanceled()) {
                cancellationSignal = new CancellationSignal();
            }
            // No crypto object is passed, so a success only shows that an enrolled finger matched.
            fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    onFingerprintFailure(errMsgId, errString.toString());
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    // Help events are counted as failed attempts, just like rejected fingers.
                    onAuthError(helpMsgId, helpString.toString());
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);

                    if (callback != null) {
                        callback.success();
                        // Clearing the callback stops any later event of this session from
                        // reporting a second outcome.
                        callback = null;
                    }
                    FingerprintDialog.this.dismiss();
                    failedAttempts = 0;
                }

                @Override
                public void onAuthenticationFailed() {
                    onAuthError(-1, "failure");
                }
            }, null);
        }
    }


    private void onFingerprintFailure(int errorCode, String errorMsg) {
        if (callback != null) {
            callback.failure(errorCode, errorMsg);
            callback = null;
        }

        this.dismiss();
    }

    private void onAuthError(int errorCode, String errorMsg) {
        // Example: the first and second counted failures show the retry state; the third reaches
        // maxAttempts and reports failure with that event's code and message, e.g. -1 and
        // "failure" for a rejected finger.
        failedAttempts += 1;

        if (failedAttempts >= maxAttempts) {
            onFingerprintFailure(errorCode, errorMsg);
        } else {
            showRetry();
        }
    }

    @Override
    public void dismiss() {
        // Resetting here and nulling the signal means every exit path, including success and the
        // back key, stops the sensor session, and a later show() starts counting from zero.
        failedAttempts = 0;
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        super.dismiss();
    }

    private void onCancelClicked() {
        // The guard avoids reporting cancel when the session has already ended; dismiss runs
        // either way.
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
            if (callback != null) {
                callback.cancel();
                callback = null;
            }
            cancellationSignal = null;
            failedAttempts = 0;
        }

        this.dismiss();
    }

    private void onRetryCancelClicked() {
        // Acts the same as the cancel button: it stops the session and reports cancel instead of
        // restarting authentication.
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
            if (callback != null) {
                callback.cancel();
                callback = null;
            }
            cancellationSignal = null;
            failedAttempts = 0;
        }

        this.dismiss();
    }

    private void showRetry() {
        // The retry state shows the second button, changes the title and shakes; the session keeps
        // listening, so the user simply tries again.
        retryButton.setVisibility(View.VISIBLE);
        titleView.setText("再试一次");
        playShakeAnimation();
    }

    private void playShakeAnimation() {
        // The animation resource is looked up by name as an anim resource, so the name must
        // resolve to the animation resource.
        Animation animation = AnimationUtils.loadAnimation(getContext(), getContext().getResources().getIdentifier("ywx_fingerprint_animation", "anim", getContext().getPackageName()));
        titleView.startAnimation(animation);
        // The same Animation instance drives both the title and the icon.
        fingerprintIcon.startAnimation(animation);
    }


}
