/*
 * JCVideoPlayerStandard whose only change is inflating qbc_layout_myjcvideo_standard as its
 * layout; QBCLookVideoFragment plays chat videos with it.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import android.content.Context;
import android.util.AttributeSet;

import com.ak.zjjk.zjjkqbc.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class QBCJCVideoPlayerStandard extends JCVideoPlayerStandard {
    public QBCJCVideoPlayerStandard(Context context) {
        super(context);
    }

    public QBCJCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qbc_layout_myjcvideo_standard;
    }
}
