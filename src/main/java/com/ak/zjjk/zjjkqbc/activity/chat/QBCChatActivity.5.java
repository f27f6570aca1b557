package com.ak.zjjk.zjjkqbc.activity.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCChatKuaijiehuifu_Adapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijiehuifu_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCMyKuaijiehuifuBean;
import com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang.QBCChatZengjiashichangActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.QBCGetMsgListByDialogueIdBean;
import com.example.myim.http.httpBean_qbc.QBCGetDeviceByUidBean;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity {
    QBCChatPresenter presenter;
    QBCStudio_Presenter   qbcStudio_presenter;
    @BindView(R.id.rv_item_menu)
    RecyclerView          rvItemMenu;
    private LinearLayout  llEmoji;
    private ImageView     ivEmoji;
    QBCChatKuaijiehuifu_Adapter mKuaijiehuifu_Adapter;
    @BindView(R.id.ll_kuaijiehuifu_content)
    AutoLinearLayout        ll_kuaijiehuifu_content;
    QBCGetdialogueBean      mQBCGetdialogueBean;
    QBCChatAdapter          QBCChatAdapter;
    String dialoguleId       = "";
    public String zixunorjiuzhen = "咨询";
    public int    maxsort        = 0;

    /**
     * 增加时长
     */
    private void zengjiashichang() {
        showProgressDialog();
        presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                String datajson = bean.toString();

                QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                QBCGetdialogueBean        curQBCGetdialogueBean      = mQBCTimeQBCGetdialogueBean.data;
                // Consult status "1" or "3" leaves nothing to extend, so the doctor is offered the
                // chat instead. Any other status, or missing data, opens the extend-time screen.
                if (curQBCGetdialogueBean != null && (curQBCGetdialogueBean.getConsultStatus().equals("3") || curQBCGetdialogueBean.getConsultStatus().equals("1"))) {
                    final QBCBasePop zjjkPop = new QBCBasePop(QBCChatActivity.this);
                    zjjkPop.neirong.setText("您与该患者有进行中的问诊，无需延长问诊时长，点击前往聊天？");
                    zjjkPop.showPopupWindow();
                    zjjkPop.close.setText("取消");
                    zjjkPop.queding.setText("确认");

                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zjjkPop.dismiss();

                            // Reopens this activity with showIMType "0" for the same dialogue,
                            // then finishes this instance so only one copy stays on the stack.
                            Intent intent = new Intent(QBCChatActivity.this, QBCChatActivity.class);
                            intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
                            intent.putExtra("showIMType", "0");
                            QBCChatActivity.this.startActivity(intent);
                            finish();
                        }
                    });
                    // showPopupWindow is called twice in this branch, once before the buttons are
                    // set up and once after.
                    zjjkPop.showPopupWindow();
                } else {
                    QBCChatZengjiashichangActivity.toActivitywithid(QBCChatActivity.this, QBCChatZengjiashichangActivity.class, dialoguleId);
                }
            }

            @Override
            public void showErrorInfo(String errorinfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorinfo);
            }
        });
    }


    /*************************************
     * 关闭对话显示结束弹出Pop
     ***************************/
    private void showend1() {
        final QBCBasePop mQBCBasePop = new QBCBasePop(QBCChatActivity.this);
        mQBCBasePop.neirong.setText("确定结束当前" + zixunorjiuzhen + "?");
        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // mQBCGetdialogueBean is dereferenced here with no null check. The null check that
                // follows only guards setConsultStatus.
                qbcStudio_presenter.Wzfinish(mQBCGetdialogueBean.getId(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object bean) throws JSONException {
                        dismissProgressDialog();
                        EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                        // On success, other screens are notified through the event, the local
                        // status is set to "4", and the chat view switches to mode "1".
                        if (mQBCGetdialogueBean != null) {
                            mQBCGetdialogueBean.setConsultStatus("4");
                        }
                        setChatShowView("1");
                    }

                    @Override
                    public void showErrorInfo(String errorinfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorinfo.toString());
                    }
                });
                // The pop closes as soon as the request is sent, without waiting for its result.
                mQBCBasePop.dismiss();
            }
        });
        mQBCBasePop.close.setText("取消");
        mQBCBasePop.queding.setText("确定");
        mQBCBasePop.showPopupWindow();
    }


    /*************************************
     * 关闭对话显示结束弹出Pop2
     ***************************/
    private void showend2() {
        final QBCBasePop mQBCBasePop = new QBCBasePop(QBCChatActivity.this);
        mQBCBasePop.neirong.setText("无法结束当前问诊，请填写患者病历信息");
        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCBasePop.dismiss();
                // After the prompt to fill in the medical record, this continues into ca_check
                // with "4".
                ca_check("4");
            }
        });
        mQBCBasePop.close.setText("取消");
        mQBCBasePop.queding.setText("确定");
        mQBCBasePop.showPopupWindow();
    }






    /*************************************
     * 获取新
     ***************************/
    private void getnewChatData(String offset) {
        List<QBCMessageListBean> messageListBeans = QBCImSingleBean.getInstance().getNewMsg(dialoguleId, offset);
        // New messages are appended at the end. The view is scrolled down before the per-message
        // status updates run.
        QBCChatAdapter.addData(presenter.filterPageList(messageListBeans));
        recyclerScrollToBottom();
        // Type 8 carries the id of an earlier message in its JSON content. Every matching row
        // already on screen gets dStatus set to 1 and is redrawn.
        for (int i = 0; i < messageListBeans.size(); i++) {
            if (messageListBeans.get(i).getType() == 8) {
                String messageIdcontent = messageListBeans.get(i).getContent();
                String messageId        = "";
                try {
                    org.json.JSONObject mjson = new org.json.JSONObject(messageIdcontent);
                    // If the JSON is invalid or has no messageId, messageId stays "". It then
                    // matches only a row whose id is also "".
                    messageId = mjson.getString("messageId");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int j = 0; j < QBCChatAdapter.getData().size(); j++) {
                    if (QBCChatAdapter.getData().get(j).getId().equals(messageId)) {
                        QBCChatAdapter.getData().get(j).dStatus = 1;
                        QBCChatAdapter.notifyItemChanged(j);
                    }
                }
            }
            // A type 27 message triggers a refresh of the group chat data, once for each such
            // message in this batch.
            if (messageListBeans.get(i).getType() == Integer.parseInt("27")) {
                updateQunliao_ChatData();
            }
        }
        shuaxinyuyinshichang();
    }

    /*************************************
     * 获取先前
     ***************************/
    private void getoldChatData(String offset) {
        List<QBCMessageListBean> messageListBeans = QBCImSingleBean.getInstance().getOldMsg(dialoguleId, offset);
        // Messages are served from the local store first. Only an empty or null local page falls
        // back to the network, with type 1.
        if (messageListBeans != null && messageListBeans.size() > 0) {
            QBCChatAdapter.addData(0, presenter.filterPageList(messageListBeans));
            shuaxinyuyinshichang();
        } else {
            getChatDataNet(offset, 1);
        }
    }

    //同步数据
    private void getChatDataNet(final String offset, final int type) {
        QBCImSingleBean.getInstance().getMsgListByDialogueId(dialoguleId, offset, type, PAGE_SIZE, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCGetMsgListByDialogueIdBean mGetMsgListByDialogueIdBean = GsonUtils.getGson().fromJson(params, QBCGetMsgListByDialogueIdBean.class);
                    if (mGetMsgListByDialogueIdBean != null && mGetMsgListByDialogueIdBean.getList() != null) {
                        List<QBCMessageListBean> messageListBeans = mGetMsgListByDialogueIdBean.getList();
                        /*************************************
                         *
                         * 进行排序
                         ***************************/
                        Collections.sort(messageListBeans, new Comparator<QBCMessageListBean>() {
                            @Override
                            public int compare(QBCMessageListBean o1, QBCMessageListBean o2) {
                                // Sorts ascending by offset, parsed as long. Returns 1 when o1 is
                                // larger, otherwise -1. Equal offsets never return 0, because the
                                // inner test repeats the outer one.
                                return Long.parseLong((o1.getOffset() + "")) > Long.parseLong((o2.getOffset() + "")) ? 1 : (Long.parseLong((o1.getOffset() + "")) > Long.parseLong((o2.getOffset() + "")) ? 0 : -1);
                            }
                        });
                        // The sorted page is older than what is already on screen, so it is
                        // inserted at index 0, ahead of the loaded messages.
                        QBCChatAdapter.addData(0, presenter.filterPageList(messageListBeans));
                    }
                    shuaxinyuyinshichang();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String params) {
            }
        });
    }


    /*************************************
     * 同步历史数据
     ***************************/
    private void getChatDataNet_tongbu() {
        // Syncs from the highest offset held in the local store, 50 messages per request. The chat
        // is reloaded whether the sync succeeds or fails.
        String offset = QBCImSingleBean.getInstance().getMaxoffset();
        QBCImSingleBean.getInstance().getMsgListByDialogueId(dialoguleId, offset, 1, 50, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    getChatData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String params) {
                // Only the failure path posts back to the UI thread. The success path calls
                // getChatData on whatever thread delivers the callback.
                QBCChatActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getChatData();

                    }
                });

            }
        });
    }

    /*************************************
     * 根据时间查询历史 记录
     ***************************/
    private void getMsgListByDialogueIdByTime(String offset, int type, String sTime, String eTime) {
        //查询时间范围前后各放宽15秒
        try {
            if (!StringUtils.isBlank(sTime)) {
                sTime = QBCDateUtils.formatDefault(new Date((QBCDateUtils.stringToDate(sTime).getTime() - 15 * 1000)));
            }
            if (!StringUtils.isBlank(eTime)) {
                eTime = QBCDateUtils.formatDefault(new Date((QBCDateUtils.stringToDate(eTime).getTime() + 15 * 1000)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        QBCImSingleBean.getInstance().getMsgListByDialogueIdByTime(dialoguleId, offset, type, ALL_PAGE_SIZE, sTime, eTime, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCGetMsgListByDialogueIdBean mGetMsgListByDialogueIdBean = GsonUtils.getGson().fromJson(params, QBCGetMsgListByDialogueIdBean.class);
                    if (mGetMsgListByDialogueIdBean != null && mGetMsgListByDialogueIdBean.getList() != null) {
                        List<QBCMessageListBean> messageListBeans = mGetMsgListByDialogueIdBean.getList();
                        /*************************************
                         *
                         * 进行排序
                         ***************************/
                        Collections.sort(messageListBeans, new Comparator<QBCMessageListBean>() {
                            @Override
                            public int compare(QBCMessageListBean o1, QBCMessageListBean o2) {
                                // Same ascending offset ordering as the paged network load. Equal
                                // offsets also give -1 here.
                                return Long.parseLong((o1.getOffset() + "")) > Long.parseLong((o2.getOffset() + "")) ? 1 : (Long.parseLong((o1.getOffset() + "")) > Long.parseLong((o2.getOffset() + "")) ? 0 : -1);
                            }
                        });
                        // A time-range query replaces the whole list rather than adding to it, so
                        // earlier pages on screen are dropped.
                        QBCChatAdapter.setNewData(presenter.filterPageList(messageListBeans));
                    }
                    shuaxinyuyinshichang();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String params) {
            }
        });
    }




    /*************************************
     * 获取快捷回复数据
     ***************************/
    public void getkuaijiehuifudata() {
        QBCKuaijiehuifu_Presenter mQBCKuaijiehuifu_Presenter = new QBCKuaijiehuifu_Presenter(this);
        mQBCKuaijiehuifu_Presenter.quickreplylist(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object bean) throws JSONException {
                String datajson = bean.toString();
                // A null parse result would make listdata.size() throw.
                List<QBCMyKuaijiehuifuBean> listdata = GsonUtils.getGson().fromJson(datajson, (new TypeToken<List<QBCMyKuaijiehuifuBean>>() {
                }).getType());
                // maxsort is reset before each load. Blank or non-numeric sortNo values are
                // skipped. If no valid sortNo exists, maxsort stays 0.
                QBCChatActivity.this.maxsort = 0;
                for (int i = 0; i < listdata.size(); i++) {
                    try {
                        if (!StringUtils.isBlank(listdata.get(i).getSortNo())) {
                            int nomaxsort = Integer.parseInt(listdata.get(i).getSortNo());
                            if (nomaxsort > QBCChatActivity.this.maxsort) {
                                QBCChatActivity.this.maxsort = nomaxsort;
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                mKuaijiehuifu_Adapter.setNewData(listdata);
            }

            @Override
            public void showErrorInfo(String errorinfo) {

            }
        });
    }

    public void hideallview() {
        hideKeyboard();
        if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
            ll_kuaijiehuifu_content.setVisibility(View.GONE);
        }
        if (rvItemMenu.getVisibility() != View.GONE) {
            rvItemMenu.setVisibility(View.GONE);
        }
        // The emoji panel is closed and its toggle icon is reset at the same time, so the icon
        // always matches the panel state.
        if (llEmoji.getVisibility() != View.GONE) {
            llEmoji.setVisibility(View.GONE);
            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
        }
    }

    /*************************************
     * 点击快捷回复
     ***************************/
    @OnClick(R.id.tv_kuaijiehuifu)
    public void clickKuaijiehuifu() {
        hideKeyboard();

        // The quick reply panel toggles, while the menu and emoji panels are always closed, so
        // only one panel shows at a time.
        if (ll_kuaijiehuifu_content.getVisibility() == View.GONE) {
            ll_kuaijiehuifu_content.setVisibility(View.VISIBLE);
        } else {
            ll_kuaijiehuifu_content.setVisibility(View.GONE);
        }
        if (rvItemMenu.getVisibility() != View.GONE) {
            rvItemMenu.setVisibility(View.GONE);
        }
        if (llEmoji.getVisibility() != View.GONE) {
            llEmoji.setVisibility(View.GONE);
            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
        }
    }


    /*************************************
     * 视频 语言通话
     ***************************/
    @OnClick(R.id.tv_toolbar_yuyinshipin)
    public void clickShipintonghua() {
        hideKeyboard();
        // A call needs the consult data in order to look up the patient's device. Without it, the
        // same offline message as a failed lookup is shown.
        if (mQBCGetdialogueBean != null) {
            showProgressDialog();
            QBCImSingleBean.getInstance().getDeviceByUid(mQBCGetdialogueBean.getApplyUid(), new ImSingleBean.ImDataCallbackInterface() {
                @Override
                public void success(String params) {
                    dismissProgressDialog();
                    // If parsing returns null, getDeviceByUid throws before any call is placed.
                    final QBCGetDeviceByUidBean mQBCGetDeviceByUidBean = GsonUtils.getGson().fromJson(params, QBCGetDeviceByUidBean.class);
                    final String          deviceId               = mQBCGetDeviceByUidBean.getDeviceId();
                    try {
                        // Both callbacks are set on the shared TRTCCalling instance before the
                        // call is sent, so they are in place when the room events arrive. Each
                        // assignment replaces the handlers from any earlier call.
                        TRTCCalling.sharedInstance(QBCChatActivity.this).mRoomCallBackInterface = new TRTCCalling.RoomCallBackInterface() {
                            @Override
                            public void zjjkRoomCallBackInterface(String params) {
                                String doctor_deviceId = QBCTXYHelper.getInstance().account;
                                String wenzhen_id      = mQBCGetdialogueBean.getId();
                                Log.e("TRTCCalling", "发起1对1视频通话: RoomId为" + params + "\n问诊id" + wenzhen_id);
                                //保存信令
                                presenter.bindroom(wenzhen_id, params,
                                        doctor_deviceId, deviceId, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object bean) throws JSONException {
                                            }

                                            @Override
                                            public void showErrorInfo(String errorinfo) {
                                            }
                                        });
                            }
                        };

                        TRTCCalling.sharedInstance(QBCChatActivity.this).mRoomStarCallBackInterface = new TRTCCalling.RoomStarCallBackInterface() {
                            @Override
                            public void zjjkRoomStarCallBackInterface(String params) {
                                String d_deviceId    = QBCTXYHelper.getInstance().account;
                                String wenzhen_id    = mQBCGetdialogueBean.getId();
                                String dia_id        = dialoguleId;
                                String p_deviceId    = mQBCGetDeviceByUidBean.getDeviceId();

                                Log.e("zjjkRoomStarCallBa", "" + "d_deviceId=" + d_deviceId + "\ndia_id=" + dia_id + "\nwenzhen_id=" + wenzhen_id + "\np_deviceId=" + p_deviceId + "\nroomid=" + params);
                            }
                        };
                    } catch (Exception e) {

                    }
                    // videoType_chat "0" places a video call. Any other value places a voice call.
                    if (QBCAppConfig.videoType_chat.equals("0")) {
                        QBCTXYHelper.getInstance().sendCall(deviceId, mQBCGetdialogueBean.getId(), dialoguleId);
                    } else {
                        QBCTXYHelper.getInstance().sendCall_yuyin(deviceId, mQBCGetdialogueBean.getId(), dialoguleId);
                    }

                }

                @Override
                public void fail(String params) {
                    ToastCenterUtils.toastCentershow("对方不在线,无法进行呼叫");
                    dismissProgressDialog();
                }
            });
        } else {
            ToastCenterUtils.toastCentershow("对方不在线,无法进行呼叫");
        }
    }


}
