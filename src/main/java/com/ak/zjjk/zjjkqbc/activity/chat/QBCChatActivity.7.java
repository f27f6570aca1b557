package com.ak.zjjk.zjjkqbc.activity.chat;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaJIanYanListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCLookVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCBinLiBeaan;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojie_srmActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuoJianyiDetialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXzDzBlActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.fenlaza.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity {
    QBCChatAdapter QBCChatAdapter;
    TextView contentText;
    private MediaPlayer mPlayer;
    QBCGetdialogueBean mQBCGetdialogueBean;
    QBCMain_Presenter mQBCMain_Presenter;
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;
    QBCDialogueListBean oneDialogue;
    QBCChatPresenter presenter;
    String dialoguleId = "";
    boolean isplaying = false;
    public String showIMType = "0";

    String patient_uid = "";

    // Prepares the player off the main thread; failures are reported through toshander
    public class MyThread extends Thread {
        @Override
        public void run() {
            try {
                // Any prepare failure is sent to toshander as message 0 instead of being thrown on
                // this thread.
                mPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                toshander.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Handles a tap on a quoted message. The tapped message's content is JSON whose
     * "extendContent" field holds the quoted message. That message is parsed and run through
     * filterPageList so it gets the same shape as a chat row. It is then dispatched on
     * styleJo.styleCode. Each code is tested with its own if, not else-if, so the branches are
     * independent and at most one matches a given code.
     */
    public void clickyinyong(QBCChatbean mQBCChatbean) {
        String jsonString = "";
        org.json.JSONObject yinyongJSONObject = null;
        try {

            yinyongJSONObject = new org.json.JSONObject(mQBCChatbean.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (yinyongJSONObject!=null&&yinyongJSONObject.has("extendContent")) {
            try {
                jsonString = yinyongJSONObject.getString("extendContent");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        QBCMessageListBean curQBCMessageListBean = GsonUtils.getGson().fromJson(jsonString, QBCMessageListBean.class);
        List<QBCMessageListBean> messageListBeans=new ArrayList<>();
        messageListBeans.add(curQBCMessageListBean);
        List<QBCChatbean> qbcChatbeans=presenter.filterPageList(messageListBeans);
        // Only the first converted entry is used. This relies on filterPageList returning at least
        // one bean for the single message passed in.
        QBCChatbean dialoguleListItemBean=qbcChatbeans.get(0);
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
            try {
                ArrayList<String> imageItems = new ArrayList<>();
                String fileurl = dialoguleListItemBean.getContent();
                try {
                    org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                    if (mJSONObject.has("remotePath")) {
                        fileurl = mJSONObject.getString("remotePath");
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                showProgressDialog();
                QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        // The preview gets a one-item list and opens at index 0.
                        imageItems.add(o.toString());
                        QBCPreviewImageActivityList.toActivitywithdata(QBCChatActivity.this, imageItems, 0);
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                    }

                });
            } catch (Exception e) {
            }


        }
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "4")) {
            //点击的是小视频
            if (dialoguleListItemBean.isLocalImage()) {
                //说明是本地的
                QBCLookVideoActivity.toActivitywithdata(this, dialoguleListItemBean);
            } else {
                String fileurl = dialoguleListItemBean.getContent();
                try {
                    org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                    if (mJSONObject.has("remotePath")) {
                        fileurl = mJSONObject.getString("remotePath");
                    }
                    // A blank remotePath falls back to localPath from the same content.
                    if (StringUtils.isBlank(fileurl)) {
                        if (mJSONObject.has("localPath")) {
                            fileurl = mJSONObject.getString("localPath");
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                showProgressDialog();
                QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        try {
                            // Writes the resolved address back into the bean's own content as
                            // remotePath, so the video screen receives a playable URL. This
                            // changes the bean itself, not a copy.
                            String oldContent = dialoguleListItemBean.getContent();
                            org.json.JSONObject oldJSONObject = new org.json.JSONObject(oldContent);
                            oldJSONObject.put("remotePath", o.toString());
                            dialoguleListItemBean.setContent(oldJSONObject.toString());
                            QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);

                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                        dismissProgressDialog();
                    }

                });
            }
        }

        if ("3".equals(dialoguleListItemBean.styleJo.styleCode)) {
            // Only one player exists at a time. The previous one is released, and every adapter
            // row's playing flag is cleared. isplaying ends up true only if some row was still
            // marked playing.
            if (mPlayer != null) {
                mPlayer.release();
                isplaying = false;
                for (int i = 0; i < QBCChatAdapter.getData().size(); i++) {
                    if (((QBCChatbean) QBCChatAdapter.getData().get(i)).playing) {
                        ((QBCChatbean) QBCChatAdapter.getData().get(i)).playing = false;
                        isplaying = true;
                    }
                }
            }
            // The tapped bean comes from the quote, not from the adapter list, so clearing the
            // adapter rows above does not reset it.
            dialoguleListItemBean.playing = true;
            mPlayer = new MediaPlayer();
            try {
                if (dialoguleListItemBean.isLocalImage()) {
                    try {
                        String fileurl = dialoguleListItemBean.getContent();
                        org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                        if (mJSONObject.has("localPath")) {
                            fileurl = mJSONObject.getString("localPath");
                        }
                        mPlayer.setDataSource(fileurl);
                        // prepare() blocks, so it runs on MyThread. Playback starts from
                        // onPrepared once preparation finishes.
                        new MyThread().start();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    //远程的音频
                    String fileurl = dialoguleListItemBean.getContent();
                    try {
                        org.json.JSONObject mJSONObject = new org.json.JSONObject(dialoguleListItemBean.getContent());
                        if (mJSONObject.has("remotePath")) {
                            fileurl = mJSONObject.getString("remotePath");
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                    QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            try {
                                // The resolved address goes through QBCFileUrlUtil.getUrl before
                                // it is used as the data source.
                                mPlayer.setDataSource(QBCFileUrlUtil.getUrl(o.toString()));
                                new MyThread().start();

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                        @Override
                        public void showErrorInfo(String errorInfo) {
                            try {
                                // If the address cannot be resolved, the unresolved accessUrl is
                                // tried as the data source instead.
                                mPlayer.setDataSource(accessUrl);

                                new MyThread().start();

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                    });

                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                }
            });
        }
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "26")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                // uiType "0" and "1" open prescription details. "2" and "3" wrap the single
                // recipeMasterId in a list, because the check and test list screen takes a list of
                // ids.
                if (clickQBCChufangdanBean.getUiType().equals("0")||clickQBCChufangdanBean.getUiType().equals("1")) {
                    QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCChatActivity.this, QBCPrescriptionDetailsActivity.class, "0", clickQBCChufangdanBean.getRecipeMasterId(), "", clickQBCChufangdanBean.getPrescribeGroupNo());

                }  else if (clickQBCChufangdanBean.getUiType().equals("2")) {
                    //检查单
                    clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                    clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                    QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>) clickQBCChufangdanBean.getRecipeMasterIds());
                } else if (clickQBCChufangdanBean.getUiType().equals("3")) {
                    //检验单
                    clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                    clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                    QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>) clickQBCChufangdanBean.getRecipeMasterIds());
                }
            } catch (Exception e) {
                // A parse failure here is shown to the user as a toast rather than ignored.
                ToastCenterUtils.toastCentershow(e.toString());
            }

        }
        //点击的是问诊小结
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "25")) {
            String wenzhenId = "";
            String wenzhenNo = "";
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCWenzhenxiaojieBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCWenzhenxiaojieBean.class);
                wenzhenId = clickQBCChufangdanBean.getConsultUid();
                wenzhenNo = clickQBCChufangdanBean.consultNo;
            } catch (Exception e) {
            }
            // Opens even when parsing failed, in which case both ids stay empty.
            QBCWenzhenxiaojieActivity.toActivitywithdata(this, wenzhenId, "WZ", wenzhenNo);
        }
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "42")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                String id = clickQBCChufangdanBean.dialogueId;
                showProgressDialog();
                // Looks up by this chat's dialoguleId, not the id read from the message. Only the
                // first record in the result is used.
                mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();

                        try {
                            // The view is reset first. It becomes "5" and the button switches to
                            // "back to workbench" only when the record's status is "1".
                            setChatShowView("null");
                            QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                            List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                            if (list != null && list.size() > 0) {
                                QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                contentText.setText("查看\n问诊小结");
                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                if (listBean.getStatus().equals("1")) {
                                    setChatShowView("5");
                                    contentText.setText("返回\n工作台");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                }
                                QBCXiezuoJianyiDetialActivity.toActivityQBCXiezuoJianyiDetialActivity(QBCChatActivity.this, QBCXiezuoJianyiDetialActivity.class, listBean.getId());

                            }


                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                        dismissProgressDialog();

                    }

                });
            } catch (Exception e) {
            }


        }

        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "43")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                String id = clickQBCChufangdanBean.dialogueId;
                showProgressDialog();
                mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();

                        try {
                            // Same reset-then-status "1" rule as the code 42 branch. The record's
                            // recipeMasterId is passed on as a one-item list.
                            setChatShowView("null");
                            QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                            List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                            if (list != null && list.size() > 0) {
                                QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                contentText.setText("查看\n问诊小结");
                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                if (listBean.getStatus().equals("1")) {
                                    setChatShowView("5");
                                    contentText.setText("返回\n工作台");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                }
                                ArrayList<String> bl_list = new ArrayList<>();
                                bl_list.add(listBean.getRecipeMasterId());
                                QBCXzDzBlActivity.toADZBLActivity(QBCChatActivity.this, QBCXzDzBlActivity.class, bl_list);
                            }


                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                        dismissProgressDialog();

                    }

                });
            } catch (Exception e) {
            }


        }

        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "30")) {
            //健康小结
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKXJBean mQBCJKXJBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKXJBean.class);
                Map<String, Object> map = new HashMap<>();
                map.put("id", mQBCJKXJBean.getId());
                map.put("editType", "0");
                map.put("pageType", "2");
                map.put("Data","");
                map.put("qbcGetdialogueBean","");
                QBCUrlH5Config.toBrowser(this, "/render-article", map);
            } catch (Exception e) {

            }


        }

        //点击的问卷
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "31")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKWJBean qbcjkwjBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJBean.class);
                presenter.messagesreceiverget(qbcjkwjBean.getEduMessagesReceiverId(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        String datajson = o.toString();
                        QBCMessagesreceivergetBean mQBCMessagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                        Map<String, Object> map = new HashMap<>();
                        // writeFlag "1" opens the form read-only (editType "0") by the receiver's
                        // rlatId. Otherwise it opens for editing (editType "1") by the
                        // questionnaire's own id.
                        if (mQBCMessagesreceivergetBean.getWriteFlag().equals("1")) {
                            map.put("id", mQBCMessagesreceivergetBean.getRlatId());
                            map.put("editType", "0");
                            map.put("pageType", "2");
                            map.put("Data","");
                            map.put("QBCJKWJBean",jsoncontent);
                            QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
                        } else {
                            map.put("id", qbcjkwjBean.getId());
                            map.put("editType", "1");
                            map.put("pageType", "2");
                            map.put("Data","");
                            map.put("QBCJKWJBean",jsoncontent);
                            QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
                        }


                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // A failed receiver lookup is reported as a toast, and no form opens.
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }
                });
            } catch (Exception e) {
            }

        }
        // Code 34 takes no action on tap.
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "34")) {

        }
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "34")) {

        }

        //点击的购药申请
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "35")) {
            // The config value picks the certificate check. "0" uses QBCNewYwqUtils.existsCert
            // with a callback. Any other value first calls cadatacheck and then
            // YwqUtils.existsCertWithDown.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                showProgressDialog();
                QBCNewYwqUtils.existsCert(QBCChatActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == QBCNewYwqUtils.fail) {
                            ToastCenterUtils.toastCentershow(msg);
                            dismissProgressDialog();
                        } else if (code == QBCNewYwqUtils.ok) {
                            dismissProgressDialog();
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                // showIMType "1" blocks purchase requests before any network call
                                // is made.
                                if (showIMType.equals("1")) {
                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                } else {
                                    showProgressDialog();
                                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            dismissProgressDialog();

                                            String datajson = o.toString();
                                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                            if (mQBCGetdialogueBean != null) {
                                                // The purchase request only applies to the
                                                // consultation it was raised in. The dialogue's id
                                                // must equal the request's adviceId. Status "2" asks
                                                // to receive the patient first, status "3" goes on
                                                // to prescribing, and any other status counts as
                                                // ended.
                                                if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                    //是同一个
                                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                        showJiezhenPop(mQBCJZHENSHIBean);
                                                    } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                        // Clears the shared source type and request before
                                                        // the organisation lookup. This way a failed lookup
                                                        // does not hand the prescribing screen values left
                                                        // over from an earlier request.
                                                        QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                        QBCAppConfig.appQBCGYSQBean = null;

                                                        showProgressDialog();
                                                        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                                                            @Override
                                                            public void showNetResult(Object o) throws JSONException {
                                                                dismissProgressDialog();
                                                                String datajson = o.toString();
                                                                try {
                                                                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                    QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                    // Defaults the prescribing type to "2" and overrides
                                                                    // it with the request's recipeType only when that is
                                                                    // non-blank. The matching step in the cadatacheck
                                                                    // branch has no such override.
                                                                    if (!StringUtils.isBlank(mQBCGYSQBean.getData().recipeType)) {
                                                                        QBCAppConfig.QBC_Kaifang_Type = mQBCGYSQBean.getData().recipeType;
                                                                    }

                                                                    QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();

                                                                    // Round-trips the request through Gson so the copy
                                                                    // stored in the global config is a separate object
                                                                    // from the local bean.
                                                                    QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);


                                                                    if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                    } else {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "";
                                                                    }


                                                                } catch (Exception e) {

                                                                } finally {

                                                                    // Runs in finally, so the prescribing screen opens
                                                                    // even when reading the organisation data above
                                                                    // threw. In that case the global fields keep the
                                                                    // values cleared or set earlier in this flow.
                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());

                                                                }
                                                            }

                                                            @Override
                                                            public void showErrorInfo(String errorInfo) {
                                                                dismissProgressDialog();
                                                                ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                            }

                                                        });
                                                    } else {
                                                        ToastCenterUtils.toastCentershow("购药申请问诊已结束");
                                                    }
                                                } else {
                                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                }
                                            } else {
                                                ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                            }

                                        }

                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            dismissProgressDialog();

                                            // If the dialogue cannot be fetched, the chat view is
                                            // switched to state "1".
                                            setChatShowView("1");

                                        }

                                    });

                                }


                            } catch (Exception e) {
                            }

                        } else {

                            dismissProgressDialog();
                        }

                    }
                });
            } else {
                mQBCMain_Presenter.cadatacheck(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {

                        dismissProgressDialog();

                        // When this returns false, the tap ends here with no message of its own.
                        Boolean isok = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                        if (isok) {
                            dismissProgressDialog();
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                if (showIMType.equals("1")) {
                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                } else {
                                    showProgressDialog();
                                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            dismissProgressDialog();

                                            String datajson = o.toString();
                                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                            if (mQBCGetdialogueBean != null) {
                                                // Same consultation match and status rules as the
                                                // existCert branch.
                                                if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                    //是同一个
                                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                        showJiezhenPop(mQBCJZHENSHIBean);
                                                    } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                        QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                        QBCAppConfig.appQBCGYSQBean = null;

                                                        showProgressDialog();
                                                        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                                                            @Override
                                                            public void showNetResult(Object o) throws JSONException {
                                                                dismissProgressDialog();
                                                                String datajson = o.toString();
                                                                try {
                                                                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                    QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();

                                                                    QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);


                                                                    if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                    } else {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "";
                                                                    }


                                                                } catch (Exception e) {

                                                                } finally {

                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());

                                                                }
                                                            }

                                                            @Override
                                                            public void showErrorInfo(String errorInfo) {
                                                                dismissProgressDialog();
                                                                ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                            }

                                                        });
                                                    } else {
                                                        ToastCenterUtils.toastCentershow("购药申请问诊已结束");
                                                    }
                                                } else {
                                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                }
                                            } else {
                                                ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                            }
                                        }

                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            dismissProgressDialog();

                                            // Same fallback to chat view state "1" as in the other
                                            // certificate branch.
                                            setChatShowView("1");

                                        }

                                    });

                                }


                            } catch (Exception e) {
                            }
                        }

                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                        ToastCenterUtils.toastCentershow(errorInfo);
                        dismissProgressDialog();

                    }


                });
            }
        }


        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "27")) {
            try {
                // Codes 27 and 36 both open consultation details from the same bean fields.
                Class cls= QBCInterrogationDetailsActivity.class;
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(this,cls,mQBCJiuzhenxinxiBean.getConsultStatus(),mQBCJiuzhenxinxiBean.getId(),"QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
            } catch (Exception e) {
            }

        }

        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "36")) {
            try {
                Class cls= QBCInterrogationDetailsActivity.class;
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(this,cls,mQBCJiuzhenxinxiBean.getConsultStatus(),mQBCJiuzhenxinxiBean.getId(),"QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
            } catch (Exception e) {
            }

        }


        //33接诊成功继续问诊
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "33")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJZHENSHIBean mQBCJZHENSHIBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJZHENSHIBean.class);
                // This local value hides the field of the same name and is used only for the check
                // below.
                String patient_uid = "";
                if (mQBCJZHENSHIBean != null) {
                    if (!StringUtils.isBlank(mQBCJZHENSHIBean.getPatientUid())) {
                        patient_uid = mQBCJZHENSHIBean.getPatientUid();
                    }
                }
                // A message without a patient uid stops here with a toast.
                if (StringUtils.isBlank(patient_uid)) {
                    ToastCenterUtils.toastCentershow("未获取到患者id");
                    return;
                }
                // Only the doctor named in the message may enter the consultation room. Anyone
                // else gets a toast and nothing opens.
                if (!TextUtils.equals(mQBCJZHENSHIBean.getDoctorUid(), QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                    ToastCenterUtils.toastCentershow("无权限进入该诊室！");
                    return;
                }
                setwzOk(mQBCJZHENSHIBean.getId(), mQBCJZHENSHIBean.getDialogueId());
            } catch (Exception e) {
            }

        }
        //问卷结果
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "32")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKWJOKBean mQBCJKWJOKBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJOKBean.class);
                Map<String, Object> map = new HashMap<>();
                map.put("id", mQBCJKWJOKBean.getId());
                map.put("editType", "0");
                map.put("pageType", "2");
                map.put("Data","");
                map.put("QBCJKWJBean",jsoncontent);
                QBCUrlH5Config.toBrowser(this, "/render-form", map);
            } catch (Exception e) {

            }


        }

        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "44")) {
            String wenzhenId="";
            String wenzhenNo="";
            try {
                String  jsoncontent = dialoguleListItemBean.getContent();
                Log.e("jsoncontent", jsoncontent);
                QBCBinLiBeaan qbcBinLiBeaan = GsonUtils.getGson().fromJson(jsoncontent, QBCBinLiBeaan.class);
                wenzhenId=qbcBinLiBeaan.getConsultId();
                wenzhenNo = qbcBinLiBeaan.consultNo;
            } catch (Exception e) {

            }
            // is_shirenmin_zuhu picks the _srm variant of the summary screen. Both variants get
            // the same ids with type "BL".
            if (QBCAppConfig.is_shirenmin_zuhu) {
                QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL", wenzhenNo);
            } else {
                QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL", wenzhenNo);
            }


        }

    }



}
