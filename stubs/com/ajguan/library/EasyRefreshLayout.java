// Stand-in for EasyRefreshLayout (com.ajguan.library, not served on Maven Central): a container
// around one scrolling view; pulling down at its top calls onRefreshing(), pulling up at its end
// calls onLoadMore() on the EasyEvents added.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class EasyRefreshLayout extends FrameLayout {
    private final List<EasyEvent> easyEvents = new ArrayList<EasyEvent>();
    private final int touchSlop;
    private float downY;
    private int direction; // 1 pulling down, -1 pulling up

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addEasyEvent(EasyEvent event) {
        easyEvents.add(event);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private int directionOf(float dy) {
        View content = content();
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            direction = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            direction = directionOf(ev.getY() - downY);
            return direction != 0;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                direction = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (direction == 0) {
                    direction = directionOf(ev.getY() - downY);
                }
                return true;
            // On release the event fires after any pull past the touch slop at the content's edge,
            // with no header or footer drawn and no refreshing state kept, unlike the library's
            // layout, which shows its refresh view while refreshing.
            case MotionEvent.ACTION_UP:
                for (EasyEvent event : easyEvents) {
                    if (direction == 1) {
                        event.onRefreshing();
                    } else if (direction == -1) {
                        event.onLoadMore();
                    }
                }
                direction = 0;
                return true;
            default:
                direction = 0;
                return true;
        }
    }

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }
}
