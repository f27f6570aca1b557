/*
 * Plays one recorded video in a fragment whose arguments carry a LocalVideo and a local/remote
 * flag. onViewCreated runs initView, initData and initListener in that order, so the player is
 * found before it is set up or given a back handler. A local path goes straight to the player. A
 * remote one is first sent to HomeCtrl.cosTransform, and the returned URL (or the original path on
 * failure) is wrapped by the application's proxy before playback starts. The back button and
 * onPause both release the player, clear saved progress for mLocalVideoPath and release all
 * videos.
 */
package com.evlalor.unifiedplatform.view.recordervideo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.HomeCtrl;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.model.im.LocalVideo;
import com.evlalor.unifiedplatform.model.im.SendPictureContentModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.view.base.BaseFragment;
import com.evlalor.unifiedplatform.widget.video.MyJCVideoPlayerStandard;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class PlayRecorderVideoFragment extends BaseFragment implements View.OnClickListener {

    private View mView;

    private MyJCVideoPlayerStandard mVideoPlay;
    /**
     * Starts as the LocalVideo path; for remote videos it is replaced by the proxy URL that was
     * played, so progress clearing uses the same string given to setUp.
     */
    private String mLocalVideoPath;//可以是本砥视频或者网络视频

    /**
     * Copied from the "isLocal" argument in initData; chooses between direct playback and the
     * cos-transform branch.
     */
    private boolean mIsLocalVideo;


    /**
     * 本砥视频或者网络视频
     */
    public static final PlayRecorderVideoFragment newInstance(LocalVideo localVideo,
                                                              boolean isLocalVideo) {
        // The keys "CurrentItemData" and "isLocal" must match the ones read in initData; the
        // framework keeps arguments when the fragment is recreated.
        PlayRecorderVideoFragment f = new PlayRecorderVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CurrentItemData", localVideo);
        bundle.putBoolean("isLocal", isLocalVideo);
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in mView and returned on later calls, so initView always
        // searches the same view tree.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_lookvideo, container, false);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first because initData and initListener both dereference mVideoPlay.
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
        LocalVideo currentItemPathData = getArguments().getParcelable("CurrentItemData");
        mIsLocalVideo = getArguments().getBoolean("isLocal");
        mLocalVideoPath = currentItemPathData.getPath();
        if (mIsLocalVideo) {
            LogUtil.e("=== PlayRecorderVideoFragment 播放本地资源文件，mLocalVideoPath = " + mLocalVideoPath);
            mVideoPlay.setUp(mLocalVideoPath, 2, "");//播放本地资源文件
            // Clicking the start button in code begins playback without user input.
            mVideoPlay.startButton.performClick();
        } else {
            LogUtil.e("=== PlayRecorderVideoFragment 播放非本地视频文件，url = " + mLocalVideoPath);
            // The result of CommonMethod.getPreText with "?" is what is sent for transformation,
            // while the full original path stays in mLocalVideoPath for the failure fallback.
            String preText = CommonMethod.getPreText("?", currentItemPathData.getPath());
            //获取cos对应的有效地址（半小时内）
            HomeCtrl.cosTransform(preText, new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data) {
                    LogUtil.e("PlayRecorderVideoFragment--获取cos对应的有效地址（半小时内）--成功,data = " + data);
                    // The response JSON is parsed into SendPictureContentModel, and only its url
                    // is used.
                    SendPictureContentModel sendPictureContentModel = FastJsonUtil.getObject(data, SendPictureContentModel.class);
                    // Playback starts only if parsing succeeded, the url is non-empty and the
                    // activity is still alive; otherwise the callback does nothing and the player
                    // is never set up.
                    if (sendPictureContentModel != null
                            && !StringUtils.isEmptyWithNullStr(sendPictureContentModel.getUrl())
                            && getActivity() != null
                            && !getActivity().isDestroyed()) {
                        //添加缓存支持
                        String proxyUrl = QBCApplication.getProxy(getActivity()).getProxyUrl(sendPictureContentModel.getUrl());
                        // The proxy URL replaces mLocalVideoPath so that later progress clearing
                        // targets the string actually played.
                        mLocalVideoPath = proxyUrl;
                        mVideoPlay.setUp(mLocalVideoPath, 2, "");
                        mVideoPlay.startButton.performClick(); //立即播放
                    }
                }

                @Override
                protected void onAPIFailure(String errMsg) {
                    LogUtil.e("PlayRecorderVideoFragment--获取cos对应的有效地址（半小时内）-----失败！" + errMsg);
                    // On failure the untransformed original path is proxied and played instead, so
                    // a remote video still gets a playback attempt.
                    String proxyUrl = QBCApplication.getProxy(getActivity()).getProxyUrl(mLocalVideoPath);
                    mLocalVideoPath = proxyUrl;
                    mVideoPlay.setUp(mLocalVideoPath, 2, "");
                    mVideoPlay.startButton.performClick(); //立即播放
                }
            });
        }
    }

    @Override
    public void initListener() {
        // The back handler is attached only when the fragment already has an activity at this
        // point.
        if (getActivity() != null) {
            mVideoPlay.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same teardown as onPause, followed by closing the hosting activity.
                    mVideoPlay.release();
                    MyJCVideoPlayerStandard.clearSavedProgress(getActivity(), mLocalVideoPath);
                    JCVideoPlayer.clearSavedProgress(getActivity(), mLocalVideoPath);
                    JCVideoPlayer.releaseAllVideos();//释放资源
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onClick(View v) {
        // No view ids are handled; every click falls to the default branch.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing fully releases the player and drops saved positions for the current path instead
        // of keeping them for a later resume.
        mVideoPlay.release();
        MyJCVideoPlayerStandard.clearSavedProgress(getActivity(), mLocalVideoPath);
        JCVideoPlayer.clearSavedProgress(getActivity(), mLocalVideoPath);
        JCVideoPlayer.releaseAllVideos();//释放资源
    }
}
