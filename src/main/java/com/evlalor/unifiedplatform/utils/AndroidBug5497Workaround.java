/*
 * Keeps a full-screen activity's content above the soft keyboard by listening for global layout
 * changes and shrinking the first child of android.R.id.content to the visible height.
 * assistActivity must be called after the content view is set, because that first child is read at
 * once and resized from then on. The height decision compares the visible frame's bottom edge with
 * the root view's height.
 */
package com.evlalor.unifiedplatform.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏（沉浸式）页面弹出软键盘时 adjustResize 不起作用（Android bug 5497），
 * 监听可见区域的变化，手动调整内容的高度
 */
public class AndroidBug5497Workaround {

    /**
     * The new instance is kept alive only by the listener it registers; nothing is returned and
     * the listener is never removed.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /**
     * Runs on every layout pass but acts only when the visible bottom edge has moved. With a root
     * height of 1920, a visible bottom of 1100 gives a difference of 820, more than the quarter of
     * 480, so the keyboard counts as shown and the height becomes 1100. A visible bottom of 1920
     * gives 0, and the full 1920 is restored.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 软键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 软键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // Remembering the value stops the resize from repeating on the layout pass that
            // requestLayout itself causes.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge of the visible frame stands in for the usable height.
        return r.bottom;
    }
}
