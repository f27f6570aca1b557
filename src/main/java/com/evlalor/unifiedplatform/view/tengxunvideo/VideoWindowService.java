/*
 * Shows an audio or video call in a system overlay window and runs the TRTC room session behind
 * it. showFloat inflates the call layout into the WindowManager, reads the call details from the
 * Intent, binds the buttons and asks IMCtrl for a user signature. Only when that request succeeds
 * and the runtime permissions are already held does enterRoom join the room. TRTC listener
 * callbacks then update the shared state (isComeInRoom, mRemoteUidList) and report connect or end
 * to the backend through IMCtrl. Taps switch the window between full screen and a small draggable
 * size by editing wmParams; closeFloatWindow removes the overlay, clears
 * Constents.isShowFloatWindow and leaves the room.
 */
package com.evlalor.unifiedplatform.view.tengxunvideo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.IMCtrl;
import com.evlalor.unifiedplatform.config.GlideConfig;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.im.UserSigModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.ScreenUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the click listener for every button in the inflated layout, and onClick
 * dispatches on the view id.
 */
public class VideoWindowService implements View.OnClickListener {
    private static final int REQ_PERMISSION_CODE = 0x1000;
    private static final String            TAG = "VideoWindowService";
    private        WindowManager                   mWindowManager;
    private        LayoutInflater                  inflater;
    private        TXCloudVideoView                mLocalPreviewView;
    private        ImageView                       mBackButton;
    private        Button                          mMuteAudio;
    private        Button                          mMuteVideo;
    private        Button                          mSwitchCamera;
    private        LinearLayout                    mVideoMutedTipsView;
    private        Button                          mLogInfo;
    private        TRTCCloud                       mTRTCCloud;
    /**
     * Ids of remote users whose video is currently available, in order of arrival; the uid at
     * index i is rendered into mRemoteViewList.get(i).
     */
    private        List<String>                    mRemoteUidList;
    /**
     * Holds the six remote TXCloudVideoView slots from the layout, so at most six remote users get
     * a view.
     */
    private        List<TXCloudVideoView>          mRemoteViewList;
    private        String                          mUserId;
    /**
     * Passed to startLocalPreview in enterRoom and muteVideo; switchCamera rewrites it from the
     * camera button's selected flag.
     */
    private        boolean                         mIsFrontCamera = true;

    private        int                             mGrantedCount = 0;
    private        int                             mUserCount = 0;
    private        String                          userSig;

    private        TextView                        mTitleText;
    /**
     * The current instance; initInstance replaces it and getInstance hands it out, and zoom reads
     * its wmParams.
     */
    private static VideoWindowService              mInstance;
    /**
     * True while the window is shrunk to the small floating size; zoom flips it each time it runs.
     */
    private boolean                       isZoom = false;

    private String audio_or_video;//音频 视频
    private String                        mRoomId;
    private RelativeLayout                rel_rtc;
    private RelativeLayout                rel_smallVoice;
    private RelativeLayout                trtc_rel_audio;
    private LinearLayout                  trtc_ll_video;
    private TextView tv_patientName;
    private TextView tv_audio_prompt;
    private ImageView iv_photo;
    private ImageView iv_smallVideo;
    private Button    trtc_switch_voice;
    private Button    trtc_btn_handUp;
    private Button    trtc_btn_switch_speaker;
    /**
     * Set to true only in onRemoteUserEnterRoom; on hang-up it decides between ending a connected
     * call and cancelling a ringing one.
     */
    private boolean   isComeInRoom;
    private String    callId;
    private String    mSessionId;
    private String    inquiryRecId;
    private Context       mContext;
    private String fromSource = "";//来源


    /**
     * Only stores the context; enterRoom later casts it to Activity for the TRTC listener, so
     * entering a room needs an Activity here.
     */
    public VideoWindowService(Context context) {
        mContext = context;

    }

    /**
     * Always builds a new instance; dropping the old reference does not remove its overlay or
     * leave its room, which closeFloatWindow on that instance does.
     */
    public static VideoWindowService initInstance(Context context) {
        if (mInstance != null) {
            mInstance = null;
        }
        mInstance = new VideoWindowService(context);
        return mInstance;
    }


    /**
     * Returns null until initInstance has run at least once.
     */
    public static VideoWindowService getInstance() {
        if (mInstance==null){
            return null;
        }else{
            return mInstance;
        }

    }

    /**
     * A single LayoutParams object shared by zoom, the drag listeners and updateFloatWindow; each
     * change only reaches the screen once updateViewLayout is called with it.
     */
    private WindowManager.LayoutParams wmParams;
    private View mFloatingLayout;
    /**
     * Sets up the whole call window: the flag is raised first, then the layout is attached before
     * its views are looked up, the Intent extras are read, and room entry is deferred to the async
     * user-signature callback.
     */
    public void showFloat(Context context, Intent intent) {
        Constents.   isShowFloatWindow = true;
        mWindowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wmParams = getParams();
        inflater = LayoutInflater.from(context);
        mFloatingLayout = inflater.inflate(R.layout.activity_rtc, null);
        // Adding a window of the overlay type chosen in getParams needs the app's overlay
        // permission; the layout is attached full screen before any view is bound.
        mWindowManager.addView(mFloatingLayout, wmParams);
       // 获取传递的数据
        audio_or_video = intent.getStringExtra("audio_or_video_key");
        // Only a present room_id is copied; enterRoom later parses mRoomId with Integer.parseInt,
        // so a missing or non-numeric id makes that call throw NumberFormatException.
        if (intent.getStringExtra("room_id") != null){
            mRoomId = intent.getStringExtra("room_id");
        }
        callId = intent.getStringExtra("callId_key");
        inquiryRecId = intent.getStringExtra("inquiryRecId");
        // 来源
        fromSource = intent.getStringExtra("from_key");
        mSessionId = intent.getStringExtra("SessionId");
        //咨询类型
        mClassify = intent.getStringExtra("Classify");
        LogUtil.e("----------RTCActivity------------ handleIntent inquiryRecId = " + inquiryRecId);
        LogUtil.e("----------RTCActivity------------ handleIntent mSessionId = " + mSessionId);
        LogUtil.e("----------RTCActivity------------ handleIntent mClassify = " + mClassify);
        LogUtil.e("----------RTCActivity------------ handleIntent audio_or_video = " + audio_or_video);
        tv_patientName = (TextView) mFloatingLayout.findViewById(R.id.tv_patientName);
        tv_audio_prompt = (TextView) mFloatingLayout.findViewById(R.id.tv_audio_prompt);
        iv_photo = (ImageView) mFloatingLayout.findViewById(R.id.iv_photo);
        iv_smallVideo = (ImageView) mFloatingLayout.findViewById(R.id.iv_smallVideo);
        trtc_switch_voice = (Button) mFloatingLayout.findViewById(R.id.trtc_switch_voice);
        trtc_btn_handUp = (Button) mFloatingLayout.findViewById(R.id.trtc_btn_handUp);
        trtc_btn_switch_speaker = (Button) mFloatingLayout.findViewById(R.id.trtc_btn_switch_speaker);
        trtc_rel_audio = (RelativeLayout) mFloatingLayout.findViewById(R.id.trtc_rel_audio);
        rel_rtc = (RelativeLayout) mFloatingLayout.findViewById(R.id.rel_rtc);
        rel_smallVoice = (RelativeLayout) mFloatingLayout.findViewById(R.id.rel_smallVoice);
        trtc_ll_video = (LinearLayout) mFloatingLayout.findViewById(R.id.trtc_ll_video);
        mTitleText = (TextView) mFloatingLayout.findViewById(R.id.trtc_tv_room_number);
        mBackButton = (ImageView) mFloatingLayout.findViewById(R.id.trtc_ic_back);
        mLocalPreviewView = (TXCloudVideoView) mFloatingLayout.findViewById(R.id.trtc_tc_cloud_view_1);
        mMuteVideo = (Button) mFloatingLayout.findViewById(R.id.trtc_btn_mute_video);
        mMuteAudio = (Button) mFloatingLayout.findViewById(R.id.trtc_btn_mute_audio);
        mSwitchCamera = (Button) mFloatingLayout.findViewById(R.id.trtc_btn_switch_camera);
        mLogInfo = (Button) mFloatingLayout.findViewById(R.id.trtc_btn_log_info);
        mVideoMutedTipsView = (LinearLayout) mFloatingLayout.findViewById(R.id.ll_trtc_mute_video_default);
        // The room number title is set only when an id was given, leaving the layout's default
        // text otherwise.
        if (!TextUtils.isEmpty(mRoomId)) {
            mTitleText.setText(mRoomId);
        }
        mBackButton.setOnClickListener(this);
        iv_smallVideo.setOnClickListener(this);
        mMuteVideo.setOnClickListener(this);
        mMuteAudio.setOnClickListener(this);
        mSwitchCamera.setOnClickListener(this);
        mLogInfo.setOnClickListener(this);
        trtc_btn_switch_speaker.setOnClickListener(this);
        trtc_btn_handUp.setOnClickListener(this);
        trtc_switch_voice.setOnClickListener(this);
        // The remote lists are rebuilt on every showFloat, so no uid carries over from an earlier
        // window.
        mRemoteUidList = new ArrayList<String>();
        mRemoteViewList = new ArrayList<TXCloudVideoView>();
        mRemoteViewList.add((TXCloudVideoView) mFloatingLayout.findViewById(R.id.trtc_tc_cloud_view_main));
        mRemoteViewList.add((TXCloudVideoView) mFloatingLayout.findViewById(R.id.trtc_tc_cloud_view_2));
        mRemoteViewList.add((TXCloudVideoView) mFloatingLayout.findViewById(R.id.trtc_tc_cloud_view_3));
        mRemoteViewList.add((TXCloudVideoView) mFloatingLayout.findViewById(R.id.trtc_tc_cloud_view_4));
        mRemoteViewList.add((TXCloudVideoView) mFloatingLayout.findViewById(R.id.trtc_tc_cloud_view_5));
        mRemoteViewList.add((TXCloudVideoView) mFloatingLayout.findViewById(R.id.trtc_tc_cloud_view_6));
        // Only the exact value "audio" selects the audio layout; an empty value, as StringUtils
        // judges it, or any other string shows the video layout.
        if (!StringUtils.isEmptyWithNullStr(audio_or_video)){
            if ("audio".equals(audio_or_video)){
                trtc_rel_audio.setVisibility(View.VISIBLE);
                trtc_ll_video.setVisibility(View.GONE);
            }else {
                trtc_rel_audio.setVisibility(View.GONE);
                trtc_ll_video.setVisibility(View.VISIBLE);
            }
        }else {
            trtc_rel_audio.setVisibility(View.GONE);
            trtc_ll_video.setVisibility(View.VISIBLE);
        }
        tv_patientName.setText(intent.getStringExtra("patientName_key"));
        String patientPhoto = intent.getStringExtra("patientPhoto_key");
        // The photo is loaded only when a value is given; NetUtils.Judgeurl combines it with
        // SConstant.Internet_HOST before Glide fetches it.
        if (!StringUtils.isEmptyWithNullStr(patientPhoto)){
            Glide.with(context).load(NetUtils.Judgeurl(patientPhoto, SConstant.Internet_HOST))
                    .apply(GlideConfig.getDefautOptions())
                    .into(iv_photo);
        }
        // Room entry happens inside this callback, so it waits for the network reply; if the
        // signature model fails to parse or any permission is missing, the window stays up without
        // joining, and no permission request is made here.
        IMCtrl.getUserSig(new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                UserSigModel userSigModel = FastJsonUtil.getObject(data,UserSigModel.class);
                if (userSigModel!=null){
                    userSig = userSigModel.getUserSig();
                    mUserId = userSigModel.getUserId();
                    // userSig and mUserId must be set before enterRoom, which copies both into the
                    // TRTC parameters.
                    if (checkPermission()) {
                        enterRoom(context);
                        LogUtil.e("----------RTCActivity-----------enterRoom ");
                    }
                }
            }
            @Override
            protected void onAPIFailure(String msg) {
                ToastUtil.showMessage(msg);
            }
        });
        // The root view gets the drag and tap-to-zoom handler, so touches on areas not taken by a
        // button move or resize the window.
        mFloatingLayout.setOnTouchListener(new FloatingListener());
        LogUtil.e("onCreate-FloatVideoWindowService:");
    }

    /**
     * 缩放窗口
     */
    public void zoom() {
        // Toggles window size. Going small, an audio call becomes 300x300 with the small-voice
        // panel shown, and a video call (or no type) becomes 300x510 with the video background;
        // the window is pinned top-left with fractional margins and the local preview is hidden.
        // Going back, width and height return to MATCH_PARENT and the preview and small-video
        // button reappear. It writes through mInstance.wmParams, which is this object's wmParams
        // when this is the current instance.
        if (mInstance!= null) {
            if (isZoom) {
                mInstance.wmParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mInstance.wmParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                isZoom = false;
                mLocalPreviewView.setVisibility(View.VISIBLE);
                iv_smallVideo.setVisibility(View.VISIBLE);
                rel_smallVoice.setVisibility(View.GONE);
                rel_rtc.setBackground(ContextCompat.getDrawable(mContext, R.drawable.video_bg));
            } else {
                // Top-left gravity makes the x and y offsets changed while dragging count from the
                // screen's top-left corner.
                wmParams.gravity = Gravity.TOP | Gravity.LEFT;
                if (!StringUtils.isEmptyWithNullStr(audio_or_video)){
                    if ("audio".equals(audio_or_video)){
                        mInstance.wmParams.width = 300;
                        mInstance.wmParams.height = 300;
                        rel_smallVoice.setVisibility(View.VISIBLE);
                        rel_rtc.setBackground(null);
                    }else {
                        mInstance.wmParams.width = 300;
                        mInstance.wmParams.height = 510;
                        rel_smallVoice.setVisibility(View.GONE);
                        rel_rtc.setBackground(ContextCompat.getDrawable(mContext, R.drawable.video_bg));
                    }
                }else {
                    mInstance.wmParams.width = 300;
                    mInstance.wmParams.height = 510;
                    rel_smallVoice.setVisibility(View.GONE);
                    rel_rtc.setBackground(ContextCompat.getDrawable(mContext, R.drawable.video_bg));
                }
                // WindowManager margins are fractions of the screen: on a 2000 px tall screen
                // 0.10f puts the window about 200 px down, and on a 1080 px wide screen 0.01f
                // gives about 11 px from the left.
                mInstance.wmParams.verticalMargin = 0.10f;
                mInstance.wmParams.horizontalMargin = 0.01f;
                isZoom = true;
                // The local preview is hidden in small mode so only the remote picture fills the
                // small window.
                mLocalPreviewView.setVisibility(View.GONE);
                iv_smallVideo.setVisibility(View.GONE);
            }
            // Without this call the new size and gravity stay in wmParams and never reach the
            // window.
            mInstance.updateFloatWindow();
        }

    }
    //手指滑动窗口移动
    float lastX;
    float lastY;
    /**
     * Handles dragging and tapping on the overlay root. ACTION_DOWN records the start point, each
     * ACTION_MOVE shifts the window by the finger's movement since the previous event, and
     * ACTION_UP treats a gesture that ended where it began as a tap and calls zoom.
     */
    private class FloatingListener implements View.OnTouchListener{


        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Reset on every new gesture so the value returned for ACTION_DOWN is always
                    // false.
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    //如果移动量小于1个像素，则视为点击事件
                    if (Math.abs(mStartX - mStopX) < 1 && Math.abs(mStartY - mStopY) < 1) {
                        zoom();
                    } else {
                        isMove = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // Adds only the step since the last event: start x 100 and current x 130 move
                    // the window 30 px right, and the reset below makes the next move measure from
                    // 130.
                    wmParams.x += mTouchCurrentX - mTouchStartX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
            }

            // Returns true only for an ACTION_UP that ended a drag; taps and all other events
            // return false.
            return isMove;
        }
    };
    /**
     * Moves the window so it is centred under the finger and treats a release at the press point
     * as a tap that restores full size only while the window is small.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.v(TAG, "onTouch ACTION_DOWN");
                    lastX = event.getRawX();
                    lastY = event.getRawY();

                    break;
                case MotionEvent.ACTION_UP:
                    Log.v(TAG, "onTouch ACTION_UP");
                    // lastX and lastY keep the raw float position while the current one is
                    // truncated to int, so the tap matches only when the press landed on
                    // whole-pixel coordinates.
                    if (lastX == (int) (event.getRawX()) && lastY == (int) (event.getRawY())) {
                        if (isZoom) {
                            zoom();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.v(TAG, "onTouch ACTION_MOVE");
                    // With a 300 px wide window and the finger at raw x 500, x becomes 500 - 150 =
                    // 350; y also gets a fixed 25 px offset.
                    wmParams.x = (int) (event.getRawX() - wmParams.width / 2);
                    wmParams.y = (int) (event.getRawY() - wmParams.height / 2 + 25);
                    updateFloatWindow();
                    break;
            }

            return true;
        }
    };

    /**
     * Pushes the current wmParams to the window; it needs showFloat to have set mWindowManager and
     * attached mFloatingLayout.
     */
    public void updateFloatWindow() {
        mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
    }

    /**
     * Removes the overlay only if it is still attached, then clears the layout reference and the
     * global shown flag. exitRoom runs on every call, even when the layout was already cleared.
     */
    public void closeFloatWindow() {
        if (mFloatingLayout != null) {
            if (mWindowManager != null) {
                if (mFloatingLayout != null && mFloatingLayout.isAttachedToWindow()){
                    mWindowManager.removeView(mFloatingLayout);
                }
            }
            mFloatingLayout = null;
            Constents.isShowFloatWindow = false;
        }
        exitRoom();
    }

    /**
     * 进入房间
     */
    private void enterRoom(Context context) {
        // sharedInstance hands back the process-wide TRTCCloud; exitRoom destroys it, so each call
        // session gets a new one.
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        // The listener holds the Activity only through a WeakReference; the cast fails unless the
        // context given to the constructor is an Activity.
        mTRTCCloud.setListener(new TRTCCloudImplListener((Activity) mContext));
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = 0; // TRTC SDKAppID
        trtcParams.userId = mUserId;
        // mRoomId must be a decimal string within int range, otherwise parseInt throws and the
        // room is never entered.
        trtcParams.roomId = Integer.parseInt(mRoomId);
        trtcParams.userSig = userSig;
        // The recording id is the app code, an underscore and the inquiry record id; string
        // concatenation turns a null id into the text "null".
        trtcParams.userDefineRecordId = SConstant.appCode + "_" + inquiryRecId;
        // The audio scene sends only the microphone and routes sound to the earpiece; the video
        // scene, used for any other or empty type, also starts the camera preview and routes sound
        // to the speakerphone.
        if (!StringUtils.isEmptyWithNullStr(audio_or_video)){
            if ("audio".equals(audio_or_video)){
                mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
                mTRTCCloud.startLocalAudio();
                mTRTCCloud.getDeviceManager().setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece);
            }else {
                mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
                mTRTCCloud.startLocalAudio();
                mTRTCCloud.startLocalPreview(mIsFrontCamera, mLocalPreviewView);
                mTRTCCloud.getDeviceManager().setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone);
            }
        }else {
            mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
            mTRTCCloud.startLocalAudio();
            mTRTCCloud.startLocalPreview(mIsFrontCamera, mLocalPreviewView);
            mTRTCCloud.getDeviceManager().setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone);
        }
        // Two mix entries: the local stream fills the whole screen size, and one remote stream
        // sits as a 280x360 picture against the right edge; on a 1080 px wide screen its x is 1080
        // - 280 = 800.
        ArrayList<TRTCCloudDef.TRTCMixUser> mixUsers = new ArrayList<>();
        // The mixed output takes the device screen size in pixels, so the full-screen local entry
        // and the output frame match exactly.
        Point point = ScreenUtils.getScreenMetrics(mContext);

        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
        // 设置直播画面分辨率（屏幕尺寸）
        config.videoWidth = point.x;
        config.videoHeight = point.y;
        // 设置直播画面比特率
        config.videoBitrate = 1500;
        // 设置直播画面帧率
        config.videoFramerate = 15;
        // 设置直播画面的关键帧间隔（也就是 GOP 大小）
        config.videoGOP = 3;
        // 设置直播音频的采样率
        config.audioSampleRate = 48000;
        // 设置混合音的码率
        config.audioBitrate = 64;
        // 设置混合音的声道数
        config.audioChannels = 2;
        // 预排版混流模式
        config.mode = 3;

        TRTCCloudDef.TRTCMixUser local = new TRTCCloudDef.TRTCMixUser();
        // These ids are placeholder strings, not real user ids, and go with the preset layout mode
        // set in config.mode.
        local.userId = "$PLACE_HOLDER_LOCAL_MAIN$";
        local.zOrder = 0;
        local.x = 0;
        local.y = 0;
        local.width = point.x;
        local.height = point.y;
        local.roomId = null;
        mixUsers.add(local);

        TRTCCloudDef.TRTCMixUser remote = new TRTCCloudDef.TRTCMixUser();
        remote.userId = "$PLACE_HOLDER_REMOTE$";
        // 小画面的 zOrder 高于大画面，显示在大画面之上
        remote.zOrder = 1;
        // 小画面位于右上角
        remote.x = point.x - 280;
        remote.y = 0;
        remote.width = 280;
        remote.height = 360;
        remote.roomId = mRoomId;
        mixUsers.add(remote);

        config.mixUsers = mixUsers;
        mTRTCCloud.setMixTranscodingConfig(config);


        // These beauty and encoder settings run after either scene branch, so they are applied in
        // audio calls as well.
        TXBeautyManager  mBeautyManager = mTRTCCloud.getBeautyManager();
        mBeautyManager.setBeautyStyle(1);
        mBeautyManager.setBeautyLevel(5);
        mBeautyManager.setWhitenessLevel(1);
        //视频编码属性
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 108;
        encParam.videoFps = 15;
        encParam.videoBitrate = 550;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(encParam);

    }


    /**
     * 退出房间
     */
    private void exitRoom() {
        // Stops capture before leaving and detaches the listener so no further callbacks reach
        // this instance; destroySharedInstance runs even when no cloud was held.
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
        }
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
    }

    /********************************* 点击区域 ************************************/
    @Override
    public void onClick(View v) {
        // Both mute buttons and both hang-up buttons share handlers, so the audio layout and video
        // layout controls act on the same state.
        int id = v.getId();
        if (id == R.id.iv_smallVideo) {
            // The small-video button is one more way to toggle the window size, alongside a tap on
            // the window itself.
            zoom();
        } else if (id == R.id.trtc_ic_back) {
            closeFloatWindow();
        } else if (id == R.id.trtc_btn_switch_speaker) { //切换声音外放
            switchSpeaker();
        } else if (id == R.id.trtc_btn_mute_video) { //视频开关
            muteVideo();
        } else if (id == R.id.trtc_btn_mute_audio || id == R.id.trtc_switch_voice) { //音频开关
            muteAudio();
        } else if (id == R.id.trtc_btn_switch_camera) { //摄像头开关
            switchCamera();
        } else if (id == R.id.trtc_btn_log_info || id == R.id.trtc_btn_handUp) { //挂断
            // A connected call is ended with endVideo and a still-ringing one is cancelled through
            // IMCtrl.cancelVideo; either request is sent with the same call, session and room ids.
            if (isComeInRoom) {
                //对方已进入房间（已经接通），视频中，点击挂断
                endVideo();
            } else {
                //对方未进入房间（未接通），响铃中，点击挂断
                IMCtrl.cancelVideo(callId, mSessionId, mRoomId, new BaseApiCallback() {
                    @Override
                    protected void onAPISuccess(String data) {
                        LogUtil.e("未接通，挂断-已调用 取消 通话");
                    }
                    @Override
                    protected void onAPIFailure(String msg) {
                        ToastUtil.showMessage(msg);
                    }
                });
            }
            if (!StringUtils.isEmptyWithNullStr(inquiryRecId)) {
                if (isComeInRoom) {
                    // 已接通
                    if ("3".equals(fromSource)) {
                    } else {
                    }
                } else {
                    //未接通
                }
            } else {

            }
            // The window is closed and the room left right away, without waiting for the backend
            // reply to the end or cancel request.
            closeFloatWindow();
        }
    }


    /**
     * Receives TRTC room events: a remote user entering marks the call connected and reports it, a
     * remote user leaving reports the end and may close the window, and video availability keeps
     * mRemoteUidList and the remote views in step.
     */
    private class TRTCCloudImplListener extends TRTCCloudListener {
        private WeakReference<Activity> weakReference;

        public TRTCCloudImplListener(Activity activity) {
            super();
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Errors are only logged; the window and room stay as they are.
            Log.d(TAG, "sdk callback onError");
        }


        @Override
        public void onRemoteUserEnterRoom(String s) {
            super.onRemoteUserEnterRoom(s);
            LogUtil.e("远程用户进来了onRemoteUserEnterRoom:" + s);
            // Set before anything else so a later hang-up ends the call instead of cancelling it.
            isComeInRoom = true;
            LogUtil.e("----------RTCActivity------------ 对方进入房间 inquiryRecId=" + inquiryRecId);
            if (true) {
                //接通调用 状态改为 通话中
                IMCtrl.connectVideo(callId, mSessionId, mRoomId, new BaseApiCallback() {
                    @Override
                    protected void onAPISuccess(String data) {
                        LogUtil.e("视频建立成功，已调用 通话中...");
                    }
                    @Override
                    protected void onAPIFailure(String msg) {
                        ToastUtil.showMessage(msg);
                    }
                });
                // Once connected, the ringing prompt is hidden and the small-video button is
                // shown.
                tv_audio_prompt.setVisibility(View.GONE);
                ToastUtil.showMessage("已接通");
                iv_smallVideo.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmptyWithNullStr(inquiryRecId)) {
                if ("3".equals(fromSource)) {
                } else {

                }
            } else {


            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String s, int i) {
            super.onRemoteUserLeaveRoom(s, i);
            LogUtil.e("远程用户离开了onRemoteUserLeaveRoom:" + s);
            endVideo();
            LogUtil.e("----------RTCActivity------------ 对方离开房间 inquiryRecId =" + inquiryRecId);
            if (!StringUtils.isEmptyWithNullStr(inquiryRecId)) {
                if ("3".equals(fromSource)) {
                    //来源是 3 时对方离开，关闭悬浮窗
                    closeFloatWindow();
                }
            } else {
                closeFloatWindow();
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            LogUtil.e("----------RTCActivity---视频------- onUserVideoAvailable available = " + available);
            Log.d(TAG, "onUserVideoAvailable userId " + userId + ", mUserCount " + mUserCount +
                    "," + "available " + available);
            int index = mRemoteUidList.indexOf(userId);
            if (available) {
                if (index == -1) {
                    if (StringUtils.isEmptyWithNullStr(audio_or_video) || !"audio".equals(audio_or_video)) {//视频
                        mRemoteUidList.add(userId);
                        refreshRemoteVideoViews();
                    }
                }
            } else {
                if (index != -1) {
                    // stopRemoteView is skipped when no cloud is held; the uid is still removed
                    // from the list.
                    if (mTRTCCloud != null) {
                        mTRTCCloud.stopRemoteView(userId);
                    }
                    mRemoteUidList.remove(index);
                    refreshRemoteVideoViews();
                }
            }
        }

        @Override
        public void onUserAudioAvailable(String s, boolean b) {
            super.onUserAudioAvailable(s, b);
            LogUtil.e("----------RTCActivity-----语音------- onUserAudioAvailable = " + s + "boolean:" + b);

        }

        @Override
        public void onFirstAudioFrame(String s) {
            super.onFirstAudioFrame(s);
        }

        /**
         * Walks the six view slots: with two uids, slots 0 and 1 are shown and bound to them, and
         * slots 2 to 5 are hidden. Removing a uid shifts the later ones down a slot, and every
         * listed uid is bound again on each call. It uses mTRTCCloud without a null check.
         */
        private void refreshRemoteVideoViews() {
            int index = 0;
            while (index < mRemoteViewList.size()) {
                if (index < mRemoteUidList.size()) {
                    String remoteUid = mRemoteUidList.get(index);
                    mRemoteViewList.get(index).setVisibility(View.VISIBLE);
                    mTRTCCloud.startRemoteView(remoteUid, mRemoteViewList.get(index));
                } else {
                    mRemoteViewList.get(index).setVisibility(View.GONE);
                }
                index += 1;
            }
        }
    }


    /********************************* 浮动窗口参数设置 ************************************/
    private WindowManager.LayoutParams getParams() {
        // Assigns the shared wmParams field itself as well as returning it. From Android O the
        // overlay type is TYPE_APPLICATION_OVERLAY, and older releases get TYPE_SYSTEM_ALERT.
        wmParams = new WindowManager.LayoutParams();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable and not touch-modal, so key input and touches outside the window go to
        // whatever lies beneath, while outside touches are still reported.
        wmParams.flags
                = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // The window starts full screen; zoom is what later shrinks it.
        wmParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return wmParams;
    }
    /********************************* 权限检查 ************************************/
    //判断权限集合
    private boolean checkPermission() {
        // Only checks, never requests: storage write and read, camera and microphone must all be
        // granted on Android M and later, and a single missing one returns false. Below M it
        // returns true, since permissions there are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<String>();
            /*************只是针对M及以上******************/
            /** 读写SD卡 **/
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            /** 相机 **/
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            /** 录音 **/
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            /** 读写SD卡 **/
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!(permissions.size() == 0)) {//有没授权的权限
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }
    /********************************* 方法区域 ************************************/

    /**
     * 结束通话
     */
    private void endVideo() {
        // Only tells the backend the connected call has ended; leaving the room is done separately
        // by closeFloatWindow. A failure shows its message as a toast.
        IMCtrl.endVideo(callId, mSessionId, mRoomId, new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("接通了，挂断-已调用 结束 通话");
            }

            @Override
            protected void onAPIFailure(String msg) {
                ToastUtil.showMessage(msg);
            }
        });
    }
    /**
     * 视频开关
     */
    private void muteVideo() {
        // The button's selected flag records the muted state: unselected means the camera is on,
        // so a press stops the preview and shows the muted tip, and the next press restarts it
        // with the current mIsFrontCamera.
        if (mTRTCCloud == null) {
            return;
        }
        boolean isSelected = mMuteVideo.isSelected();
        if (!isSelected) {
            mTRTCCloud.stopLocalPreview();
            mMuteVideo.setBackground(mContext.getResources().getDrawable(R.mipmap.rtc_camera_off));
            mVideoMutedTipsView.setVisibility(View.VISIBLE);
        } else {
            mTRTCCloud.startLocalPreview(mIsFrontCamera, mLocalPreviewView);
            mMuteVideo.setBackground(mContext.getResources().getDrawable(R.mipmap.rtc_camera_on));
            mVideoMutedTipsView.setVisibility(View.GONE);
        }
        mMuteVideo.setSelected(!isSelected);
    }

    /**
     * 麦克风开关
     */
    private void muteAudio() {
        // Same selected-flag pattern as muteVideo, but it also swaps the icon on the audio
        // layout's voice button so both layouts show the same mic state.
        if (mTRTCCloud == null) {
            return;
        }
        boolean isSelected = mMuteAudio.isSelected();
        if (!isSelected) {
            mTRTCCloud.stopLocalAudio();
            mMuteAudio.setBackground(mContext.getResources().getDrawable(R.mipmap.rtc_mic_off));
            trtc_switch_voice.setBackground(mContext.getResources().getDrawable(R.drawable.i_jingyin));

        } else {
            mTRTCCloud.startLocalAudio();
            mMuteAudio.setBackground(mContext.getResources().getDrawable(R.mipmap.rtc_mic_on));
            trtc_switch_voice.setBackground(mContext.getResources().getDrawable(R.drawable.i_jingyin_weidakai));

        }
        mMuteAudio.setSelected(!isSelected);
    }

    /**
     * 切换摄像头
     */
    private void switchCamera() {
        // The SDK flips the active camera; mIsFrontCamera is then set from the button's selected
        // flag taken before it is toggled, and muteVideo uses that value when it restarts the
        // preview.
        if (mTRTCCloud == null) {
            return;
        }
        mTRTCCloud.switchCamera();
        boolean isSelected = mSwitchCamera.isSelected();
        mIsFrontCamera = !isSelected;
        mSwitchCamera.setSelected(!isSelected);
    }


    private  String                        mClassify ;
    /**
     * Debug view level, stepped through 0, 1 and 2 by showDebugView.
     */
    private int mLogLevel = 0;

    /**
     * 切换听筒与外放
     */
    private void switchSpeaker() {
        // The selected flag tracks whether the speakerphone is chosen: a press while unselected
        // routes audio to the speaker, and the next press returns it to the earpiece, each with a
        // matching icon.
        if (mTRTCCloud == null) {
            return;
        }
        boolean isSelected = trtc_btn_switch_speaker.isSelected();
        if (!isSelected) {
            mTRTCCloud.getDeviceManager().setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone);
            trtc_btn_switch_speaker.setBackground(mContext.getResources().getDrawable(R.drawable.i_mianti));
        } else {
            mTRTCCloud.getDeviceManager().setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece);
            trtc_btn_switch_speaker.setBackground(mContext.getResources().getDrawable(R.drawable.i_mianti_weidakai));
        }
        trtc_btn_switch_speaker.setSelected(!isSelected);
    }

    /**
     * 循环切换调试信息显示级别
     */
    private void showDebugView() {
        mLogLevel = (mLogLevel + 1) % 3;
        mTRTCCloud.showDebugView(mLogLevel);
    }

    /**
     * Touch state for FloatingListener: mTouchStart holds the previous drag position, updated on
     * every move, while mStart and mStop keep the gesture's first and last points for the tap
     * test.
     */
    private int mTouchStartX, mTouchStartY, mTouchCurrentX, mTouchCurrentY;
    private boolean isMove;

    private int mStartX, mStartY, mStopX, mStopY;

}
