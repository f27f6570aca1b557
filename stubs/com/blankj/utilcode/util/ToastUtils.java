// Stand-in for AndroidUtilCode's ToastUtils (com.blankj.utilcode; the served 1.30.x builds need
// androidx): short toasts from any thread, with the gravity and colours last set.
package com.blankj.utilcode.util;

import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static final int COLOR_DEFAULT = 0xFEFFFFFF;
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;
    private static int sBgColor = COLOR_DEFAULT;
    private static int sMsgColor = COLOR_DEFAULT;

    private ToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void setBgColor(int backgroundColor) {
        sBgColor = backgroundColor;
    }

    public static void setMsgColor(int msgColor) {
        sMsgColor = msgColor;
    }

    public static void showShort(final CharSequence text) {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CharSequence message = text == null ? "null" : text;
                Toast toast;
                if (sBgColor != COLOR_DEFAULT || sMsgColor != COLOR_DEFAULT) {
                    TextView view = new TextView(Utils.getApp());
                    view.setText(message);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                            Utils.getApp().getResources().getDisplayMetrics());
                    view.setPadding(pad, pad / 2, pad, pad / 2);
                    if (sBgColor != COLOR_DEFAULT) {
                        view.setBackgroundColor(sBgColor);
                    }
                    if (sMsgColor != COLOR_DEFAULT) {
                        view.setTextColor(sMsgColor);
                    }
                    toast = new Toast(Utils.getApp());
                    toast.setView(view);
                    toast.setDuration(Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT);
                }
                if (sGravity != -1) {
                    toast.setGravity(sGravity, sXOffset, sYOffset);
                }
                // No earlier toast is cancelled before this one shows, so toasts queue; the
                // library's ToastUtils first cancels the one it showed last.
                toast.show();
            }
        });
    }
}
