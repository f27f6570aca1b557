/*
 * Converts chat messages between the server's QBCMessageListBean form and the QBCChatbean form the
 * chat screen shows, and decides whether a message came from the logged-in user. It also uploads
 * and sends image or voice messages and issues the chat-related HTTP requests. The logged-in
 * user's uid and tenant id are read through the Context in mContext, which every method shares.
 * filterPageList turns a downloaded page into display beans, and dataChange turns one display bean
 * back, using styleCode to carry the server type. Each request method fills a body, attaches the
 * token header map, runs the call on the io scheduler and delivers to the given SubscriberNetWork
 * on the main thread.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFuncwithTime;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.pop.QBCShopBody;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.SendContentBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCChatPresenter {

    /**
     * Used both to read the logged-in user's data and to show toasts, and held for the presenter's
     * whole lifetime.
     */
    public Context mContext;

    public QBCChatPresenter(Context context) {
        mContext = context;
    }

    /**
     * @param mpageList 消息
     * @return 是否是本地消息
     */

    public boolean ismyMsg(QBCMessageListBean mpageList) {
        // TextUtils.equals treats two nulls as equal, so a message with a null uid counts as the
        // user's own when the stored uid is also null.
        String userId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        return TextUtils.equals(mpageList.getUid(), userId);
    }

    //判断消息是否在min分钟以内

    public boolean Msghasmin(QBCChatbean mpageList, int min) {
        long timestamp = mpageList.timestamp;
        long curtime = DateUtils.getCurrentTimeInLong();
        // The limit is min minutes in milliseconds, e.g. min = 5 gives 300000, and a message
        // exactly at the limit still counts. The product is int arithmetic, so it stays exact only
        // while min is at most 35791.
        return (curtime - timestamp) <= min * 60 * 1000;
    }

    /**
     * 根据消息是否是对面发来的
     *
     * @param mpageList 消息
     * @return 是否是本地消息
     */

    public boolean ismyMsg(QBCChatbean mpageList) {
        // Unlike the overload above, this reads userIndexId, which filterPageList fills from the
        // server uid.
        String userId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        return TextUtils.equals(mpageList.getUserIndexId(), userId);
    }


    /**
     * 过滤消息
     *
     * @param pageList 服务器的消息
     * @return 过滤之后的消息
     */

    public List<QBCChatbean> filterPageList(List<QBCMessageListBean> pageList) {
        // Returns a new list of the same length and order. An empty page gives an empty list, and
        // a null page throws NullPointerException at size().
        List<QBCChatbean> QBCChatbeanpageList = new ArrayList<>();
        for (int i = 0; i < pageList.size(); i++) {
            QBCChatbean curQBCChatbean = new QBCChatbean();
            // Display type starts as 2 for the user's own messages and 1 for the other side's. The
            // range checks below can override it.
            if (ismyMsg(pageList.get(i))) {
                curQBCChatbean.setType(2);
            } else {
                curQBCChatbean.setType(1);
            }

            // Server type 8, and any type from 100 to 199 or from 300 to 399, is shown as display
            // type 8 whoever sent it. The string comparison here is the same as type == 8.
            if (("" + pageList.get(i).getType()).equals("8")) {
                curQBCChatbean.setType(8);
            }


            if (pageList.get(i).getType() >= 100 && pageList.get(i).getType() < 200) {
                curQBCChatbean.setType(8);
            }
            if (pageList.get(i).getType() >= 300 && pageList.get(i).getType() < 400) {
                curQBCChatbean.setType(8);


            }
            // Types 200 to 299 are always shown as the user's own (display type 2), and the server
            // bean itself is rewritten: 244 becomes 44 and any other value in the range becomes 7.
            // Because styleCode is read afterwards, a server type 250 ends with styleCode "7", and
            // the caller's list stays changed.
            if (pageList.get(i).getType() >= 200 && pageList.get(i).getType() < 300) {
                curQBCChatbean.setType(2);

                if (pageList.get(i).getType() == 244) {
                    pageList.get(i).setType(Integer.parseInt("44"));
                } else {
                    pageList.get(i).setType(Integer.parseInt("7"));
                }

            }
            // userIndexId and userId both hold the sender uid, and ismyMsg(QBCChatbean) and
            // dataChange read userIndexId.
            curQBCChatbean.setUserIndexId(pageList.get(i).getUid());
            curQBCChatbean.userId = pageList.get(i).getUid();//用户id
            curQBCChatbean.setId(pageList.get(i).getMessageId());//消息id
            curQBCChatbean.setContent(pageList.get(i).getContent());
            curQBCChatbean.setTimestamp(pageList.get(i).getTimestamp());//消息时间
            curQBCChatbean.setReplyTime(DateUtils.getTime(pageList.get(i).getTimestamp()));
            curQBCChatbean.styleJo = new QBCChatbean.StyleJoBean();
            // styleCode keeps the server type as a string after any 2xx rewrite, and dataChange
            // parses it back to an int.
            curQBCChatbean.styleJo.styleCode = "" + pageList.get(i).getType();
            curQBCChatbean.dStatus = pageList.get(i).getStatus();
            // Every converted message is marked sent whatever its status, which is copied
            // separately into dStatus.
            curQBCChatbean.setSendSuccess(true);
            QBCChatbeanpageList.add(curQBCChatbean);
        }
        return QBCChatbeanpageList;
    }

    /**
     * 转换发送的消息类型
     *
     * @param pageList 聊天的bean类型
     * @return 服务器的消息类型
     */

    public QBCMessageListBean dataChange(QBCChatbean pageList) {
        // Reverses the per-message part of filterPageList. The display type (1, 2 or 8) is not
        // carried back, only styleCode, so a rewritten 2xx message comes back as 7 or 44 rather
        // than its first value.
        QBCMessageListBean curQBCMessageListBean = new QBCMessageListBean();
        curQBCMessageListBean.setUid(pageList.userIndexId);//用户id
        curQBCMessageListBean.setMessageId(pageList.id);//消息id
        curQBCMessageListBean.setContent(pageList.content);
        curQBCMessageListBean.setTimestamp(pageList.timestamp);//消息时间
        // styleJo must be non-null, and Integer.parseInt throws NumberFormatException when
        // styleCode is null or not numeric, so the bean needs a styleJo filled the way
        // filterPageList fills it.
        curQBCMessageListBean.setType(Integer.parseInt(pageList.styleJo.styleCode));
        curQBCMessageListBean.setStatus(pageList.dStatus);
        return curQBCMessageListBean;
    }

    /**
     * 发送图片或语音消息
     *
     * @param mQBCChatbean 聊天消息
     * @param file         要发送的文件
     * @param userId       发送人的id
     * @param dialoguleId  对话id
     * @param sendmegtype  消息的类型(2 && 3  图片和语音)
     */

    public void sendChatImg(QBCChatbean mQBCChatbean, @NonNull final File file,
                            @NonNull final String userId, @NonNull final String dialoguleId,
                            String extendData, final String sendmegtype,
                            final SubscriberNetWork<String> subscriberNetWork) {
        // One-element arrays let the anonymous upload callback read values computed here. duration
        // stays empty for images and for a voice file whose length can't be read.
        final String[] curtype = new String[1];
        final String[] duration = {""};
        // Only the exact string "3" selects voice; any other sendmegtype, not just "2", is
        // uploaded as an image with type "2".
        if (sendmegtype.equals("3")) {
            try {
                duration[0] = "" + QBCStrUtil.getAmrDurationLong(file.getAbsolutePath());
                // Only the integer part of the duration is kept, e.g. "12.7" becomes "12", so the
                // value is truncated, not rounded.
                if (duration[0].contains(".")) {
                    duration[0] = duration[0].split("\\.")[0];
                }
            } catch (IOException e) {
                // The IOException is only printed, so the voice file is still uploaded and sent
                // with an empty duration.
                e.printStackTrace();
            }
            curtype[0] = "3";//语音
        } else {
            curtype[0] = "2";//图片
        }

        // The file is uploaded first, and the message is sent only from the success callback, so
        // imsend never runs before the upload has finished.
        QBCCosServiceCfg.instance(mContext).sendimfile_private(file, QBCAppConfig.
                        Wenzhen_Sign, curtype[0],
                new QBCCosServiceCfg.ZJJK_UPLoad() {
                    @Override//上传文件成功的回调
                    public void onSuccess(String code, String fileType, final String mString) {
                        // The JSON content is chosen by the fileType the upload reports, not by
                        // sendmegtype. It holds the remote path mString, the local path and the
                        // file name, plus duration for voice, and it overwrites
                        // mQBCChatbean.content. If fileType is neither "2" nor "3", content is
                        // left as it was, but imsend still runs.
                        if (fileType.equals("3")) {
                            SendContentBody mSendContentBody = new SendContentBody();
                            mSendContentBody.text = "[语音]";
                            mSendContentBody.remotePath = "" + mString;
                            mSendContentBody.localPath = "" + file.getPath();
                            mSendContentBody.fileName = "" + file.getName();
                            mSendContentBody.duration = duration[0];
                            mQBCChatbean.content = GsonUtils.getGson().toJson(mSendContentBody);
                        } else if (fileType.equals("2")) {
                            SendContentBody mSendContentBody = new SendContentBody();
                            mSendContentBody.text = "[图片]";
                            mSendContentBody.remotePath = "" + mString;
                            mSendContentBody.localPath = "" + file.getPath();
                            mSendContentBody.fileName = "" + file.getName();
                            mQBCChatbean.content = GsonUtils.getGson().toJson(mSendContentBody);
                        }
                        // imsend gets the original sendmegtype rather than the upload type,
                        // together with the remote path and the possibly empty duration.
                        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType,
                                dialoguleId, sendmegtype, "", "" + mString, "" +
                                        file.getPath(), "" + file.getName(), duration[0],
                                new ImSingleBean.ImDataCallbackInterface() {
                                    @Override
                                    public void success(String params) {
                                        // Exceptions from the subscriber's handler are caught and
                                        // printed here, so they don't propagate back into the IM
                                        // callback.
                                        try {
                                            subscriberNetWork.showNetResult(params);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void fail(String params) {
                                        // A send failure both shows a centred toast and passes the
                                        // same text to the subscriber.
                                        ToastCenterUtils.toastCentershow(mContext, params);
                                        subscriberNetWork.showErrorInfo(params);
                                    }
                                });
                    }

                    @Override
                    public void onFail(String code, String fileType, String mString) {
                        // An upload failure reports a fixed network-error text and ignores the
                        // code and message from the upload.
                        subscriberNetWork.showErrorInfo("网络异常,请检查网络环境");
                        ToastCenterUtils.toastCentershow(mContext, "网络异常,请检查网络环境");
                    }
                });
    }


    //根据id查询视频消息
    public void videomessage(String id, SubscriberNetWork<Object> subscriberNetWork) {
        // Sends a QBCGetdialogueBody with only id set. Like getdialogue and zengjiashichang, it
        // maps the result with QBCHttpResultStrFuncwithTime, while the other request methods use
        // QBCHttpResultStrFunc.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetdialogueBody qbCgetcyypBody = new QBCGetdialogueBody();
        qbCgetcyypBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().videomessage(qbCgetcyypBody, headmap);
        // The request runs on the io scheduler and results arrive on the main thread. Items the
        // subscriber can't keep up with are dropped, not buffered.
        httpResultObservable.map(new QBCHttpResultStrFuncwithTime<>()).subscribeOn
                (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //获取对话信息
    public void getdialogue(String curdialogueId, SubscriberNetWork<Object>
            subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetdialogueBody qbCgetcyypBody = new QBCGetdialogueBody();
        // Same body type as videomessage, but keyed by dialogueId instead of id.
        qbCgetcyypBody.dialogueId = curdialogueId;

        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().getdialogue(qbCgetcyypBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFuncwithTime<>()).subscribeOn
                (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //增加时长
    public void zengjiashichang(String curdialogueId, String time,
                                SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap =
                QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCdurationBody mQBCdurationBody = new QBCdurationBody();
        mQBCdurationBody.dialogueId = curdialogueId;
        // The time string is sent unchanged as freeDuration, with no parsing or range check here.
        mQBCdurationBody.freeDuration = time;

        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().increaseduration(mQBCdurationBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFuncwithTime<>()).subscribeOn
                (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //查询用户消息在线状态
    public void messagesreceiverget(String id, SubscriberNetWork<Object>
            subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMessagesreceivergetBody mQBCMessagesreceivergetBody = new
                QBCMessagesreceivergetBody();
        mQBCMessagesreceivergetBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().messagesreceiverget(mQBCMessagesreceivergetBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn
                (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取对话绑定人列表
    public void planuserlistbd(String curdialogueId, SubscriberNetWork<Object>
            subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetdialogueBody qbCgetcyypBody = new QBCGetdialogueBody();
        qbCgetcyypBody.dialogueId = curdialogueId;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().planuserlistbd(qbCgetcyypBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn
                (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取商品的属性和备注
    public void goodskeywordmap(String id, SubscriberNetWork<Object>
            subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGoodskeywordBody mQBCGoodskeywordBody = new
                QBCGoodskeywordBody();
        // The server takes a list of uids, and this call always sends a list with exactly one
        // entry.
        mQBCGoodskeywordBody.uids = new ArrayList<>();
        mQBCGoodskeywordBody.uids.add(id);

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().goodskeyword(mQBCGoodskeywordBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn
                (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //获取当前租户的商城配置
    public void marketconfigget(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCShopBody mQBCBaseBody = new
                QBCShopBody();
        // The tenant comes from the logged-in user's stored data, not from a parameter.
        mQBCBaseBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext)
                .getTenantId();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().marketconfigget(mQBCBaseBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn
                (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //绑定聊天室
    public void bindroom(String consultId, String roomId, String
            doctor_deviceId,
                         String p_deviceId, SubscriberNetWork<Object>
                                 subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCBindroomBody mQBCBindroomBody = new
                QBCBindroomBody();
        mQBCBindroomBody.consultId = consultId;
        mQBCBindroomBody.roomId = roomId;
        // The doctor's device id becomes the sender and the patient's the receiver, so argument
        // order decides which side is bound as which.
        mQBCBindroomBody.sendUserId = doctor_deviceId;
        mQBCBindroomBody.receiverUserId = p_deviceId;


        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().bindroom(mQBCBindroomBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn
                (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //推送消息到聊天室群员
    public void pushmessagechat(QBCGetdialogueBean mQBCGetdialogueBean,
                                String mSence, String mcontent,
                                SubscriberNetWork<Object>
                                        subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // With a null dialogue bean nothing is sent and the subscriber is never called, so a
        // caller waiting on it gets neither a result nor an error.
        if (mQBCGetdialogueBean != null) {
            QBCPushmsgchatBody mQBCPushmsgchatBody = new
                    QBCPushmsgchatBody();
            // The dialogue bean's id is sent as consultId, and mSence goes into objectId.
            mQBCPushmsgchatBody.consultId = mQBCGetdialogueBean.getId();
            mQBCPushmsgchatBody.content = mcontent;
            mQBCPushmsgchatBody.doctorUid = mQBCGetdialogueBean.getDoctorUid();
            mQBCPushmsgchatBody.applyUid = mQBCGetdialogueBean.getApplyUid();
            mQBCPushmsgchatBody.objectId = mSence;

            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                    .getApiServer().pushmessagechat(mQBCPushmsgchatBody, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn
                    (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                    (AndroidSchedulers.mainThread()).onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
    }

    //根据问诊id之间给出聊天室的明细
    public void byconsult(String consultId, SubscriberNetWork<Object>
            subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCByconsultBody mQBCBindroomBody = new
                QBCByconsultBody();
        mQBCBindroomBody.id = consultId;


        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().byconsult(mQBCBindroomBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn
                (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //关注用户列表
    public void fwdlist(String dialogueId, SubscriberNetWork<Object>
            subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetdialogueBody mQBCGetdialogueBody = new
                QBCGetdialogueBody();
        mQBCGetdialogueBody.dialogueId = dialogueId;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().fwdlist(mQBCGetdialogueBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn
                (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //查询问诊单的重问标志
    public void wdflag(String consultId, SubscriberNetWork<Object>
            subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetdialogueBody mQBCGetdialogueBody = new
                QBCGetdialogueBody();
        // Like videomessage, this puts the consult id in the id field of QBCGetdialogueBody and
        // leaves dialogueId unset.
        mQBCGetdialogueBody.id = consultId;


        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil
                .getApiServer().wdflag(mQBCGetdialogueBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn
                (Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


}
