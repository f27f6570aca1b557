package com.ak.zjjk.zjjkqbc.activity.chat;

import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyIMBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.example.myim.http.httpBean_qbc.QBCSensitivelistBean;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat activity: sends the various kinds of messages through the IM service,
 * and loads the case-writing flag, sensitive word lists and goods keywords.
 */
public class QBCChatActivity extends QBCCommonAppCompatActivity{
    QBCChatPresenter presenter;
    QBCChatAdapter QBCChatAdapter;
    TextView tv_buxiebingli;
    String dialoguleId="";
    public String lishiwenzhen_id="";
    QBCStudio_Presenter qbcStudio_presenter;
    QBCSensitivelistBean curQBCSensitivelistBean;
    QBCSensitivelistBean curQBCSensitivelistBean_NoSend;
    QBCGetdialogueBean mQBCGetdialogueBean;
    /**
     * Sends a serialized QBCChufangdanBean as an IM message in the current dialogue and, on
     * success, appends it to the chat list as a sent bubble.
     */
    protected void sendCFD(QBCChufangdanBean mQBCChufangdanBean) {
        String content = GsonUtils.getGson().toJson(mQBCChufangdanBean);
        // Style code 26 tags this payload for the IM service and for the adapter; the same code is
        // written into styleJo below and the two must stay equal.
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "26", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    // The local bubble is built only after the IM service accepts the message, so
                    // a failed send never shows up in the list; the first argument 2 and the
                    // current user's uid mark it as sent by this side, timed now rather than by
                    // the server.
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    // styleJo is created fresh because the bean is built from raw content; the
                    // style code must match the one passed to imsend so the adapter renders the
                    // same card type the receiver gets.
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="26";
                    adapterAdd(dialoguleListItemBean);
                    // adapterAdd appends the new bubble, so the last index of the adapter data is
                    // the message just built; this only holds while nothing else inserts into the
                    // list between adapterAdd and these lines.
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                    // Both uiType branches are empty, so the value of uiType currently changes
                    // nothing after a successful send.
                    if (QBCBeanUtil.getString(mQBCChufangdanBean.getUiType()).equals("0")) {

                    }else if (QBCBeanUtil.getString(mQBCChufangdanBean.getUiType()).equals("1")) {

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String params) {
                // On failure no bubble is added; the server's text is shown as a centered toast.
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }


    /**
     * Same send-then-append flow as sendCFD, with style code 31 for QBCJKWJBean.
     */
    protected void sendJKWJ(QBCJKWJBean mQBCJKWJBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKWJBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "31", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="31";
                    adapterAdd(dialoguleListItemBean);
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

    /**
     * Same send-then-append flow as sendCFD, with style code 32 for QBCJKWJOKBean.
     */
    protected void sendJKWJOK(QBCJKWJOKBean mQBCJKWJOKBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKWJOKBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "32", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="32";
                    adapterAdd(dialoguleListItemBean);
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

    /**
     * Same send-then-append flow as sendCFD, with style code 51 for QBCWyyIMBean.
     */
    protected void sendwyy(QBCWyyIMBean mQBCWyyIMBean) {
        String content = GsonUtils.getGson().toJson(mQBCWyyIMBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "51", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="51";
                    adapterAdd(dialoguleListItemBean);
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

    /**
     * Same flow as sendCFD with style code 45, but it shows a progress dialog for the duration of
     * the send.
     */
    protected void sendxxyy(QBCXianxiayizhuBean mQBCXianxiayizhuBean) {
        showProgressDialog();
        String content = GsonUtils.getGson().toJson(mQBCXianxiayizhuBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "45", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "45";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
                // Dismissed outside the try block so the dialog closes even when updating the list
                // throws.
                dismissProgressDialog();
            }

            @Override
            public void fail(String params) {
                // The fail path must dismiss too, or the dialog stays open after an error.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * Same send-then-append flow as sendCFD, with style code 30 for QBCJKXJBean.
     */
    protected void sendJKXJ(QBCJKXJBean mQBCJKXJBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKXJBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "30", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="30";
                    adapterAdd(dialoguleListItemBean);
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

    /**
     * Same send-then-append flow as sendCFD, with style code 34 for QBCJKTXBean.
     */
    protected void sendJKTX(QBCJKTXBean mQBCJKTXBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKTXBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "34", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="34";
                    adapterAdd(dialoguleListItemBean);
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

    /**
     * Same send-then-append flow as sendCFD, with style code 7 for a SendContentBody.
     */
    protected void sendXXTS(SendContentBody mSendContentBody) {
        String content = GsonUtils.getGson().toJson(mSendContentBody);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "7", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode="7";
                    adapterAdd(dialoguleListItemBean);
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

    /**
     * Sends a style 101 notice that the doctor has accepted the consultation; nothing is added to
     * the local list on success, so the notice appears only if it comes back from the server.
     */
    protected void sendWZJZ() {
        SendContentBody mSendContentBody=new SendContentBody();
        // The text is the doctor's real name followed by the fixed Chinese notice, so a null name
        // produces the literal "null" at the start.
        mSendContentBody.text=QBCUserInfoBean.getQBCUserInfoBean(this).getRealName()+"医生已接诊，问诊已开始";
        String content = GsonUtils.getGson().toJson(mSendContentBody);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "101", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {

            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }
    /**
     * Hides the missing-case-record marker first, then shows it again only if the server reports
     * writeFlag true, so an error or any other value leaves it hidden.
     */
    public void wdflag() {
        tv_buxiebingli.setVisibility(View.GONE);
        presenter.wdflag(lishiwenzhen_id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCMessagesreceivergetBean messagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                // Compared case-insensitively so "True" or "TRUE" also count; a missing writeFlag
                // throws here.
                if(messagesreceivergetBean.writeFlag.toLowerCase().equals("true")) {
                    //有未写病例flag
                    tv_buxiebingli.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showErrorInfo(String s) {

            }
        });
    }
    /**
     * Loads the consultation details for lishiwenzhen_id into mQBCGetdialogueBean; it stays at its
     * previous value when the request fails, and it is filled in asynchronously.
     */
    private void wenzhengetData() {
        qbcStudio_presenter.wenzhengetData(lishiwenzhen_id, "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
            }
        });
    }
    /**
     * Fetches the two sensitive word lists, type "0" into curQBCSensitivelistBean and type "1"
     * into curQBCSensitivelistBean_NoSend; the two requests run independently and either field
     * stays null until its own reply arrives.
     */
    public void sensitivelist() {
        QBCImSingleBean.getInstance().sensitivelist("0", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                // A new bean replaces the old one only on success, so a failed refresh keeps
                // whatever list was loaded before.
                curQBCSensitivelistBean = new QBCSensitivelistBean();
                List<QBCSensitivelistBean.ListBean> list = GsonUtils.getGson().fromJson(params, new TypeToken<List<QBCSensitivelistBean.ListBean>>() {
                }.getType());
                curQBCSensitivelistBean.setList(list);
            }

            @Override
            public void fail(String params) {

            }
        });
        QBCImSingleBean.getInstance().sensitivelist("1", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                curQBCSensitivelistBean_NoSend = new QBCSensitivelistBean();
                List<QBCSensitivelistBean.ListBean> list = GsonUtils.getGson().fromJson(params, new TypeToken<List<QBCSensitivelistBean.ListBean>>() {
                }.getType());
                curQBCSensitivelistBean_NoSend.setList(list);
            }

            @Override
            public void fail(String params) {

            }
        });
    }

    /**
     * Loads goods keywords only when the market config exists and its enabled flag is exactly "1".
     */
    public void goodskeywordmap() {
        if (QBCAppConfig.singleQBCMarketconfiggetBean != null&&QBCAppConfig.singleQBCMarketconfiggetBean.getEnabledFlag().equals("1")) {
            presenter.goodskeywordmap(QBCUserInfoBean.getQBCUserInfoBean(this).getUid(), new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    List<QBCGouyaoBean> gouyaoBeans=new ArrayList<>();
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    // The reply is keyed by the current user's uid as a string; the empty-string
                    // concatenation turns the uid into that key.
                    if (mJSONObject.has(""+QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                        String string=mJSONObject.getString(""+QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                        JSONObject mJSONObject2 = new JSONObject(string);
                        if (mJSONObject2.has("keywords")) {
                            String string2=mJSONObject2.getString("keywords");
                            List<String> mstrs = GsonUtils.getGson().fromJson(string2, new TypeToken<List<String>>() {
                            }.getType());
                            // Each keyword becomes a QBCGouyaoBean whose two fields are both the
                            // keyword, for example "aspirin" gives ("aspirin", "aspirin").
                            for (int i = 0; i < mstrs.size(); i++) {
                                gouyaoBeans.add(new QBCGouyaoBean(mstrs.get(i), mstrs.get(i)));
                            }
                        }
                    }
                    // The adapter may not exist yet when the reply arrives; in that case the
                    // keywords are dropped rather than kept for later.
                    if(QBCChatAdapter!=null){
                        // An empty list is still passed when the uid or the "keywords" entry is
                        // absent, which clears any keywords set before.
                        QBCChatAdapter.setGouyaoBeans(gouyaoBeans);
                    }

                }

                @Override
                public void showErrorInfo(String s) {

                }
            });
        }
    }

}
