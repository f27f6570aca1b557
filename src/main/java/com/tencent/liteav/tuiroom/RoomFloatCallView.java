/*
 * A FrameLayout that shows a centred text label and holds on to the call view it was built with;
 * one tap reopens QBCRoomBaseCallActivity and passes that view to it.
 */
package com.tencent.liteav.tuiroom;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.liteav.tuiroom.ui.QBCRoomBaseCallActivity;

/**
 * The small floating window of a minimised room call. It keeps the room's call view; a tap opens
 * the call screen again and hands that view back to it.
 */
public class RoomFloatCallView extends FrameLayout {

    /**
     * Kept only to be handed back on a tap; this layout never adds it as a child.
     */
    private final View baseCallView;

    public RoomFloatCallView(final Context context, View baseCallView) {
        super(context);
        this.baseCallView = baseCallView;
        TextView label = new TextView(context);
        label.setText("视频通话中");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK is needed because the given context need not be an Activity.
                Intent intent = new Intent(context, QBCRoomBaseCallActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // startActivity only queues the launch, so the view is handed over before the call
                // screen is created.
                QBCRoomBaseCallActivity.updateBaseView(RoomFloatCallView.this.baseCallView);
            }
        });
    }
}
