/*
 * Unlocks a per-user secret with a fingerprint, using BiometricPrompt on API 28 and up or
 * FingerprintManager on older paths. Each call loads an AES key from AndroidKeyStore, and REQ_CODE
 * from the shared resultMap decides the mode. Code 1032 only blanks the stored IV and ciphertext
 * and posts 2022 without prompting. Any other code sets up a CBC decrypt cipher from the stored
 * Base64 IV and ties it to the authentication. On success it decrypts the stored ciphertext and
 * posts the text with 2119. A cancel or other error posts 2115, lockout or no enrolled
 * fingerprints opens DialogUtil.showSafeKeyBoard, and exceptions go through
 * AndroidUtil.handleException, which posts 2110.
 */
package cn.org.bjca.signet.component.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.view.FingerCheckDialog;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class BiometricUtil {
    /**
     * Created lazily and then reused by both methods and every later call. It is public, so other
     * code can cancel the pending authentication through it.
     */
    public static CancellationSignal signal = null;

    @RequiresApi(api = 28)
    public static void biometric(final Context context, Handler mainHandler, String userId) {
        // The cancel button runs on the main executor and reports 2115 to the caller's handler,
        // the same code used for non-lockout errors.
        BiometricPrompt biometricPrompt = new BiometricPrompt.Builder(context)
                .setTitle("验证指纹")
                .setDescription("使用指纹来验证身份")
                .setNegativeButton("取消", context.getMainExecutor(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndroidUtil.sendMessage(2115, null, mainHandler);
                    }
                }).build();
        if (signal == null) {
            signal = new CancellationSignal();
        }
        // Runs before the try block, so a missing or non-numeric REQ_CODE throws
        // NumberFormatException to the caller instead of being reported through the handler.
        int reqCode = Integer.parseInt(String.valueOf(SignetResultFactory.resultMap.get("REQ_CODE")));
        try {
            KeyStore KStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded, with null parameters, before getKey can
            // be called.
            KStore.load(null);
            // fall back to the key stored without the user suffix
            SecretKey secretKey = (SecretKey) KStore.getKey("mytestkey" + userId, null);
            if (secretKey == null){
                secretKey = (SecretKey) KStore.getKey("mytestkey", null);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            if (reqCode == 1032) {
                // In this mode the stored IV and ciphertext are blanked and 2022 is posted. If
                // blanking fails, 2110 is posted first and 2022 still follows.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                try {
                    CoreDataBaseDao.getDaoInstance(context).updateInfo(userId, "_FINGER_IV", "");
                    CoreDataBaseDao.getDaoInstance(context).updateInfo(userId, "_FINGER_ENC_RESULT", "");
                } catch (SignetApiException ex) {
                    AndroidUtil.handleException(ex, mainHandler);
                }
                AndroidUtil.sendMessage(2022, null, mainHandler);
            } else {
                // CBC decryption needs the same IV used at encryption, which is kept
                // Base64-encoded under _FINGER_IV for this user.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(StringUtil.base64Decode(CoreDataBaseDao.getDaoInstance(context).getInfo(userId, "_FINGER_IV"))));
                // Wrapping the cipher binds it to this authentication, and the callback's doFinal
                // uses the same cipher instance.
                BiometricPrompt.CryptoObject fpCryptoObject = new BiometricPrompt.CryptoObject(cipher);
                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                // Falls back to the safe keyboard only when the service exists and reports no
                // enrolled fingerprints. A null service still shows the prompt.
                if (fingerprintManager != null && !fingerprintManager.hasEnrolledFingerprints()) {
                    DialogUtil.showSafeKeyBoard(context, mainHandler);
                } else {
                    biometricPrompt.authenticate(fpCryptoObject, signal, context.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            // Lockout offers the keyboard instead, and every other error,
                            // including user cancel, posts 2115.
                            if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT) {
                                DialogUtil.showSafeKeyBoard(context, mainHandler);
                            } else {
                                AndroidUtil.sendMessage(2115, null, mainHandler);
                            }
                        }

                        @Override
                        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

                            Toast.makeText(context, helpString, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                            byte[] decrypt = null;
                            try {
                                // The stored ciphertext is Base64 under _FINGER_ENC_RESULT, and
                                // the plaintext bytes become a String in the platform default
                                // charset.
                                decrypt = cipher.doFinal(StringUtil.base64Decode(CoreDataBaseDao.getDaoInstance(context).getInfo(userId, "_FINGER_ENC_RESULT")));
                            } catch (Exception e) {
                                // Returns after reporting, so 2119 is posted only when decryption
                                // produced bytes.
                                AndroidUtil.handleException(new SignetApiException(e.getMessage()), mainHandler);
                                return;
                            }
                            AndroidUtil.sendMessage(2119, new String(decrypt), mainHandler);
                        }

                        // A single unrecognised finger is ignored, and the prompt keeps listening
                        // until success, error or cancel.
                        @Override
                        public void onAuthenticationFailed() {
                        }
                    });
                }
            }
        } catch (Exception ex) {
            // Covers key store, cipher and database failures in the setup, reporting them as 2110
            // with the exception message.
            AndroidUtil.handleException(new SignetApiException(ex.getMessage()), mainHandler);
        }
    }

    @SuppressLint("NewApi")
    public static void fingerprint(final Context context, final Handler mainHandler, String userId) {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (signal == null) {
            signal = new CancellationSignal();
        }
        int reqCode = Integer.parseInt(String.valueOf(SignetResultFactory.resultMap.get("REQ_CODE")));
        try {
            KeyStore KStore = KeyStore.getInstance("AndroidKeyStore");
            KStore.load(null);
            // fall back to the key stored without the user suffix
            SecretKey secretKey = (SecretKey) KStore.getKey("mytestkey" + userId, null);
            if (secretKey == null){
                secretKey = (SecretKey) KStore.getKey("mytestkey", null);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            if (reqCode == 1032) {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                try {
                    CoreDataBaseDao.getDaoInstance(context).updateInfo(userId, "_FINGER_IV", "");
                    CoreDataBaseDao.getDaoInstance(context).updateInfo(userId, "_FINGER_ENC_RESULT", "");
                } catch (SignetApiException ex) {
                    AndroidUtil.handleException(ex, mainHandler);
                }

                AndroidUtil.sendMessage(2022, null, mainHandler);
            } else {
                // Uses the same IV and key lookup as the biometric path, so data prepared for one
                // can be opened by the other.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(StringUtil.base64Decode(CoreDataBaseDao.getDaoInstance(context).getInfo(userId, "_FINGER_IV"))));
                FingerprintManager.CryptoObject fpCryptoObject = new FingerprintManager.CryptoObject(cipher);
                if (reqCode == 1032) {
                    try {
                        CoreDataBaseDao.getDaoInstance(context).updateInfo(userId, "_FINGER_IV", "");
                        CoreDataBaseDao.getDaoInstance(context).updateInfo(userId, "_FINGER_ENC_RESULT", "");
                    } catch (SignetApiException ex) {
                        AndroidUtil.handleException(ex, mainHandler);
                    }
                    AndroidUtil.sendMessage(2022, null, mainHandler);
                } else {

                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                        DialogUtil.showSafeKeyBoard(context, mainHandler);
                    } else {
                        // The dialog is created from the builder before it is shown, so the local
                        // handler below can dismiss that same instance.
                        FingerCheckDialog.Builder builder = new FingerCheckDialog.Builder(context, mainHandler);
                        final FingerCheckDialog fingerCheckDialog = builder.create();
                        DialogUtil.showFingerCheckDlg(context, builder);
                        // Uses the no-argument Handler, bound to the calling thread's Looper. Its
                        // codes drive the dialog: 0 shows the failure dialog, 1 dismisses it, and
                        // -1 dismisses it and opens the safe keyboard. isBackPress is cleared
                        // before each dismiss.
                        final Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                switch (msg.what) {
                                    case 0:
                                        DialogUtil.showFingerCheckFailDlg(context, builder);
                                        break;
                                    case 1:
                                        FingerCheckDialog.isBackPress = false;
                                        fingerCheckDialog.dismiss();
                                        break;
                                    case -1:
                                        FingerCheckDialog.isBackPress = false;
                                        fingerCheckDialog.dismiss();
                                        DialogUtil.showSafeKeyBoard(context, mainHandler);
                                        break;
                                }
                            }
                        };

                        // Passing the local handler makes the callbacks below run on its thread,
                        // so they can touch the dialog directly or post 0, 1 or -1 to it.
                        fingerprintManager.authenticate(fpCryptoObject, signal, 0, new FingerprintManager.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationError(int errorCode, CharSequence errString) {
                                // Lockout is passed to the handler as -1 to switch to the
                                // keyboard. Other errors close the dialog here and post 2115.
                                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                                    Message msg = new Message();
                                    msg.what = -1;
                                    handler.sendMessage(msg);
                                } else {
                                    FingerCheckDialog.isBackPress = false;
                                    fingerCheckDialog.dismiss();
                                    AndroidUtil.sendMessage(2115, null, mainHandler);
                                }
                            }

                            @Override
                            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

                                Toast.makeText(context, helpString, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                                // The dialog is dismissed before decryption, so it closes even
                                // when doFinal then fails and 2110 is reported.
                                Message msg = new Message();
                                msg.what = 1;
                                handler.sendMessage(msg);

                                byte[] decrypt = null;
                                try {
                                    decrypt = cipher.doFinal(StringUtil.base64Decode(CoreDataBaseDao.getDaoInstance(context).getInfo(userId, "_FINGER_ENC_RESULT")));
                                } catch (Exception e) {
                                    AndroidUtil.handleException(new SignetApiException(e.getMessage()), mainHandler);
                                    return;
                                }

                                AndroidUtil.sendMessage(2119, new String(decrypt), mainHandler);
                            }

                            @Override
                            public void onAuthenticationFailed() {

                                // Each rejected finger shows the failure dialog through code 0,
                                // while the sensor keeps listening for another attempt.
                                Message msg = new Message();
                                msg.what = 0;
                                handler.sendMessage(msg);
                            }
                        }, handler);
                    }
                }
            }
        } catch (Exception ex) {
            // Any setup failure in this method, from the key store, cipher or database, is
            // reported as 2110 through the caller's handler.
            AndroidUtil.handleException(new SignetApiException(ex.getMessage()), mainHandler);
        }

    }

}
