/*
 * Plays one chat video held in a QBCChatbean. newInstance stores the bean under "data" and
 * onCreateView reads it back. onViewCreated then runs initView, initData and initListener in that
 * order, because the last two need the player found by initView. initData parses the message
 * content as SendContentBody, picks local or remote paths, sizes the thumbnail and sets up the
 * player. Leaving through the back button, or pausing, releases the player and clears its saved
 * progress.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatbean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.myim.http.httpBean.SendContentBody;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class QBCLookVideoFragment extends QBCCommonFragment implements View.OnClickListener {
    private View mView;
    private QBCJCVideoPlayerStandard mVideoPlay;
    private QBCChatbean mQBCChatbean;

    String thumbImgUrl;
    private String mLocalVideoPath;

    public static final QBCLookVideoFragment newInstance(QBCChatbean QBCChatbean) {
        QBCLookVideoFragment fragment = new QBCLookVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", QBCChatbean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused if onCreateView runs again, but the argument bean
        // is read again every time.
        if (mView == null) {
            mView = inflater.inflate(R.layout.qbc_fragment_lookvideo, container, false);
        }
        mQBCChatbean = (QBCChatbean) getArguments().getSerializable("data");
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mVideoPlay = mView.findViewById(R.id.videoplayer);

    }

    @Override
    public void initData() {
        // If parsing below throws, for example on null or malformed content, both values stay
        // empty and the player is still set up with them.
        thumbImgUrl = "";
        mLocalVideoPath = "";
        try {
            SendContentBody mSendContentBody =
                GsonUtils.getGson().fromJson(mQBCChatbean.getContent(), SendContentBody.class);
            // Local messages use coverName and localPath; otherwise the remote cover and video
            // paths are used.
            if (mQBCChatbean.isLocalImage()) {
                thumbImgUrl = mSendContentBody.coverName;


                mLocalVideoPath = mSendContentBody.localPath;
            } else {
                thumbImgUrl = mSendContentBody.remoteCoverPath;
                mLocalVideoPath = mSendContentBody.remotePath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getActivity() != null) {
            QBCGlideUtils.loadImage(getActivity(), thumbImgUrl, mVideoPlay.thumbImageView);
            int witd = ScreenUtils.getScreenWidth();
            // Gives a 9:16 portrait box, dividing before multiplying. Width 1080 gives 120 * 16 =
            // 1920, while width 1000 truncates to 111 * 16 = 1776.
            int heeigh = witd / 9 * 16;
            ViewGroup.LayoutParams layoutParams = mVideoPlay.thumbImageView.getLayoutParams();
            layoutParams.width = witd;
            layoutParams.height = heeigh;
            mVideoPlay.thumbImageView.setLayoutParams(layoutParams);
        }
        //url 为播放链接
        mVideoPlay.setUp(mLocalVideoPath, 2, "");
    }

    @Override
    public void initListener() {
        // The listener is attached only while the fragment has an activity.
        if (getActivity() != null) {
            mVideoPlay.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Progress is cleared through both the subclass and the base class, and every
                    // video is released. Any exception is swallowed so that finishing the host
                    // activity still happens.
                    try {
                        mVideoPlay.release();
                        QBCJCVideoPlayerStandard.clearSavedProgress(getActivity(), mLocalVideoPath);
                        JCVideoPlayer.clearSavedProgress(getActivity(), mLocalVideoPath);
                        JCVideoPlayer.releaseAllVideos();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same teardown as the back button, so after a pause playback does not resume
        // from the saved position.
        mVideoPlay.release();
        QBCJCVideoPlayerStandard.clearSavedProgress(getActivity(), mLocalVideoPath);
        JCVideoPlayer.clearSavedProgress(getActivity(), mLocalVideoPath);
        JCVideoPlayer.releaseAllVideos();

    }
}
