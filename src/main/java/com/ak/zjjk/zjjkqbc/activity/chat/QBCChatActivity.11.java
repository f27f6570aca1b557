package com.ak.zjjk.zjjkqbc.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWeiYingYong_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyBean;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyIMBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.example.myim.QBCImSingleBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.tencent.liteav.tuiroom.ui.RoomMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class QBCChatActivity extends QBCCommonAppCompatActivity {
    EditText etInput;
    private MediaPlayer mPlayer;
    QBCBasePop mQBCBasePop;
    QBCGetdialogueBean mQBCGetdialogueBean;
    /**
     * Stays empty until a dialogue is assigned. onPause checks it before saving a draft.
     */
    String dialoguleId = "";
    private int REQUEST_SELECT_IMAGES_CODE = 0x21;
    QBCChatAdapter QBCChatAdapter;
    public String jiedanorjiezhen = "接单";
    public String showIMType = "0";
    // 语音文件准备失败时提示
    Handler toshander = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ToastCenterUtils.toastCentershow(QBCChatActivity.this, "语音文件失效");
            return false;
        }
    });

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK && null != data) {
            List<String> imagePaths = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < imagePaths.size(); i++) {
                String s = imagePaths.get(i);

                // Paths ending in one of these video extensions take the video branch. Both letter
                // cases are listed one by one because endsWith is case sensitive. Any other path,
                // whatever its type, is sent as an image.
                if (!s.endsWith("mp4") && !s.endsWith("MP4") && !s.endsWith("m4v") && !s.endsWith("M4V") &&
                        !s.endsWith("3gp") && !s.endsWith("3GP") && !s.endsWith("3gpp") &&
                        !s.endsWith("3GPP") && !s.endsWith("3g2") && !s.endsWith("3G2") &&
                        !s.endsWith("m3gpp2") && !s.endsWith("3GPP2") && !s.endsWith("mov") &&
                        !s.endsWith("MOV") && !s.endsWith("avi") && !s.endsWith("AVI") && !s.endsWith("wmv") && !s.endsWith("WMV")) {
                    File mfile = new File(s);
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), mfile
                            .getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                    dialoguleListItemBean.setContent(mfile
                            .getAbsolutePath());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "2";
                    dialoguleListItemBean.setLocalImage(true);
                    adapterAdd(dialoguleListItemBean);
                    // The new item was just appended, so size() - 1 is its position. The send call
                    // gets that position so the row can be updated later.
                    sendImage(mfile
                            .getAbsolutePath(), QBCChatAdapter.getData().size() - 1);

                } else {
                    //获取视频第一帧图片
                    Bitmap videoThumb = getVideoThumb(s);

                    File appDir = new File(QBCFileManager.rootDirectoryPath_zanjia_Pic);
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    // A millisecond timestamp gives each cover its own name, for example
                    // zjjk_1700000000000.jpg.
                    String fileName = "zjjk_" + System.currentTimeMillis() + ".jpg";
                    File mfile = new File(appDir, fileName);
                    try {
                        FileOutputStream fos = new FileOutputStream(mfile);
                        // Quality 100 is the highest JPEG setting. If writing fails, the error is
                        // only printed, and the message is still added and sent with this cover
                        // path.
                        videoThumb.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    File mVideofile = new File(s);

                    SendContentBody mSendContentBody = new SendContentBody();
                    mSendContentBody.text = "[视频]";
                    // Only the local video and cover paths are filled in here. The remote paths go
                    // out empty.
                    mSendContentBody.remotePath = "";
                    mSendContentBody.localPath = mVideofile.getAbsolutePath();
                    mSendContentBody.fileName = mVideofile.getAbsolutePath();
                    mSendContentBody.remoteCoverPath = "";
                    mSendContentBody.coverName = mfile.getAbsolutePath();


                    String content = GsonUtils.getGson().toJson(mSendContentBody);
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                    dialoguleListItemBean.setContent(content);
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    // Style code "4" marks a video message and "2" marks an image message. Both
                    // kinds are flagged as local until sent.
                    dialoguleListItemBean.styleJo.styleCode = "4";
                    dialoguleListItemBean.setLocalImage(true);

                    adapterAdd(dialoguleListItemBean);
                    sendVideo(mfile
                            .getAbsolutePath(), mVideofile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);

                }
            }
        }
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {

            //返回多张照片的路径
            List<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
            // Only the first returned image is used, even when several come back.
            ImageBean mImageBean2 = resultList.get(0);


            File mfile = new File(mImageBean2.getImagePath());
            QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), mfile
                    .getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
            dialoguleListItemBean.setContent(mfile
                    .getAbsolutePath());
            dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
            dialoguleListItemBean.styleJo.styleCode = "2";
            dialoguleListItemBean.setLocalImage(true);
            adapterAdd(dialoguleListItemBean);
            sendImage(mfile
                    .getAbsolutePath(), QBCChatAdapter.getData().size() - 1);

        }

        // The recorder returns one of two result codes. One means a video with a cover ("picstr"
        // plus "videostr"). The other means a single photo ("picstr" only).
        if (requestCode == QBCVideoActivity.REQUEST_LUXIANG && data != null) {

            if (resultCode == QBCVideoActivity.REQUEST_LUXIANGFanhui) {

                File mfile = new File(data.getStringExtra("picstr"));
                File mVideofile = new File(data.getStringExtra("videostr"));


                SendContentBody mSendContentBody = new SendContentBody();
                mSendContentBody.text = "[视频]";
                mSendContentBody.remotePath = "";
                mSendContentBody.localPath = mVideofile.getAbsolutePath();
                mSendContentBody.fileName = mVideofile.getAbsolutePath();
                mSendContentBody.remoteCoverPath = "";
                mSendContentBody.coverName = mfile.getAbsolutePath();


                String content = GsonUtils.getGson().toJson(mSendContentBody);
                QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                dialoguleListItemBean.setContent(content);
                dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode = "4";
                dialoguleListItemBean.setLocalImage(true);

                adapterAdd(dialoguleListItemBean);
                sendVideo(mfile
                        .getAbsolutePath(), mVideofile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
            } else if (resultCode == QBCVideoActivity.REQUEST_LUXIANGPAIZHAOFanhui) {

                File mfile = new File(data.getStringExtra("picstr"));
                QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), mfile
                        .getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                dialoguleListItemBean.setContent(mfile
                        .getAbsolutePath());
                dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode = "2";
                dialoguleListItemBean.setLocalImage(true);
                adapterAdd(dialoguleListItemBean);
                sendImage(mfile
                        .getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A draft is saved only when a dialogue id is set. It stores the trimmed input text for
        // that dialogue.
        if (!StringUtils.isEmpty(dialoguleId)) {
            QBCImSingleBean.getInstance().saveNeedSendMsgDialogue(dialoguleId, etInput.getText().toString().trim());
        }
    }


    TextView zixuntime;


    /**
     * Every value is prefixed with "", so a null argument is stored as the string "null".
     */
    public static void toChatActivityWithDialoguleIdwithTime(@NonNull String dialoguleId, String sTime, String eTime, String showIMType, String curName, String lishiwenzhen_id, @NonNull Activity activity, @NonNull Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        intent.putExtra("sTime", "" + sTime);
        intent.putExtra("eTime", "" + eTime);
        intent.putExtra("showIMType", "" + showIMType);
        intent.putExtra("curName", "" + curName);

        intent.putExtra("lishiwenzhen_id", "" + lishiwenzhen_id);


        activity.startActivity(intent);
    }

    public static void toChatActivityWithDialoguleId(@NonNull String dialoguleId, @NonNull Activity activity, @NonNull Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        activity.startActivity(intent);
    }

    public static void toChatActivityWithDialoguleIdsendmsg(@NonNull String dialoguleId, @NonNull Activity activity, @NonNull Class<?> cls, int msendtype) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        intent.putExtra("sendtype", msendtype);
        activity.startActivity(intent);
    }

    public long diff = 0;
    private Subscription subscriptionInterval;

    private void startTime() {
        // Any running countdown is cancelled first, so two intervals never decrement diff at the
        // same time.
        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }
        // Ticks start one second after subscribing and repeat every second. Each tick takes 1000
        // ms off diff. For example, diff = 3500 shows 2500, then 1500, then 500. On the next tick
        // 500 is not above 1000, so the timer shows 0, stops, and switches the view.
        subscriptionInterval = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new Action1<Long>() {

                    @Override
                    public void call(Long aLong) {
                        if (diff > 1000) {
                            diff -= 1000;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    zixuntime.setText(DateUtils.formatLongToTimeStr(diff));
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    zixuntime.setText(DateUtils.formatLongToTimeStr(0L));
                                    stopTime();
                                    //切換顯示問診界面
                                    setChatShowView("1");
                                }
                            });
                        }
                    }
                });
    }

    private void stopTime() {
        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }
        if (mQBCGetdialogueBean != null) {
            // When the countdown ends, the loaded dialogue's consult status is set to "4".
            mQBCGetdialogueBean.setConsultStatus("4");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // These shared config values are reset every time the chat comes back to the foreground.
        // Flags left by screens opened from here do not carry over.
        QBCAppConfig.QBC_Shuangtongdao_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Name = "";
        QBCAppConfig.QBC_Xufang_preTenantId = "";
        QBCAppConfig.QBC_Kaifang_Type = "";
        QBCAppConfig.QBC_Kaifang_sourceType = "";
        QBCAppConfig.appQBCGYSQBean = null;
        QBCAppConfig.writeFlag = "0";
        RoomMainActivity.Sence = "0";

        // Type "1" loads the consultation view. Any other value registers this dialogue as the
        // current single chat, and the events below check against it.
        if (showIMType.equals("1")) {
            wdflag();
            wenzhengetData();
        } else {
            QBCAppConfig.singleDialoguleId = dialoguleId;
            getkuaijiehuifudata();
            // The first resume skips reloading the chat data. Every later resume reloads it.
            if (isfirst_qunliao) {
                isfirst_qunliao = false;
            } else {
                updateQunliao_ChatData();
            }
        }
    }

    boolean isfirst_qunliao = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateMsg event) {
        //将单聊消息设为已读
        setMsgReadByUserId();
        if (QBCChatAdapter != null && QBCChatAdapter.getData() != null && QBCChatAdapter.getData().size() > 0) {
            // New messages are fetched from the offset of the last message in the list. When the
            // list is empty, they are fetched from "0".
            getnewChatData("" + QBCImSingleBean.getInstance().getOneMsg(((QBCChatbean) QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1)).getId()).getOffset());

        } else {
            getnewChatData("0");
        }
    }

    public void showJiezhenPop(QBCJZHENSHIBean mQBCJZHENSHIBean) {
        try {
            // Any earlier popup is dismissed first, and errors from that dismiss are ignored, so
            // only one popup stays open.
            if (mQBCBasePop != null) {
                mQBCBasePop.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mQBCBasePop = new QBCBasePop(this);
        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQBCBasePop.dismiss();
                // The popup is dismissed before the confirm call runs.
                setwzOk(mQBCJZHENSHIBean.getId(), mQBCJZHENSHIBean.getDialogueId(), true);

            }
        });
        mQBCBasePop.close.setText("取消");
        if (mQBCGetdialogueBean != null) {
            // The prompt and button text use jiedanorjiezhen only after the dialogue bean is
            // loaded. Before that, the popup keeps its default text.
            mQBCBasePop.neirong.setText("有待" + jiedanorjiezhen + "订单,要进行" + jiedanorjiezhen + "吗?");
            mQBCBasePop.queding.setText("" + jiedanorjiezhen);
        }
        mQBCBasePop.showPopupWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.SendIMMSG event) {
        // Events are handled only when the globally registered dialogue is this activity's
        // dialogue. Each type string maps to one send method, and its payload JSON is parsed into
        // that type's bean.
        if (QBCAppConfig.singleDialoguleId == dialoguleId) {
            if (event.getType().equals("chufangdan")) {
                QBCChufangdanBean mQBCChufangdanBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCChufangdanBean.class);
                sendCFD(mQBCChufangdanBean);
            }
            if (event.getType().equals("wenzhenxiaojie")) {
                QBCWenzhenxiaojieBean mQBCWenzhenxiaojieBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCWenzhenxiaojieBean.class);
                sendWZXJ(mQBCWenzhenxiaojieBean);
            }
            if (event.getType().equals("wenzhenjiezhen")) {
                sendWZJZ();
            }
            if (event.getType().equals("xiaoxitishi")) {
                SendContentBody mSendContentBody = new SendContentBody();
                // For a plain notice, the raw event text is sent as the content.
                mSendContentBody.text = "" + event.getMsg();
                sendXXTS(mSendContentBody);
            }
            if (event.getType().equals("jiankangwenjuan")) {
                QBCJKWJBean mQBCJKWJBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCJKWJBean.class);
                sendJKWJ(mQBCJKWJBean);
            }
            if (event.getType().equals("jiankangxuanjiao")) {
                QBCJKXJBean mQBCJKXJBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCJKXJBean.class);
                sendJKXJ(mQBCJKXJBean);
            }
            if (event.getType().equals("jiankangtixing")) {
                QBCJKTXBean mQBCJKTXBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCJKTXBean.class);
                sendJKTX(mQBCJKTXBean);
            }
            if (event.getType().equals("jiankangwenjuanok")) {
                QBCJKWJOKBean mQBCJKWJOKBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCJKWJOKBean.class);
                sendJKWJOK(mQBCJKWJOKBean);
            }
            if (event.getType().equals("qbcwyy")) {
                QBCWyyIMBean mQBCWyyIMBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCWyyIMBean.class);

                sendwyy(mQBCWyyIMBean);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed here and always goes through finshChatandGoback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finshChatandGoback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finshChatandGoback() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Close_Chat(QBCEvent.Close_Chat event) {
        finish();
    }

    /**
     * The frame is read from the file at the given path. Called with no time, getFrameAtTime
     * returns whatever frame the retriever picks.
     */
    public static Bitmap getVideoThumb(String path) {

        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();

    }

    List<QBCWyyBean> curlist = new ArrayList<>();

    public void getweiyingyong() {
        // The list is reset before the request, so on error menu2 runs with an empty list.
        curlist = new ArrayList<>();
        QBCWeiYingYong_Presenter qbcWeiYingYong_presenter = new QBCWeiYingYong_Presenter(this);
        qbcWeiYingYong_presenter.wyyall(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                menu2();
            }

            @Override
            public void showNetResult(Object object) throws JSONException {
                String datajson = object.toString();
                List<QBCWyyBean> datas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCWyyBean>>() {
                }.getType());

                curlist = guolvweiyingyong(datas);
                menu2();
            }

        });
    }


    /**
     * Keeps only pages whose scene contains the chat attachment bar menu name and whose
     * enabledFlag is "1". Groups with no such page are dropped. For example, a group with three
     * pages of which one matches is returned holding that one page.
     */
    public static List<QBCWyyBean> guolvweiyingyong(List<QBCWyyBean> curlistBeans) {
        String weiyingyongcaidan = "医务端聊天附件栏";
        List<QBCWyyBean> mQBCWyyBeans = new ArrayList<>();
        for (int i = 0; i < curlistBeans.size(); i++) {
            // Each group is copied through a Gson round trip, so clearing the copy's page list
            // leaves the input list unchanged.
            QBCWyyBean oneQBCWyyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(curlistBeans.get(i)), QBCWyyBean.class);
            if (oneQBCWyyBean.getPageList() != null) {
                oneQBCWyyBean.getPageList().clear();
            }
            // The input group's pageList is read without a null check, so every input group needs
            // a page list.
            for (int j = 0; j < curlistBeans.get(i).getPageList().size(); j++) {
                if (curlistBeans.get(i).getPageList().get(j).getScene().contains(weiyingyongcaidan)) {
                    if (curlistBeans.get(i).getPageList().get(j).getEnabledFlag().equals("1")) {
                        oneQBCWyyBean.getPageList().add(curlistBeans.get(i).getPageList().get(j));
                    }
                }
            }
            if(oneQBCWyyBean.getPageList()!=null&&oneQBCWyyBean.getPageList().size()>0){
                mQBCWyyBeans.add(oneQBCWyyBean);
            }

        }
        Log.e("guolvweiyingyong: ",""+mQBCWyyBeans.size());
        return mQBCWyyBeans;
    }

    // 在子线程中准备语音播放，失败时提示
    public class MyThread extends Thread {
        @Override
        public void run() {
            try {
                mPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                toshander.sendEmptyMessage(0);
            }
        }
    }
}
