/*
 * A frame layout the user can drag inside its parent; when released after a drag, it slides to the
 * nearer left or right edge. A touch that stays within the touch slop is left to normal click
 * handling. onInterceptTouchEvent takes the gesture from children once the finger moves past the
 * slop, and onTouchEvent then moves the view by the change in raw screen coordinates. Both
 * handlers share the down, last and drag fields, which reset on every ACTION_DOWN.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮：在父布局内随手指移动，松手后贴到较近的左右边；没有移动时按点击处理
 */
public class RemovableView extends FrameLayout {

    /**
     * Distance in pixels a finger must travel from the down point before the gesture counts as a
     * drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean isDrag;

    public RemovableView(Context context) {
        this(context, null);
    }

    public RemovableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable makes super.onTouchEvent claim the gesture, so this view keeps receiving
        // move and up events even without a click listener.
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = ev.getRawX();
                downRawY = lastRawY = ev.getRawY();
                isDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true hands the rest of the gesture to this view's onTouchEvent, and
                // the child receives a cancel.
                if (Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop) {
                    isDrag = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                isDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas use raw screen coordinates because the view's own local coordinates shift
                // as it moves.
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                if (!isDrag && (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    isDrag = true;
                }
                if (isDrag) {
                    moveBy(dx, dy);
                }
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Returning true after a drag skips the superclass, so no click fires when the
                // finger lifts.
                if (isDrag) {
                    stickToSide();
                    isDrag = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Clamps the view fully inside the parent: with a parent width of 1080 and a view width of
        // 120, x stays between 0 and 960.
        float x = Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth()));
        float y = Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight()));
        setX(x);
        setY(y);
    }

    private void stickToSide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        float centerX = getX() + getWidth() / 2f;
        // A centre left of the parent's midpoint snaps to 0, otherwise to the right edge; only x
        // is animated, so y stays where the view was dropped.
        float targetX = centerX < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(200).start();
    }
}
