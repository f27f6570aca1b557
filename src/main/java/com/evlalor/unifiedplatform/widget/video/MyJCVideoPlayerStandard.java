/*
 * Adds nothing to its superclass, because both constructors pass straight through, so a layout
 * that names this class gets exactly the QBCJCVideoPlayerStandard player.
 */
package com.evlalor.unifiedplatform.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCJCVideoPlayerStandard;

/**
 * 视频播放控件：与聊天中查看视频的播放控件相同（布局与行为都继承自 QBCJCVideoPlayerStandard）
 */
public class MyJCVideoPlayerStandard extends QBCJCVideoPlayerStandard {

    public MyJCVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
