package com.ak.zjjk.zjjkqbc.activity.chat;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueListBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity {



    QBCMain_Presenter mQBCMain_Presenter;

    //校验 CA 证书后按类型打开对应的开单页面
    private void ca_check(String mType){
        // The dual-channel flag is global, so it is cleared before every dispatch. Only type "5"
        // sets it again, inside click_kaixiyao_shuangtongdao, so an earlier dual-channel run
        // cannot leak into a plain prescription.
        QBCAppConfig.QBC_Shuangtongdao_Type="";
        // When app_allow is set, the certificate check is skipped and the matching page opens at
        // once. The types "0" to "5" are checked one by one; any other value opens nothing.
        if (QBCAppConfig.app_allow){
            if(mType.equals("0")){
                click_kaixiyao();
            }
            if(mType.equals("1")){
                click_kaijiancha();
            }
            if(mType.equals("2")){
                click_kaijianyan();
            }
            if(mType.equals("3")){
                click_kaizhongyao();
            }
            if(mType.equals("4")){
                click_jinbingli();
            }
            if(mType.equals("5")){
                click_kaixiyao_shuangtongdao();
            }

        }else{
            // CANSHUFENFA_CA "0" selects the local certificate lookup. Any other value asks the
            // server first and then checks or downloads the certificate.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                showProgressDialog();
                QBCNewYwqUtils.existsCert(this, new QBCNewYwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        // Every path out of this callback must dismiss the progress dialog. Type
                        // "0" leaves it open here because click_kaixiyao shows its own dialog and
                        // dismisses it when the organisation request returns.
                        if (code == QBCNewYwqUtils.fail) {
                            ToastCenterUtils.toastCentershow(msg);
                            dismissProgressDialog();
                        } else if (code == QBCNewYwqUtils.ok) {
                            if(mType.equals("0")){
                                click_kaixiyao();
                            }
                            if(mType.equals("1")){
                                click_kaijiancha();
                                dismissProgressDialog();
                            }
                            if(mType.equals("2")){
                                click_kaijianyan();
                                dismissProgressDialog();
                            }
                            if(mType.equals("3")){
                                click_kaizhongyao();
                                dismissProgressDialog();
                            }
                            if(mType.equals("4")){
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if(mType.equals("5")){
                                click_kaixiyao_shuangtongdao();
                                dismissProgressDialog();
                            }
                        } else {
                            dismissProgressDialog();
                        }
                    }
                });
            } else {
                showProgressDialog();
                mQBCMain_Presenter.cadatacheck(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        // The CA check in this branch runs only after the cadatacheck request
                        // succeeds; if no certificate is found nothing opens and no message is
                        // shown, because the dialog was already dismissed above.
                        Boolean existsCertWithDown = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                        if (existsCertWithDown) {
                            if(mType.equals("0")){
                                click_kaixiyao();
                            }
                            if(mType.equals("1")){
                                click_kaijiancha();
                            }
                            if(mType.equals("2")){
                                click_kaijianyan();
                            }
                            if(mType.equals("3")){
                                click_kaizhongyao();
                            }
                            if(mType.equals("4")){
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if(mType.equals("5")){
                                click_kaixiyao_shuangtongdao();
                                dismissProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void showErrorInfo(String s) {
                        ToastCenterUtils.toastCentershow(s);
                        dismissProgressDialog();
                    }
                });
            }
        }
    }


    private void click_kaixiyao(){
        if(mQBCGetdialogueBean!=null){
            showProgressDialog();
            QBCKaichufang_Presenter mQBCKaichufang_Presenter=new QBCKaichufang_Presenter(QBCChatActivity.this);
            mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String string) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(string.toString());
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    String  datajson = result.toString();
                    try {
                        QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                        // Each open resets the shared QBCAppConfig fields: the tenant from the
                        // organisation response, type "1" and source "1000". The prescription page
                        // reads these after it is launched, so they must be set before
                        // toActivitywithdata.
                        QBCAppConfig.QBC_Xufang_preTenantId=mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                        QBCAppConfig.QBC_Kaifang_Type="1";
                        QBCAppConfig.QBC_Kaifang_sourceType="1000";
                        // The flow type decides the choice. "0" lets the doctor pick in-hospital
                        // ("1") or external purchase ("2"), "1" only shows a toast, "2" forces
                        // "1", and "3" forces "2". Any other value opens nothing.
                        String getchufangliuzhuanType = QBCAppConfig.getchufangliuzhuanType(mQBCorgmanagegetBean);
                        if (getchufangliuzhuanType.equals("0")) {
                            //都支持，选择
                            mlist.clear();
                            mlist.add("院内处方");
                            mlist.add("外购处方");
                            // mlist is a shared field that is cleared and refilled on each open.
                            // The picker maps its index back to a label, so the labels here must
                            // match the ones compared below.
                            OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(QBCChatActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    if (mlist.get(options1).equals("院内处方")) {
                                        QBCAppConfig.QBC_Kaifang_Type = "1";
                                        QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                    }
                                    if (mlist.get(options1).equals("外购处方")) {
                                        QBCAppConfig.QBC_Kaifang_Type = "2";
                                        QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                    }
                                }
                            }).build();
                            optionsPickerView.setPicker(mlist);
                            optionsPickerView.show();
                        } else if (getchufangliuzhuanType.equals("1")) {
                            //都不支持
                            ToastCenterUtils.toastCentershow("请配置处方流转方式");
                        } else if (getchufangliuzhuanType.equals("2")) {
                            //只支持院内
                            QBCAppConfig.QBC_Kaifang_Type = "1";
                            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                        } else if (getchufangliuzhuanType.equals("3")) {
                            //只支持外购
                            QBCAppConfig.QBC_Kaifang_Type = "2";
                            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }

    private void click_kaixiyao_shuangtongdao(){
        //处方，双通道处理
        QBCAppConfig.QBC_Shuangtongdao_Type="1";//双通道处理
        if(mQBCGetdialogueBean!=null){
            showProgressDialog();
            QBCKaichufang_Presenter mQBCKaichufang_Presenter=new QBCKaichufang_Presenter(QBCChatActivity.this);
            mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String string) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(string.toString());
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    String  datajson = result.toString();
                    try {
                        QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                        QBCAppConfig.QBC_Xufang_preTenantId=mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                        QBCAppConfig.QBC_Kaifang_sourceType="1000";
                        // In dual-channel mode the default is external purchase ("2"). Only the
                        // is_shengeryuan_zuhu tenant switches to in-hospital ("1"), and no picker
                        // is shown.
                        QBCAppConfig.QBC_Kaifang_Type = "2";//默认外购
                        if(QBCAppConfig.is_shengeryuan_zuhu){
                            QBCAppConfig.QBC_Kaifang_Type = "1";
                        }
                        QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                    } catch (Exception e) {
                    }
                }
            });
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }


    private void click_kaizhongyao(){
        if(mQBCGetdialogueBean!=null){
            // Chinese medicine does not fetch the organisation, so the tenant left by an earlier
            // western prescription is cleared. Without this it would carry over.
            QBCAppConfig.QBC_Xufang_preTenantId="";
            QBCAppConfig.QBC_Kaifang_Type="1";
            QBCAppConfig.QBC_Kaifang_sourceType="1000";
            // The last argument picks the page: 0 western, 1 examination, 2 lab test, 3 Chinese
            // medicine, 4 medical record, as the click_ methods use it.
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this,oneDialogue.getDialogueId(),mQBCGetdialogueBean,3);
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }

    private void click_jinbingli(){
        if(mQBCGetdialogueBean!=null){
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this,oneDialogue.getDialogueId(),mQBCGetdialogueBean,4);
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }

    private void click_kaijiancha(){
        if(mQBCGetdialogueBean!=null){
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this,oneDialogue.getDialogueId(),mQBCGetdialogueBean,1);
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }

    private void click_kaijianyan(){
        if(mQBCGetdialogueBean!=null){
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this,oneDialogue.getDialogueId(),mQBCGetdialogueBean,2);
        }else{
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }
    }

    private void setwzOk(String curid,String curdialogueId) {
        showProgressDialog();
        QBCStudio_Presenter qbcWenZhen_presenter=new QBCStudio_Presenter(this);
        qbcWenZhen_presenter.admissions(curid ,curdialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String string) {
                dismissProgressDialog();
                // An error whose text contains "26518" is treated like a successful admission, so
                // the list refresh and the chat open still happen. Any other error is only shown
                // as a toast.
                if (string.toString().contains("26518")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                    //先加入会话，再打开聊天页面
                    QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid(),curdialogueId,
                            new ImSingleBean.ImDataCallbackInterface() {
                                @Override
                                public void success(String params) {
                                    toChatActivityWithDialoguleIdsendmsg(curdialogueId,QBCChatActivity.this,QBCChatActivity.class,1);
                                }

                                // A chat page is opened whether or not joining the conversation
                                // succeeds, so the doctor is never left without a page.
                                @Override
                                public void fail(String params) {
                                    //启动页面
                                    try {
                                        toChatActivityWithDialoguleIdsendmsg(curdialogueId,QBCChatActivity.this,QBCChatActivity.class,1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } else {
                    ToastCenterUtils.toastCentershow(string.toString());
                }
            }
            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                //先加入会话，再打开聊天页面

                QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid(),curdialogueId,
                        new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                toChatActivityWithDialoguleIdsendmsg(curdialogueId,QBCChatActivity.this,QBCChatActivity.class,1);
                            }

                            @Override
                            public void fail(String params) {
                                //启动页面
                                try {
                                    toChatActivityWithDialoguleIdsendmsg(curdialogueId,QBCChatActivity.this,QBCChatActivity.class,1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }


    //接诊后刷新当前会话
    private void setwzOk(String curid,String curdialogueId,boolean shuaxin) {
        showProgressDialog();
        QBCStudio_Presenter qbcWenZhen_presenter=new QBCStudio_Presenter(this);
        qbcWenZhen_presenter.admissions(curid ,curdialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String string) {
                dismissProgressDialog();
                if (string.toString().contains("26518")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                    getdialogue();
                } else {
                    ToastCenterUtils.toastCentershow(string.toString());
                }
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                getdialogue();
            }
        });
    }





    RecyclerView recyclerView;
    QBCDialogueListBean oneDialogue;
    String mAmrPathName;
    QBCChatAdapter  QBCChatAdapter;
    QBCGetdialogueBean  mQBCGetdialogueBean;
    List<String> mlist=new ArrayList<>();
    protected void doProcesOperationRecordOver() throws IOException {
        File amrPathFile = new File(mAmrPathName);
        double mVoiceRecodeTime = QBCStrUtil.getAmrDuration(mAmrPathName);
        // Recordings shorter than 0.5 seconds are discarded with a toast. Only longer ones are
        // added and sent.
        if (mVoiceRecodeTime >= 0.5) {
                // The new message is marked local and sending, and it is appended before the
                // upload starts. sendVoice gets the index of the last item so it can update this
                // same row later.
                QBCChatbean dialoguleListItemBean = new QBCChatbean(2,DateUtils.ChatformatMsgTime(new Date()), amrPathFile.getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                dialoguleListItemBean.setContent(amrPathFile.getAbsolutePath());
                dialoguleListItemBean.Luyinchongfaurl=mAmrPathName;
                dialoguleListItemBean.styleJo=new QBCChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode="3";
                dialoguleListItemBean.setLocalImage(true);
                dialoguleListItemBean.setSending(true);
                // The duration is kept as text in extendData so the voice bubble can show its
                // length.
                dialoguleListItemBean.setExtendData("" + mVoiceRecodeTime);
                adapterAdd(dialoguleListItemBean);
                sendVoice(amrPathFile.getAbsolutePath(),QBCChatAdapter.getData().size()-1);
        } else {
            ToastCenterUtils.toastCentershow(this,"录制时间太短，请重新录制！");
        }
    }

    /**
     * Any failure while scrolling is ignored. On an empty list nothing is scrolled, because
     * scrollToPosition(-1) would be invalid.
     */
    protected  void recyclerScrollToBottom(){
        try {
            if(QBCChatAdapter.getData().size()>0){
                recyclerView.scrollToPosition(QBCChatAdapter.getData().size()-1);
            }
        } catch (Exception e) {
        }
    }

    protected void adapterAdd(@NonNull QBCChatbean dialoguleListItemBean) {
        try {
            // Only the newly appended last row is refreshed. If that fails, the whole list is
            // redrawn and still scrolled to the bottom, so the new message stays visible.
            QBCChatAdapter.getData().add(dialoguleListItemBean);
            QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size()-1);
            recyclerScrollToBottom();
        } catch (Exception e) {
            QBCChatAdapter.notifyDataSetChanged();
            recyclerScrollToBottom();
        }
    }



}
