/*
 * Shows a full-screen PIN keypad popup and reports through a Handler. It sends what 8101 with the
 * PIN string once six digits are entered, 8102 when the user cancels or the popup closes with
 * fewer digits, and 8109 with a parsed NetBean after a forgotten-PIN reset request. Digit keys
 * append to pinBuffer and update the six indicator dots, and the delete key removes the last
 * digit. The forgotPin flag stops dismiss() from sending a second 8102 after cancel or reset.
 */
package cn.org.bjca.sdk.core.v3.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.ResUtil;
import cn.org.bjca.sdk.core.utils.network.NetHeaderManager;
import cn.org.bjca.sdk.core.v3.cert.CertDispatcher;

import com.google.gson.Gson;

public final class PinPopupWindow extends PopupWindow {

    private View contentView;
    private Handler handler;
    private Context context;

    /**
     * Holds the digits typed so far; it never grows beyond pinLength and is never cleared, so one
     * instance collects one PIN.
     */
    private StringBuffer pinBuffer = new StringBuffer();
    /**
     * Number of digits, and of indicator dots ywx_id_keyboard_0 to ywx_id_keyboard_5, needed
     * before the PIN is sent.
     */
    private int pinLength = 6;
    private boolean forgotPin = false;

    public PinPopupWindow(Context context, Handler handler) {
        super(context);

        this.context = context;
        this.handler = handler;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(ResUtil.getLayoutId(context, "mo_ywx_module_activity_pin"), null);
        this.setFocusable(true);

        // 设置view
        this.setContentView(contentView);
        // 设置窗体宽度、高度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置背景透明
        this.setBackgroundDrawable(new BitmapDrawable());

        bindKeys();
    }

    public PinPopupWindow show() {
        // The context must be an Activity, because its decor view is the anchor the popup is shown
        // on.
        Window window = ((Activity) context).getWindow();
        View parent = window.getDecorView();
        // 显示在 parent 底部
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return this;
    }

    private void bindKeys() {
        View.OnClickListener keyClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKeyClick(v);
            }
        };

        for (int i = 0; i <= 9; i++) {
            // Digit keys have the ids ywx_id_pin_0 to ywx_id_pin_9, and the text each one shows
            // becomes the appended digit.
            findViewOf(getResourceId("ywx_id_pin_" + i)).setOnClickListener(keyClick);
        }

        findViewOf(getResourceId("ywx_id_pin_delete")).setOnClickListener(keyClick);

        findViewOf(getResourceId("ywx_id_pin_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PinPopupWindow.this.onCancel();
            }
        });

        findViewOf(getResourceId("ywx_id_pin_forget")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PinPopupWindow.this.onForgetPin();
            }
        });

        this.setFocusable(true);
    }

    private void onForgetPin() {
        forgotPin = true;
        CertDispatcher.resetPin(context, NetHeaderManager.getStance().getClientId(), new YWXListener() {
            @Override
            public void callback(String result) {
                Gson gson = new Gson();
                NetBean netBean = gson.fromJson(result, NetBean.class);

                // When the check passes, the message and status are replaced before the bean goes
                // to the handler; otherwise the bean is forwarded as parsed.
                if (netBean.check()) {
                    netBean.setMessage(ErrorHint.PIN_RESET_SUCCESS);
                    netBean.setStatus("1013");
                }

                Message msg = handler.obtainMessage();
                msg.obj = netBean;
                msg.what = 8109;

                handler.sendMessage(msg);
                // forgotPin is already true, so this dismiss sends no extra 8102.
                PinPopupWindow.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Sends 8102 when the popup closes by any other path without a full PIN, unless cancel or
        // reset has already taken over.
        if (!forgotPin && pinBuffer.length() < pinLength) {
            handler.sendEmptyMessage(8102);
        }

        super.dismiss();
    }

    private void onCancel() {
        // Set first so the dismiss below does not send 8102 a second time.
        forgotPin = true;

        handler.sendEmptyMessage(8102);
        dismiss();
    }

    private int getDotId(int position) {
        return getResourceId(String.format("ywx_id_keyboard_%d", position));
    }

    private void onKeyClick(View v) {
        // The delete id is checked before the TextView test, so the delete key is never read as a
        // digit.
        if (v.getId() == getResourceId("ywx_id_pin_delete")) {
            deleteLastDigit();
        } else if (v instanceof TextView) {
            String digit = ((TextView) v).getText().toString();
            appendDigit(digit);
        }
    }

    private void appendDigit(String digit) {
        if (pinBuffer.length() < pinLength) {
            pinBuffer.append(digit);
            refreshDots();

            if (pinBuffer.length() == pinLength) {
                String pin = pinBuffer.toString();

                // Dismiss runs before 8101 is sent; with the buffer full, dismiss sends no 8102,
                // so the handler gets only the PIN.
                this.dismiss();
                Message msg = handler.obtainMessage();
                msg.what = 8101;
                msg.obj = pin;
                handler.sendMessage(msg);
            }
        }
    }

    private void deleteLastDigit() {
        int length = pinBuffer.length();
        if (length > 0) {
            pinBuffer.delete(length - 1, length);
        }

        refreshDots();
    }


    private void refreshDots() {
        int length = pinBuffer.length();

        for (int i = 0; i < length; i++) {
            findViewOf(getDotId(i)).setVisibility(View.VISIBLE);
        }

        // Example with two digits entered: the first loop shows dots 0 and 1, and this loop runs i
        // from 6 down to 3, hiding dots 5, 4, 3 and 2.
        for (int i = pinLength; i > length; i--) {
            findViewOf(getDotId(i - 1)).setVisibility(View.INVISIBLE);
        }
    }

    private View findViewOf(int keyId) {
        return contentView.findViewById(keyId);
    }

    private int getResourceId(String resId) {
        return ResUtil.getId(context, resId);
    }

}
