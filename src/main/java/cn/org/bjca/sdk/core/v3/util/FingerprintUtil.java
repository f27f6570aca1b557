/*
 * Runs a fingerprint check and reports the outcome through an IFingerprint listener. The listener
 * gets disable when no usable sensor exists or the prompt cannot start, and otherwise success,
 * failure with a code and message, or cancel. authenticate first calls isFingerprintAvailable. It
 * then uses the system BiometricPrompt on API 28 and up, and FingerprintDialog on API 23 to 27.
 */
package cn.org.bjca.sdk.core.v3.util;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Log;

import cn.org.bjca.sdk.core.inner.listener.IFingerprint;
import cn.org.bjca.sdk.core.v3.views.FingerprintDialog;

public class FingerprintUtil {

    public static void authenticate(Context context, final IFingerprint fingerprint) {
        // Below API 23 the availability check returns false, so disable is called here and the
        // inner version check further down is always true when reached.
        if (!isFingerprintAvailable(context)) {
            fingerprint.disable();
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            authenticateWithBiometricPrompt(context, fingerprint);
        } else {
            if(Build.VERSION.SDK_INT >= 23){
                new FingerprintDialog(context, fingerprint).show();
            }
        }
    }

    /**
     * Only API 23 to 27 is checked against FingerprintManager, which needs detected hardware and
     * at least one enrolled finger. API 28 and up returns true unchecked and leaves sensor
     * problems to the BiometricPrompt error callback or the exception handler.
     */
    private static boolean isFingerprintAvailable(Context context) {
        boolean result = true;
        if (android.os.Build.VERSION.SDK_INT < 28) {
            if(android.os.Build.VERSION.SDK_INT >= 23){
                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                result = fingerprintManager != null && fingerprintManager.isHardwareDetected();
                if (result) {
                    result = fingerprintManager.hasEnrolledFingerprints();
                }
            }else {
                result = false;
            }
        }
        return result;
    }

    private static void authenticateWithBiometricPrompt(Context context, final IFingerprint fingerprint) {
        // Button clicks and authentication callbacks are delivered on the main executor, so every
        // listener method here runs on the main thread.
        BiometricPrompt biometricPrompt = new BiometricPrompt.Builder(context)
                .setTitle("指纹验证")
                .setDescription("验证指纹后完成签名")
                .setNegativeButton("取消", context.getMainExecutor(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("", "Cancel button clicked");
                        fingerprint.cancel();
                    }
                })
                .build();

        // The signal is handed to authenticate so that cancelling it ends the prompt. Its listener
        // maps such a cancel to the same fingerprint.cancel as the negative button.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
                Log.e("", "Canceled");
                fingerprint.cancel();
            }
        });

        BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                fingerprint.failure(errorCode, errString.toString());
                Log.e("", "onAuthenticationError " + errString);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Log.e("", "onAuthenticationSucceeded " + result.toString());
                fingerprint.success();
            }

            @Override
            public void onAuthenticationFailed() {
                Log.e("", "onAuthenticationFailed ");
                fingerprint.failure(-1, "验证失败");
            }


        };
        // If the prompt cannot be started, the exception is logged and reported as disable, the
        // same outcome as an unavailable sensor.
        try {
            biometricPrompt.authenticate(cancellationSignal, context.getMainExecutor(), authenticationCallback);
        }catch (Exception e){
            Log.e("TAG", e.getMessage() );
            fingerprint.disable();
        }
    }

}
