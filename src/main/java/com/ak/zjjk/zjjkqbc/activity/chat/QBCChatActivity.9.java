package com.ak.zjjk.zjjkqbc.activity.chat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.example.myim.http.httpBean_qbc.QBCSensitivelistBean;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.Date;
import org.json.JSONException;

// Chat screen: sending text with sensitive-word checks, images, voice clips, videos
// and consultation summaries.
public class QBCChatActivity extends QBCCommonAppCompatActivity {
    /**
     * Warning list: a message containing any of these words can still be sent once the user
     * confirms.
     */
    QBCSensitivelistBean curQBCSensitivelistBean;
    QBCChatPresenter presenter;
    QBCChatAdapter QBCChatAdapter;
    String dialoguleId = "";
    EditText etInput;
    String curLoginUid;
    AutoLinearLayout yinyongly;
    TextView yinyong_text;

    /**
     * Blocking list: a message containing any of these words is never sent.
     */
    QBCSensitivelistBean curQBCSensitivelistBean_NoSend;

    QBCMessageListBean yinyongQBCMessageListBean;


    /**
     * Sends a text message, checking it against both sensitive-word lists first. When ischongfa is
     * true the message is already in the list at position, so nothing is added and the input box
     * is left alone. Otherwise dialoguleListItemBean is appended as a new text item with styleCode
     * "1".
     */
    protected void sendText(QBCChatbean dialoguleListItemBean, final String content, int position, final boolean ischongfa) {
        boolean baohan = false;
        boolean baohan_noSend = false;
        // Plain substring match, so "ab" also matches inside "xaby". Blank words are skipped,
        // because an empty word would match every message.
        if (curQBCSensitivelistBean != null && curQBCSensitivelistBean.getList().size() > 0)
            for (int i = 0; i < curQBCSensitivelistBean.getList().size(); i++) {
                if (!StringUtils.isBlank(curQBCSensitivelistBean.getList().get(i).getWords())) {
                    if (content.contains(curQBCSensitivelistBean.getList().get(i).getWords())) {
                        baohan = true;

                    }
                }
            }

        // Both lists are scanned in full before deciding, so a hit on the blocking list always
        // wins over a hit on the warning list.
        if (curQBCSensitivelistBean_NoSend != null && curQBCSensitivelistBean_NoSend.getList().size() > 0)
            for (int i = 0; i < curQBCSensitivelistBean_NoSend.getList().size(); i++) {
                if (!StringUtils.isBlank(curQBCSensitivelistBean_NoSend.getList().get(i).getWords())) {
                    if (content.contains(curQBCSensitivelistBean_NoSend.getList().get(i).getWords())) {
                        baohan_noSend = true;

                    }
                }
            }
        // Blocked: only a notice is shown. No item is added, the input text and any quote are
        // kept, and nothing is sent.
        if (baohan_noSend) {
            hideKeyboard();
            final QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(this);
            zjjkPop.neirong.setText("因包含管理员设置的敏感词，无法发送");
            zjjkPop.queding.setText("我知道了");
            zjjkPop.showPopupWindow();
            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        zjjkPop.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    zjjkPop.dismiss();
                }
            });
        } else {
            // Warned: the send is postponed until the user taps "继续发送". Cancel just closes the
            // popup, leaving the input and quote untouched.
            if (baohan) {
                hideKeyboard();
                final QBCBasePop zjjkPop = new QBCBasePop(this);
                zjjkPop.neirong.setText("因包含管理员设置的敏感词，请确认是否发送？");
                zjjkPop.showPopupWindow();
                zjjkPop.close.setText("取消");
                zjjkPop.queding.setText("继续发送");
                zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // The item is only added here, after confirmation, so a cancelled
                            // warning leaves no bubble behind.
                            if (!ischongfa) {
                                if (dialoguleListItemBean != null) {
                                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                                    dialoguleListItemBean.styleJo.styleCode = "1";
                                    adapterAdd(dialoguleListItemBean);
                                }
                                etInput.setText("");
                            }

                            // This branch always works on the last item in the list, not on
                            // position. For a new message that is the item just added.
                            QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(true);

                            SendContentBody mSendContentBody = new SendContentBody();
                            mSendContentBody.text = content;
                            // The quoted message travels twice: as JSON in extendContent on the
                            // local bubble, and as the object passed to imsend_yinyong.
                            if (yinyongQBCMessageListBean != null)
                                mSendContentBody.extendContent = GsonUtils.getGson().toJson(yinyongQBCMessageListBean);

                            QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).content = GsonUtils.getGson().toJson(mSendContentBody);
                            QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                            // The index is fixed now, because the callbacks run later and the list
                            // may have grown by then.
                            final int finalPosition = QBCChatAdapter.getData().size() - 1;

                            QBCImSingleBean.getInstance().imsend_yinyong(yinyongQBCMessageListBean, QBCAppConfig.identType, dialoguleId, "1", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                @Override
                                public void success(String params) {
                                    try {
                                        QBCChatAdapter.getData().get(finalPosition).id = params;
                                        QBCChatAdapter.getData().get(finalPosition).setSending(false);
                                        QBCChatAdapter.getData().get(finalPosition).setSendSuccess(true);
                                        QBCChatAdapter.notifyItemChanged(finalPosition);
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void fail(String params) {
                                    try {
                                        QBCChatAdapter.getData().get(finalPosition).setSending(false);
                                        QBCChatAdapter.getData().get(finalPosition).setSendSuccess(false);
                                        QBCChatAdapter.notifyItemChanged(finalPosition);
                                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            // The quote is cleared only after the send has been started with it,
                            // so the next message goes out without a quote. The check below then
                            // always hides the quote bar.
                            yinyongQBCMessageListBean = null;
                            yinyong_text.setText("");
                            if (yinyongQBCMessageListBean == null) {
                                yinyongly.setVisibility(View.GONE);
                            } else {
                                yinyongly.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The popup is dismissed even if the send above threw, so it cannot stay
                        // on screen.
                        zjjkPop.dismiss();

                    }
                });
            } else {
                // On a first send the new item becomes the target. For example, with 5 items
                // before adding, position becomes 5. On a resend the caller's position is used as
                // is.
                if (!ischongfa) {
                    if (dialoguleListItemBean != null) {
                        dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                        dialoguleListItemBean.styleJo.styleCode = "1";
                        adapterAdd(dialoguleListItemBean);
                    }
                    position = QBCChatAdapter.getData().size() - 1;
                    etInput.setText("");
                }

                QBCChatAdapter.getData().get(position).setSending(true);

                SendContentBody mSendContentBody = new SendContentBody();
                mSendContentBody.text = content;
                if (yinyongQBCMessageListBean != null)
                    mSendContentBody.extendContent = GsonUtils.getGson().toJson(yinyongQBCMessageListBean);

                QBCChatAdapter.getData().get(position).content = GsonUtils.getGson().toJson(mSendContentBody);
                QBCChatAdapter.notifyItemChanged(position);
                // position is not final and may be reassigned above, so a final copy is needed for
                // the callbacks.
                final int finalPosition = position;

                QBCImSingleBean.getInstance().imsend_yinyong(yinyongQBCMessageListBean, QBCAppConfig.identType, dialoguleId, "1", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        try {
                            QBCChatAdapter.getData().get(finalPosition).id = params;
                            QBCChatAdapter.getData().get(finalPosition).setSending(false);
                            QBCChatAdapter.getData().get(finalPosition).setSendSuccess(true);
                            QBCChatAdapter.notifyItemChanged(finalPosition);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void fail(String params) {
                        try {
                            QBCChatAdapter.getData().get(finalPosition).setSending(false);
                            QBCChatAdapter.getData().get(finalPosition).setSendSuccess(false);
                            QBCChatAdapter.notifyItemChanged(finalPosition);
                            ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                        } catch (Exception e) {
                        }
                    }
                });
                // Same as the confirmed path: the quote applies to one message only.
                yinyongQBCMessageListBean = null;
                yinyong_text.setText("");
                if (yinyongQBCMessageListBean == null) {
                    yinyongly.setVisibility(View.GONE);
                } else {
                    yinyongly.setVisibility(View.VISIBLE);
                }
            }
        }

    }


//------------------------发送图片消息-----------------------------------//

    protected void sendImage(String imgUri, final int position) {

        // Sends an image file with message type "2". The item at position must already exist in
        // the adapter, and its sending state is shown before the upload starts.
        QBCChatAdapter.getData().get(position).setSending(true);
        QBCChatAdapter.notifyItemChanged(position);
        File file = new File(imgUri);
        presenter.sendChatImg(QBCChatAdapter.getData().get(position), file, curLoginUid, dialoguleId, null, "2", new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();

                try {
                    // The network callbacks may arrive off the main thread, so adapter changes are
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            QBCChatAdapter.getData().get(position).setSending(false);
                            QBCChatAdapter.getData().get(position).setSendSuccess(false);
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                } catch (Exception e) {

                }

            }

            @Override
            public void showNetResult(final String s) throws JSONException {

                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The returned string becomes the message id, the same as for text
                            // messages.
                            QBCChatAdapter.getData().get(position).id = s;
                            QBCChatAdapter.getData().get(position).setSending(false);
                            QBCChatAdapter.getData().get(position).setSendSuccess(true);
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                } catch (Exception e) {

                }

            }
        });
    }

//------------------------发送语音消息-----------------------------------//

    protected void sendVoice(final String imgUri, final int position) {

        // Sends a voice clip with message type "3", using the same upload path as images.
        QBCChatAdapter.getData().get(position).setSending(true);
        // If the duration cannot be read, the clip is still sent. The item then keeps whatever
        // mVoiceRecodeTime it already had.
        try {
            QBCChatAdapter.getData().get(position).mVoiceRecodeTime = "" + QBCStrUtil.getAmrDurationLong(imgUri);
        } catch (Exception e) {

        }

        QBCChatAdapter.notifyItemChanged(position);
        File file = new File(imgUri);
        presenter.sendChatImg(QBCChatAdapter.getData().get(position), file, curLoginUid, dialoguleId, null, "3", new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            QBCChatAdapter.getData().get(position).setSending(false);
                            QBCChatAdapter.getData().get(position).setSendSuccess(false);
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                } catch (Exception e) {

                }

            }

            @Override
            public void showNetResult(final String s) throws JSONException {

                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            QBCChatAdapter.getData().get(position).id = s;
                            QBCChatAdapter.getData().get(position).setSending(false);
                            QBCChatAdapter.getData().get(position).setSendSuccess(true);
                            QBCChatAdapter.notifyItemChanged(position);

                        }
                    });
                } catch (Exception e) {

                }

            }
        });
    }

//------------------------发送视频消息-----------------------------------//

    protected void sendVideo(final String imgUri, final String videoUri, final int position) {

        // Sends a video (type "4") with imgUri as its cover image. The message is sent only after
        // both uploads succeed. A failure at either step marks the item as failed and shows the
        // error text.
        QBCChatAdapter.getData().get(position).setSending(true);
        QBCChatAdapter.notifyItemChanged(position);
        final File file = new File(imgUri);
        final File videofile = new File(videoUri);
        // Upload the video first, then its cover image, then send the message
        QBCCosServiceCfg.instance(this).sendimfile_private(videofile, QBCAppConfig.Wenzhen_Sign, "4",
                new QBCCosServiceCfg.ZJJK_UPLoad() {
                    @Override
                    public void onSuccess(String code, String fileType, String mString) {


                        // Kept in a final local because the inner callback's own mString parameter
                        // shadows this one.
                        final String shipinurl = mString;

                        QBCCosServiceCfg.instance(QBCChatActivity.this).sendimfile_private(file, QBCAppConfig.Wenzhen_Sign, "2",
                                new QBCCosServiceCfg.ZJJK_UPLoad() {
                                    @Override
                                    public void onSuccess(String code, String fileType, String mString) {

                                        String suoluetuurl = mString;
                                        SendContentBody mSendContentBody = new SendContentBody();
                                        // "[视频]" is the text placeholder for the message. The
                                        // local paths are sent along with the remote URLs.
                                        mSendContentBody.text = "[视频]";
                                        mSendContentBody.remotePath = shipinurl;
                                        mSendContentBody.localPath = videofile.getAbsolutePath();
                                        mSendContentBody.fileName = videofile.getAbsolutePath();
                                        mSendContentBody.remoteCoverPath = suoluetuurl;
                                        mSendContentBody.coverName = file.getAbsolutePath();

                                        String content = GsonUtils.getGson().toJson(mSendContentBody);

                                        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "4", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                            @Override
                                            public void success(String params) {
                                                try {

                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            QBCChatAdapter.getData().get(position).id = params;
                                                            QBCChatAdapter.getData().get(position).setSending(false);
                                                            QBCChatAdapter.getData().get(position).setSendSuccess(true);
                                                            QBCChatAdapter.notifyItemChanged(position);

                                                        }
                                                    });

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void fail(String params) {
                                                // The toast is shown before switching threads, and
                                                // it is shown even if the UI update fails.
                                                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);

                                                try {

                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            QBCChatAdapter.getData().get(position).setSending(false);
                                                            QBCChatAdapter.getData().get(position).setSendSuccess(false);
                                                            QBCChatAdapter.notifyItemChanged(position);
                                                        }
                                                    });

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });


                                    }

                                    @Override
                                    public void onFail(String code, String fileType, String mString) {
                                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, mString);
                                        try {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    QBCChatAdapter.getData().get(position).setSending(false);
                                                    QBCChatAdapter.getData().get(position).setSendSuccess(false);
                                                    QBCChatAdapter.notifyItemChanged(position);
                                                }
                                            });

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                        );


                    }

                    @Override
                    public void onFail(String code, String fileType, String mString) {
                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, mString);
                        try {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    QBCChatAdapter.getData().get(position).setSending(false);
                                    QBCChatAdapter.getData().get(position).setSendSuccess(false);
                                    QBCChatAdapter.notifyItemChanged(position);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends a consultation summary as message type "25". Unlike the other send methods, the bubble
     * is added only after the server accepts the message, so a failure leaves no item and only
     * shows a toast.
     */
    protected void sendWZXJ(final QBCWenzhenxiaojieBean mQBCWenzhenxiaojieBean) {
        final String content = GsonUtils.getGson().toJson(mQBCWenzhenxiaojieBean);
        //发送问诊小结消息
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "25", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    // Built from the same JSON that was sent, so the bubble shows exactly the sent
                    // content.
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "25";
                    adapterAdd(dialoguleListItemBean);
                    // adapterAdd appends, so the new summary is the last item when its id and
                    // status are set.
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });


    }
}
