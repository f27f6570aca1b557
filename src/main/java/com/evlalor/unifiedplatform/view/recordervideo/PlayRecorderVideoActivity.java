/*
 * Plays one video full screen by handing it to PlayRecorderVideoFragment. The intent extras are
 * read in init and wrapped in a LocalVideo. The fragment is then placed straight into the window's
 * content area, because this activity sets no layout of its own.
 */
package com.evlalor.unifiedplatform.view.recordervideo;

import android.os.Bundle;

import com.evlalor.unifiedplatform.model.im.LocalVideo;
import com.evlalor.unifiedplatform.model.im.ParseVideoBean;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;

/**
 * 全屏播放录像（本地文件或网络地址）："LookVideo" 为要播放的视频，"isLocal" 表示是否是本地文件
 */
public class PlayRecorderVideoActivity extends BaseAppCompatActivity {

    private ParseVideoBean mVideoItem;
    private boolean mIsLocal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void init() {
        mVideoItem = getIntent().getParcelableExtra("LookVideo");
        // Without this extra the video is treated as not local.
        mIsLocal = getIntent().getBooleanExtra("isLocal", false);
    }

    @Override
    protected void initView() {
        LocalVideo localVideo = new LocalVideo();
        // With no "LookVideo" extra, the fragment still gets a LocalVideo, only without a path.
        if (mVideoItem != null) {
            localVideo.setPath(mVideoItem.getUrl());
        }
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, PlayRecorderVideoFragment.newInstance(localVideo, mIsLocal))
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
