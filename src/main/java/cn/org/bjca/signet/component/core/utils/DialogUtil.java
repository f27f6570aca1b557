/*
 * Builds and shows the component's modal UI: a progress spinner, fingerprint prompt settings, tip
 * and two-button popups, a privacy protocol page and a custom on-screen password keyboard. State
 * lives in static fields (the tip popup, the select popup, the keyboard popup, the progress dialog
 * and the inputFinish flag). The show methods assign these fields and the close methods dismiss
 * them and set them to null. Results reach the caller as messages posted to a Handler through
 * AndroidUtil.sendMessage: code 2119 carries a password or stored PIN, and code 2115 is sent when
 * a tip or keyboard is dismissed while inputFinish is false. Every show method casts the Context
 * to Activity, so callers must pass an Activity.
 */
package cn.org.bjca.signet.component.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.keyboard.KeyBoardConsts;
import cn.org.bjca.signet.component.core.view.FingerCheckDialog;

import java.io.IOException;
import java.io.InputStream;

/**
 * 对话框工具类
 */
public class DialogUtil implements CoreConstsInterface.ParamConst{

    /**
     * The shared tip popup, used by showTipMsg and showPrivacyTipMsg; getTipWindow reuses it while
     * it is showing, and closeTipWindow dismisses it and clears it.
     */
    private static PopupWindow tipWindow = null;
    /**
     * The shared two-button popup, written by both showPrivacySelectMsg and
     * showPrivacyProtocolTip; it stays cached until closeSelectWindow clears it.
     */
    private static PopupWindow selectWindow = null;
    /**
     * Cleared when a tip or keyboard opens and set true by a button that has already delivered its
     * result; the dismiss listeners read it to decide whether to send 2115.
     */
    public static boolean inputFinish = false;
    /**
     * Replaced by a new popup on each showSafeKeyBoard call; it is public so closeKeyBoard and
     * outside code can dismiss it.
     */
    public static PopupWindow keyBoardWindow = null;

    /**
     * Holds at most one spinner: showProcessDialog creates one only while this is null, and
     * closeProcessDialog sets it back to null.
     */
    public static ProgressDialog progressDialog = null;

    /**
     * 显示指纹验证窗口
     */
    public static void showFingerCheckDlg(Context context, FingerCheckDialog.Builder builder) {
        // The method fills the builder with a title, a tip and an icon but does not show anything
        // itself; showing the dialog is left to the caller.
        builder.setTitle("验证指纹");
        builder.setTip("使用指纹来验证身份");
        AssetManager am = context.getAssets();
        InputStream is = null;
        // If the asset cannot be opened, the exception is swallowed and is stays null before it is
        // handed to createFromStream.
        try {
            is = am.open("MsspClient/icons/finger_check.png");
        } catch (Exception e) {
        }

        Drawable drawable = Drawable.createFromStream(is, "");
        builder.setFingerDrawable(drawable);
    }

    /**
     * 显示指纹验证失败窗口
     */
    public static void showFingerCheckFailDlg(Context context, FingerCheckDialog.Builder builder) {
        // Same steps as showFingerCheckDlg, with the failure texts and the failure icon asset.
        builder.setTitle("验证失败");
        builder.setTip("验证失败,请重试");
        AssetManager am = context.getAssets();
        InputStream is = null;
        try {
            is = am.open("MsspClient/icons/finger_fail.png");
        } catch (Exception e) {
        }

        Drawable drawable = Drawable.createFromStream(is, "");
        builder.setFingerDrawable(drawable);
    }

    /**
     * Shows a non-cancelable spinner unless the last result map holds REQ_CODE 1079.
     */
    public static void showProcessDialog(final Context context) {

        // A null resultMap means the spinner is shown; otherwise REQ_CODE is read through
        // String.valueOf, so a missing key becomes "null" and parseInt throws
        // NumberFormatException.
        if (SignetResultFactory.resultMap == null
                || Integer.parseInt(String.valueOf(SignetResultFactory.resultMap.get("REQ_CODE"))) != 1079){
            // Skips a finishing Activity, because a dialog cannot be attached to a window that is
            // being torn down.
            if(!((Activity)context).isFinishing()) {
                // A second call while a spinner exists does nothing, so spinners never stack; the
                // old one must be closed before a new one appears.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("请稍候...");
                    // Back presses cannot close the spinner; closeProcessDialog is what removes
                    // it.
                    progressDialog.setCancelable(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                }
            }
        }
    }

    /**
     * dismiss can throw, for example IllegalArgumentException when the dialog's window is no
     * longer attached; both catches swallow the error, and finally resets the field so the next
     * showProcessDialog builds a fresh dialog.
     */
    public static void closeProcessDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
        } finally {
            progressDialog = null;
        }
    }


    /**
     * Shared show step for every popup: it installs an outside-touch handler and places the popup
     * on the Activity's decor view, at the bottom for the keyboard and centered otherwise.
     */
    private static void initPopupWindow(final PopupWindow popupWindow, View view, final Context context, boolean isKeyboard) {
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An outside touch tears down the popup, the keyboard and the host Activity
                // together, so the whole screen closes.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    DialogUtil.closeKeyBoard();
                    ((Activity)context).finish();
                    return true;
                }
                return false;
            }

        });
        popupWindow.update();
        // The anchor view's position in its window supplies the vertical offset passed to
        // showAtLocation.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (isKeyboard) {
            // On API 24 and later the keyboard is lifted by the view's top plus its height; for
            // example, top 100 and height 400 give an offset of 500 from the bottom edge. Older
            // versions use 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                popupWindow.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.BOTTOM, 0, location[1] + view.getHeight());
            } else {
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        } else{
            // Non-keyboard popups are centered and still receive the same top-plus-height offset.
            popupWindow.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.CENTER, 0, location[1] + view.getHeight());
        }
    }

    /**
     * NewApi is suppressed because the P branch calls APIs that need API 28; the SDK check keeps
     * older devices on the fingerprint path.
     */
    @SuppressLint("NewApi")
    public static void showFingerBoard(final Context context, final Handler mainHandler, final String mode) {
        // The mode string and the handler pass unchanged to whichever BiometricUtil path matches
        // the running SDK.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
            BiometricUtil.biometric(context, mainHandler, mode);
        }
        else{
            BiometricUtil.fingerprint(context, mainHandler, mode);
        }
    }

    /**
     * Wires ten digit keys whose ids follow R.id.btn0000 in sequence and returns them in index
     * order. Releasing a key appends its digit, looked up by view id in fullBoardNumMap, to the
     * shared inputBuffer.
     */
    private static Button[] initSafeNumberButton(final View view, final EditText edtInput, final StringBuffer inputBuffer) {
        final Button[] numButton = new Button[10];
        for (int index = 0; index < numButton.length; index++) {
            // Relies on the ten digit ids being consecutive integers: index 3 resolves to btn0000
            // + 3.
            final Button button = view.findViewById(R.id.btn0000 + index);
            // Each key gets its own drawable, so recoloring one key leaves the others untouched.
            final GradientDrawable numbtnDrawable = new GradientDrawable();

            button.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The listener returns true for every event, which consumes the touch; the
                    // digit is therefore entered on ACTION_UP, not through a click listener.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            numbtnDrawable.setColor(KeyBoardConsts.btndownColor);
                            numbtnDrawable.setCornerRadius(15);
                            numbtnDrawable.setStroke(1, Color.parseColor("#D2D2D2"));
                            button.setBackground(numbtnDrawable);
                            break;

                        case MotionEvent.ACTION_UP:
                            numbtnDrawable.setColor(Color.WHITE);
                            numbtnDrawable.setCornerRadius(15);
                            numbtnDrawable.setStroke(1, Color.parseColor("#D2D2D2"));
                            button.setBackground(numbtnDrawable);
                            edtInput.setTextSize(15);

                            // Caps the buffer at 12 characters: a key pressed at length 11 is
                            // accepted, and at length 12 it is ignored.
                            if (inputBuffer.length() < 12) {
                                char number = KeyBoardConsts.fullBoardNumMap.get(v.getId());
                                inputBuffer.append(number);
                                // In visible mode the whole buffer is echoed; in hidden mode one
                                // dot is appended to the current text. For example, a field
                                // showing "●●" becomes "●●●" after a third key, so the dot count
                                // tracks the buffer length.
                                if (KeyBoardConsts.isShowPassword) {
                                    edtInput.setText(inputBuffer);
                                } else {
                                    edtInput.setText(edtInput.getText() + "●");
                                }
                            }

                            break;
                    }
                    return true;
                }
            });

            numButton[index] = button;
        }
        return numButton;
    }

    /**
     * Wires 26 letter keys whose ids follow R.id.btn0010 in sequence, using the same press colors
     * and 12-character cap as the digit keys; the letter comes from characterMap by view id.
     */
    private static Button[] initSafeCharacterButton(final View view, final EditText edtInput, final StringBuffer inputBuffer) {
        final Button[] characterButton = new Button[26];
        for (int index = 0; index < characterButton.length; index++) {
            final GradientDrawable charbtnDrawable = new GradientDrawable();
            final Button button = view.findViewById(R.id.btn0010 + index);
            // Turning off all-caps lets the button labels show the case that shiftButton sets.
            button.setAllCaps(false);
            button.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            charbtnDrawable.setColor(KeyBoardConsts.btndownColor);
                            charbtnDrawable.setCornerRadius(15);
                            charbtnDrawable.setStroke(1, Color.parseColor("#D2D2D2"));
                            button.setBackground(charbtnDrawable);
                            break;

                        case MotionEvent.ACTION_UP:
                            edtInput.setTextSize(15);
                            charbtnDrawable.setColor(Color.WHITE);
                            charbtnDrawable.setCornerRadius(15);
                            charbtnDrawable.setStroke(1, Color.parseColor("#D2D2D2"));
                            button.setBackground(charbtnDrawable);
                            // KeyBoardConsts.isUpper is read at release time, so a letter is
                            // upper-cased with Character.toUpperCase when shift is on; the next
                            // block handles the lower branch, and only one of the two runs.
                            if (KeyBoardConsts.isUpper && inputBuffer.length() < 12) {
                                char character = Character.toUpperCase(KeyBoardConsts.characterMap.get(v.getId()));
                                inputBuffer.append(character);
                                if (KeyBoardConsts.isShowPassword) {
                                    edtInput.setText(inputBuffer);
                                } else {
                                    edtInput.setText(edtInput.getText() + "●");
                                }
                            }
                            if (!KeyBoardConsts.isUpper && inputBuffer.length() < 12) {
                                char character = KeyBoardConsts.characterMap.get(v.getId());
                                inputBuffer.append(character);
                                if (KeyBoardConsts.isShowPassword) {
                                    edtInput.setText(inputBuffer);
                                } else {
                                    edtInput.setText(edtInput.getText() + "●");
                                }
                            }
                            break;
                    }
                    return true;
                }
            });

            characterButton[index] = button;
        }
        return characterButton;
    }

    /**
     * Styles the confirm key as active (blue text on a gray-blue background) and makes it
     * clickable; disableConfirmButton is the grayed, non-clickable counterpart.
     */
    private static void evokeConfirmButton(View view) {
        Button confirmButton = view.findViewById(R.id.safe_keyboard_confirm);
        GradientDrawable numbtnDrawable = LayoutUtil.getBaseGradientDrawable();
        numbtnDrawable.setColor(Color.parseColor("#D1D6D7"));
        confirmButton.setTextColor(Color.parseColor("#5D9ADF"));
        confirmButton.setBackground(numbtnDrawable);
        confirmButton.setClickable(true);
    }

    private static void disableConfirmButton(View view) {
        Button confirmButton = view.findViewById(R.id.safe_keyboard_confirm);
        GradientDrawable numbtnDrawable = LayoutUtil.getBaseGradientDrawable();
        numbtnDrawable.setColor(Color.parseColor("#E3E7E9"));
        confirmButton.setTextColor(Color.parseColor("#A1A1A1"));
        confirmButton.setBackground(numbtnDrawable);
        confirmButton.setClickable(false);
    }

    /**
     * Relabels every letter key from characterMap by its id, upper-cased when isUpper is true. All
     * keys share one white drawable, which clears any leftover press color.
     */
    private static void shiftButton(Button[] characterButton, boolean isUpper) {
        GradientDrawable charbtnDrawable = LayoutUtil.getBaseGradientDrawable();
        charbtnDrawable.setColor(Color.WHITE);
        for (int index = 0; index < characterButton.length; index++) {
            characterButton[index].setBackground(charbtnDrawable);
            if (isUpper) {
                characterButton[index].setText(String.valueOf(Character.toUpperCase(KeyBoardConsts.characterMap.get(characterButton[index].getId()))));
            } else {
                characterButton[index].setText(String.valueOf(KeyBoardConsts.characterMap.get(characterButton[index].getId())));
            }
        }
    }

    /**
     * Shows the tip popup. TYPE_TIP shows msg with a close label; any other type prefixes a line
     * asking the user to confirm the operation and, on its button, sends the stored PIN as 2119.
     */
    public static void showTipMsg(final Context context, String msg, final Handler mainHandler, TipDialogType type) {
        final View tipWinLayout = LayoutUtil.getTipWindowLayout(context);
        // The layout is inflated before this check, but nothing is shown for a finishing Activity.
        if (((Activity) context).isFinishing()){
            return;
        }
        // Reset so that a dismiss not caused by a button reports 2115.
        inputFinish = false;
        tipWindow = getTipWindow(tipWinLayout);
        tipWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches whose coordinates fall outside the layout's bounds are consumed and go
                // no further; touches inside pass through to the popup.
                if (event.getY() < 0 || event.getY() > tipWinLayout.getHeight() || event.getX() < 0 || event.getX() > tipWinLayout.getWidth()) {
                    return true;
                }

                return false;
            }
        });
        // On any dismiss, the window alpha is restored on the UI thread, and 2115 is sent unless a
        // button already set inputFinish.
        tipWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        setBackgroundAlpha(context, 1.0f);
                    }
                });
                if (!inputFinish) {
                    AndroidUtil.sendMessage(2115, null, mainHandler);
                }
            }
        });
        initPopupWindow(tipWindow, tipWinLayout, context,false);
        TextView tvTitle = tipWinLayout.findViewById(R.id.tv_title);
        tvTitle.setText("提示");
        TextView tvMsg = tipWinLayout.findViewById(R.id.tv_msg);
        String msgContent = "";
        if (type == TipDialogType.TYPE_TIP) {
            msgContent = msg;
        } else {
            msgContent = "请确认为本人操作\n" + msg;
        }
        tvMsg.setText(msgContent);
        TextView tvClose = tipWinLayout.findViewById(R.id.tv_close);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon sends 2115 itself, so inputFinish is set first to keep the
                // dismiss listener from sending 2115 again.
                inputFinish = true;
                closeTipWindow();
                AndroidUtil.sendMessage(2115, null, mainHandler);
            }
        });

        Button btnClose = tipWinLayout.findViewById(R.id.btn_close);
        if (type == TipDialogType.TYPE_TIP) {
            btnClose.setText("关闭");
        } else {
            btnClose.setText("确认");
        }
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before closeTipWindow so the dismiss listener that closeTipWindow triggers
                // sees it and does not send 2115; with TYPE_TIP this button therefore sends no
                // message at all.
                inputFinish = true;
                closeTipWindow();
                // For the confirm type, the current serial id is read from shared storage, its
                // stored "_RANDOM_PIN" is fetched from the database and sent as 2119; a
                // SignetApiException is routed to the handler through handleException.
                if (type == TipDialogType.TYPE_CONFIRM) {
                    try {
                        CoreDataBaseDao storeInfo = CoreDataBaseDao.getDaoInstance(context);
                        String serialID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
                        AndroidUtil.sendMessage(2119, storeInfo.getInfo(serialID, "_RANDOM_PIN"), mainHandler);
                    } catch (SignetApiException e) {
                        AndroidUtil.handleException(e, mainHandler);
                    }
                }
            }
        });
    }

    /**
     * Shows the tip popup with a caller-supplied title, text, button label and listener, using
     * larger bold title styling. No dismiss listener is set here, so no handler messages come from
     * this method.
     */
    public static void showPrivacyTipMsg(final Context context, String title, String msg, String buttonText, View.OnClickListener listener) {
        final View tipWinLayout = LayoutUtil.getTipWindowLayout(context);
        if (((Activity) context).isFinishing()){
            return;
        }
        inputFinish = false;
        tipWindow = getTipWindow(tipWinLayout);
        tipWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() < 0 || event.getY() > tipWinLayout.getHeight() || event.getX() < 0 || event.getX() > tipWinLayout.getWidth()) {
                    return true;
                }

                return false;
            }
        });
        // These flags are set before initPopupWindow shows the popup, since PopupWindow applies
        // them when it is shown: touches inside are accepted, focus is not taken and outside
        // touches are not delivered.
        tipWindow.setTouchable(true);
        tipWindow.setFocusable(false);
        tipWindow.setOutsideTouchable(false);
        initPopupWindow(tipWindow, tipWinLayout, context,false);
        TextView tvTitle = tipWinLayout.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TextView tvMsg = tipWinLayout.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        Button btnClose = tipWinLayout.findViewById(R.id.btn_close);
        btnClose.setText(buttonText);
        btnClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        btnClose.setTextColor(Color.parseColor("#5596DF"));
        // Nothing in this method dismisses the popup; the passed listener is the button's only
        // action.
        btnClose.setOnClickListener(listener);
    }

    /**
     * Shows the shared select popup with a title, a message and two buttons whose labels and
     * listeners come from the caller; closeSelectWindow removes it.
     */
    public static void showPrivacySelectMsg(final Context context, String title, String msg, String positionButtonText, View.OnClickListener positionListener, String nagationButtonText, View.OnClickListener nagationListener) {
        final View selectWinLayout = LayoutUtil.getSelectWindowLayout(context);
        if (((Activity) context).isFinishing()){
            return;
        }
        // getSelectWindow returns the cached popup if one exists, so this method and
        // showPrivacyProtocolTip share the same instance.
        selectWindow = getSelectWindow(selectWinLayout);
        selectWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() < 0 || event.getY() > selectWinLayout.getHeight() || event.getX() < 0 || event.getX() > selectWinLayout.getWidth()) {
                    return true;
                }

                return false;
            }
        });
        selectWindow.setTouchable(true);
        selectWindow.setFocusable(false);
        selectWindow.setOutsideTouchable(false);
        initPopupWindow(selectWindow, selectWinLayout, context,false);
        TextView tvTip = selectWinLayout.findViewById(R.id.tv_tip);
        tvTip.setText(msg);
        TextView tvTitle = selectWinLayout.findViewById(R.id.tv_select_title);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Button positionButton = selectWinLayout.findViewById(R.id.btn_positive);
        positionButton.setText(positionButtonText);
        positionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        positionButton.setTextColor(Color.parseColor("#5596DF"));
        positionButton.setOnClickListener(positionListener);
        Button nagationButton = selectWinLayout.findViewById(R.id.btn_nagative);
        nagationButton.setText(nagationButtonText);
        nagationButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        nagationButton.setTextColor(Color.parseColor("#5596DF"));
        nagationButton.setOnClickListener(nagationListener);
    }

    /**
     * Shows the select popup with a tip text containing a tappable link that opens
     * showPrivacyProtocol with privacyContent; layoutFinishListener drives the negative button and
     * overButtonText the positive one.
     */
    public static void showPrivacyProtocolTip(final Context context, String title, String position, String privacyContent, String negationButtonText, View.OnClickListener layoutFinishListener, String positionButtonText, View.OnClickListener overButtonText) {
        final View selectWinLayout = LayoutUtil.getSelectWindowLayout(context);
        if (((Activity) context).isFinishing()){
            return;
        }

        selectWindow = getSelectWindow(selectWinLayout);
        selectWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() < 0 || event.getY() > selectWinLayout.getHeight() || event.getX() < 0 || event.getX() > selectWinLayout.getWidth()) {
                    return true;
                }

                return false;
            }
        });
        selectWindow.setTouchable(true);
        selectWindow.setFocusable(false);
        selectWindow.setOutsideTouchable(false);
        initPopupWindow(selectWindow, selectWinLayout, context,false);
        TextView tvTip = selectWinLayout.findViewById(R.id.tv_tip);
        tvTip.setText(position);
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(position);
        // The span covers fixed character offsets 61 to 68 of position, so position must be at
        // least 68 characters long or setSpan throws IndexOutOfBoundsException.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
            }
            @Override
            public void onClick(View view) {
                showPrivacyProtocol(context, privacyContent);
            }
        }, 61, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(builder);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#007AFF"));
        BackgroundColorSpan whiteSpan = new BackgroundColorSpan(Color.WHITE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Color, white background and underline use the same 61 to 68 range as the clickable span,
        // so the styled text and the tap target line up.
        builder.setSpan(blueSpan, 61, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(whiteSpan, 61, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(underlineSpan, 61, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; without it
        // the link would not respond.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setText(builder);
        TextView tvTitle = selectWinLayout.findViewById(R.id.tv_select_title);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        Button btnNagative = selectWinLayout.findViewById(R.id.btn_nagative);
        btnNagative.setText(negationButtonText);
        btnNagative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        btnNagative.setTextColor(0xff48c997);
        btnNagative.setOnClickListener(layoutFinishListener);
        Button btnPositive = selectWinLayout.findViewById(R.id.btn_positive);
        btnPositive.setText(positionButtonText);
        btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        btnPositive.setTextColor(0xfff29076);
        btnPositive.setOnClickListener(overButtonText);
    }

    /**
     * Creates a full-screen focusable popup the first time it is needed. Unlike getTipWindow, it
     * keeps returning the cached instance even when that popup is not showing, and on later calls
     * the view argument goes unused because the popup keeps its original content view.
     */
    private static PopupWindow getSelectWindow(View view) {
        if (selectWindow == null) {
            selectWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        return selectWindow;
    }

    /**
     * Builds a new full-screen popup for the protocol text on every call. It is held in a local
     * variable that shadows the field, so closeSelectWindow does not reach it; its close button is
     * what dismisses it.
     */
    public static void showPrivacyProtocol(final Context context, String privacyContent) {
        final View privacyProtocolLayout = LayoutUtil.getPrivacyProtocolLayout(context, privacyContent);
        if (((Activity) context).isFinishing()){
            return;
        }
        PopupWindow selectWindow = new PopupWindow(privacyProtocolLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        selectWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() < 0 || event.getY() > privacyProtocolLayout.getHeight() || event.getX() < 0 || event.getX() > privacyProtocolLayout.getWidth()) {
                    return true;
                }

                return false;
            }
        });
        selectWindow.setTouchable(true);
        selectWindow.setFocusable(false);
        selectWindow.setOutsideTouchable(false);
        initPopupWindow(selectWindow, privacyProtocolLayout, context,false);
        final PopupWindow finalSelectWindow = selectWindow;
        ImageButton closeButton = privacyProtocolLayout.findViewById(R.id.imgbtn_privacy_protocol_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalSelectWindow.dismiss();
            }
        });

    }

    /**
     * This lazily creates the shared wrap-content tip popup. Later calls get the same instance
     * until closeTipWindow clears it or the window is dismissed.
     */
    private static PopupWindow getTipWindow(View view) {
        if (tipWindow == null || !tipWindow.isShowing()) {
            tipWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        return tipWindow;
    }

    /**
     * Dismissing fires any dismiss listener on the popup; the one set by showTipMsg sends 2115
     * unless inputFinish is already true.
     */
    public static void closeTipWindow() {
        if (tipWindow != null) {
            tipWindow.dismiss();
            tipWindow = null;
        }
    }

    public static void closeSelectWindow() {
        if (selectWindow != null) {
            selectWindow.dismiss();
            selectWindow = null;
        }
    }

    /**
     * Dismissing runs the keyboard's dismiss listener, which resets shift, restores the window
     * alpha and sends 2115 when inputFinish is false; it is also called from initPopupWindow's
     * outside-touch handler.
     */
    public static void closeKeyBoard() {
        if (keyBoardWindow != null) {
            keyBoardWindow.dismiss();
            keyBoardWindow = null;
        }
    }

    /**
     * Writes the alpha into the Activity window's layout attributes; the dismiss listeners pass
     * 1.0f for full opacity.
     */
    private static void setBackgroundAlpha(final Context context, float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Builds the password keyboard popup with a letter panel and a digit panel. Both panels feed
     * one inputBuffer holding the real characters, while the EditText shows either those
     * characters or dots. Either confirm key sends the text as 2119 once it has at least 6
     * characters (the keys stop at 12), and any dismiss without a confirm sends 2115.
     */
    public static void showSafeKeyBoard(final Context context, final Handler mainHandler) {
        inputFinish = false;
        // The maps must be filled before the keys are wired, because the key handlers and
        // shiftButton look characters up by view id.
        KeyBoardConsts.initSafeMap();
        final View keyboardLayout = LayoutUtil.getKeyboardLayout(context);
        keyBoardWindow = new PopupWindow(keyboardLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        keyBoardWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches above the popup's top edge, where y is negative, are consumed.
                if (event.getY() < 0) {
                    return true;
                }

                return false;
            }
        });
        keyBoardWindow.setTouchable(true);
        keyBoardWindow.setFocusable(true);
        keyBoardWindow.setOutsideTouchable(true);
        // Together with the focusable window, this lets the layout take focus so the back-key
        // listener below receives key events.
        keyboardLayout.setFocusableInTouchMode(true);
        initPopupWindow(keyBoardWindow, keyboardLayout, context,true);
        keyBoardWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // Shift is reset on every dismiss, so the next keyboard starts in lower case;
                // isShowPassword is not reset and carries over.
                KeyBoardConsts.isUpper = false;

                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        setBackgroundAlpha(context, 1.0f);
                    }
                });
                if (!inputFinish) {
                    AndroidUtil.sendMessage(2115, null, mainHandler);
                }
            }
        });
        keyboardLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    keyBoardWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // A touch more than the window touch slop beyond the root view dismisses the keyboard. For
        // example, with width 1080 and slop 16, x = 1100 dismisses and x = 1090 does not.
        // Returning false lets the event continue.
        keyboardLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int x = (int) event.getX();
                final int y = (int) event.getY();
                final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
                final View decorView = v.getRootView();
                if ((x < -slop) || (y < -slop)
                        || (x > (decorView.getWidth() + slop))
                        || (y > (decorView.getHeight() + slop))) {
                    keyBoardWindow.dismiss();
                }

                return false;
            }
        });

        // The real characters live here, and the EditText holds only what is displayed; every key,
        // delete and toggle handler updates both.
        final StringBuffer inputBuffer = new StringBuffer();
        final EditText edtInput = keyboardLayout.findViewById(R.id.safe_keyboard_input);
        // The letter keys are kept for shiftButton; the returned digit keys are not needed after
        // wiring.
        final Button[] characterButton = initSafeCharacterButton(keyboardLayout, edtInput, inputBuffer);
        initSafeNumberButton(keyboardLayout, edtInput, inputBuffer);
        final LinearLayout btnNumKb = keyboardLayout.findViewById(R.id.btn_num_kb);
        final LinearLayout btnFullKb = keyboardLayout.findViewById(R.id.btn_full_kb);

        //全键盘键盘隐藏
        View btnHideKeyboard = keyboardLayout.findViewById(R.id.safe_keyboard_hide);
        btnHideKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyBoardWindow.dismiss();
            }
        });

        //键盘密码隐藏、显示
        final ImageButton showPasswordIcon = keyboardLayout.findViewById(R.id.btn_show_password);
        // The stream names cross over: btnShowPassword is decoded from show_password.png and
        // btnHidePassword from hide_password.png, so the icon starts as show_password.png and
        // switches to hide_password.png while the text is visible.
        AssetManager am = context.getAssets();
        InputStream isShowPassword;
        InputStream isHidePassword;
        try {
            isShowPassword = am.open("MsspClient/icons/keyboard/hide_password.png");
            isHidePassword = am.open("MsspClient/icons/keyboard/show_password.png");

        } catch (IOException e) {
            e.printStackTrace();
            isShowPassword = null;
            isHidePassword = null;
        }
        final Drawable btnShowPassword = Drawable.createFromStream(isHidePassword, null);
        final Drawable btnHidePassword = Drawable.createFromStream(isShowPassword, null);
        showPasswordIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        showPasswordIcon.setBackground(btnShowPassword);
        showPasswordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives in KeyBoardConsts, so it also decides how the key handlers echo
                // new characters.
                KeyBoardConsts.isShowPassword = !KeyBoardConsts.isShowPassword;
                if (KeyBoardConsts.isShowPassword) {
                    showPasswordIcon.setBackground(btnHidePassword);
                    edtInput.setText(inputBuffer);
                } else {
                    showPasswordIcon.setBackground(btnShowPassword);
                    // Hidden mode rebuilds one dot per buffered character; for example, 7
                    // characters give "●●●●●●●".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < inputBuffer.length(); i++) {
                        builder.append("●");
                    }
                    edtInput.setText(builder);
                }
            }
        });

        //跳转到数字键盘
        Button btnQuestion = keyboardLayout.findViewById(R.id.btn_number_question);
        btnQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching panels is done by visibility alone, so the buffer and the typed text
                // survive the switch.
                btnFullKb.setVisibility(View.GONE);
                btnNumKb.setVisibility(View.VISIBLE);
            }
        });

        // One gray rounded drawable serves as the shift key's background in both states; only the
        // icon changes.
        final GradientDrawable btnDrawable = new GradientDrawable();
        btnDrawable.setColor(Color.parseColor("#A8B2BA"));
        btnDrawable.setCornerRadius(15);
        btnDrawable.setStroke(1, Color.parseColor("#D2D2D2"));
        //shift按钮操作
        final ImageButton btnShift = keyboardLayout.findViewById(R.id.xj_keyboard_shift);
        AssetManager am1 = context.getAssets();
        InputStream shiftLowerCase;
        InputStream shiftUpperCase;
        try {
            shiftLowerCase = am1.open("MsspClient/icons/keyboard/shiftlowercase.png");
            shiftUpperCase = am1.open("MsspClient/icons/keyboard/shiftuppercase.png");

        } catch (IOException e) {
            e.printStackTrace();
            shiftLowerCase = null;
            shiftUpperCase = null;
        }
        final Drawable btnShiftLower = Drawable.createFromStream(shiftLowerCase, null);
        final Drawable btnShiftUpper = Drawable.createFromStream(shiftUpperCase, null);
        btnShift.setScaleType(ImageView.ScaleType.FIT_CENTER);
        btnShift.setPadding(35, 35, 35, 35);
        btnShift.setImageDrawable(btnShiftLower);
        btnShift.setBackground(btnDrawable);
        btnShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared case flag, swaps the shift icon, then relabels all 26 letter
                // keys to match.
                if (!KeyBoardConsts.isUpper) {
                    KeyBoardConsts.isUpper = true;
                    btnShift.setBackground(btnDrawable);
                    btnShift.setImageDrawable(btnShiftUpper);
                } else {
                    KeyBoardConsts.isUpper = false;
                    btnShift.setBackground(btnDrawable);
                    btnShift.setImageDrawable(btnShiftLower);
                }
                shiftButton(characterButton, KeyBoardConsts.isUpper);
            }
        });

        //退格按钮操作
        ImageButton btnDelete = keyboardLayout.findViewById(R.id.safe_keyboard_delete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the display is empty; otherwise it removes one character from
                // the display and one from inputBuffer. For example, "●●●" with buffer "abc"
                // becomes "●●" with "ab".
                StringBuffer stringBuffer = new StringBuffer(edtInput.getText().toString());
                if (stringBuffer.length() == 0) return;
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                edtInput.setText(stringBuffer.toString());
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
            }
        });

        //全键盘确认按钮
        Button btnConfirm = keyboardLayout.findViewById(R.id.safe_keyboard_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Fewer than 6 characters shows a toast and sends nothing: 5 is rejected and 6 is
                // sent. The popup is not dismissed here.
                String s = inputBuffer.toString();
                if (s.length() < 6) {
                    Toast.makeText(context, "请输入6-12位密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Set before the message is sent, so a later dismiss of this keyboard does not
                // also send 2115.
                inputFinish = true;
                AndroidUtil.sendMessage(2119, s, mainHandler);
            }
        });

        //数字键盘切回全键盘
        Button btnNumHideKeyboard = keyboardLayout.findViewById(R.id.safe_keyboard_num_hide);
        btnNumHideKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning to the letter panel resets shift to lower case, relabels the letters
                // and restores the lower-case shift icon.
                KeyBoardConsts.isUpper = false;
                shiftButton(characterButton, KeyBoardConsts.isUpper);
                btnShift.setBackground(btnDrawable);
                btnShift.setImageDrawable(btnShiftLower);
                btnNumKb.setVisibility(View.GONE);
                btnFullKb.setVisibility(View.VISIBLE);
            }
        });

        //数字键盘退格
        ImageButton btnNumDelete = keyboardLayout.findViewById(R.id.safe_keyboard_num_delete);
        btnNumDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same backspace rule as the letter panel, applied to the shared display and
                // buffer.
                StringBuffer stringBuffer = new StringBuffer(edtInput.getText().toString());
                if (stringBuffer.length() == 0) return;
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                edtInput.setText(stringBuffer.toString());
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
            }
        });

        //数字键盘确认
        Button btnNumConfirm = keyboardLayout.findViewById(R.id.safe_keyboard_num_confirm);
        btnNumConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 6-character minimum and 2119 message as the letter panel's confirm key.
                String s = inputBuffer.toString();
                if (s.length() < 6) {
                    Toast.makeText(context, "请输入6-12位密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                inputFinish = true;
                AndroidUtil.sendMessage(2119, s, mainHandler);
            }
        });

    }

    /**
     * Chooses the text, the button label and the confirm action in showTipMsg; TYPE_CONFIRM is the
     * only value that sends the stored PIN.
     */
    public enum TipDialogType {
        TYPE_TIP,
        TYPE_CONFIRM
    }
}
