package com.ak.zjjk.zjjkqbc.activity.chat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPatientFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_xiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.RemovableView;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCDialogueMembersBean;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity {

    QBCChatAdapter QBCChatAdapter;

    TextView contentText;

    EditText etInput;

    ImageView ivFunction;

    QBCPlanuserlistbdBean mQBCPlanuserlistbdBean;

    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;

    RemovableView mRemovableView;

    QBCDialogueListBean oneDialogue;

    QBCChatPresenter presenter;

    TextView qunliaotime;

    AutoLinearLayout qunliaotitlely;

    QBCTitleView titleView;

    String dialoguleId = "";

    String cursence = "";

    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<>();

    protected boolean isIconSend = false;

    QBCGetdialogueBean mQBCChatPatientBean_WJ_XJ = new QBCGetdialogueBean();

    String chatName = "";

    String chatpatientName = "";

    String patient_uid = "";

    /**
     * Re-reads scene and name from the dialogue already held and redoes the per-scene loading, but
     * unlike setDialogueChatData it does not touch the title, the adapter's receive name, head
     * icon, members or the draft. Does nothing when oneDialogue is null.
     */
    private void updateQunliao_ChatData() {
        if (oneDialogue != null) {
            if (!StringUtils.isBlank(oneDialogue.getScene())) {
                cursence = oneDialogue.getScene();
            }
            if (!StringUtils.isBlank(oneDialogue.getName())) {
                chatName = oneDialogue.getName();
                if (!StringUtils.isBlank(oneDialogue.getName())) {
                    if (oneDialogue.getName().contains(",")) {
                        // A comma in the name means only the part before the first comma is shown,
                        // e.g. "Zhang,Li" becomes "Zhang". This is a fallback that the JSON parse
                        // below replaces when it succeeds.
                        chatName = oneDialogue.getName().split(",")[0];
                    }
                    try {
                        // The name may be a JSON object. If it parses, chatName becomes patient
                        // followed by label, overriding the comma split. If it is not JSON, the
                        // exception is swallowed and the plain or comma-split name stays.
                        QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(oneDialogue.getName(), QBCChatNameBean.class);
                        chatName = QBCBeanUtil.getString(mQBCChatNameBean.patient) + QBCBeanUtil.getString(mQBCChatNameBean.label);
                        chatpatientName = mQBCChatNameBean.patient;
                    } catch (Exception e) {

                    }
                }
            }

            if (!StringUtils.isBlank(cursence)) {

                // Branch on the scene string read from the dialogue. cursence only guards against
                // a blank scene.
                if (oneDialogue.getScene().equals("SERVICE_SCHEME")) {
                    presenter.planuserlistbd(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            setChatShowView("4");
                        }

                        @Override
                        public void showNetResult(Object mObject) throws JSONException {
                            String datajson = mObject.toString();
                            mQBCPlanuserlistbdBean = GsonUtils.getGson().fromJson(datajson, QBCPlanuserlistbdBean.class);


                            QBCChatAdapter.setmQBCPlanuserlistbdBean(mQBCPlanuserlistbdBean);
                            boolean inChat = false;
                            // The current user counts as in the chat only if their uid matches a
                            // doctorId in the plan's doctor team. An empty team leaves inChat
                            // false.
                            for (int i = 0; i < mQBCPlanuserlistbdBean.getDoctorTeamList().size(); i++) {
                                if (mQBCPlanuserlistbdBean.getDoctorTeamList().get(i).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                                    inChat = true;
                                }
                            }
                            // Mode "3" needs both chatFlag "1" and team membership. Any other
                            // case, including a failed request, falls to mode "4".
                            if (mQBCPlanuserlistbdBean != null && mQBCPlanuserlistbdBean.getChatFlag().equals("1") && inChat) {
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                setChatShowView("3");

                            } else {
                                setChatShowView("4");
                            }
                            // patient_uid and the service-object data are filled in whether or not
                            // the user may chat, so the title row always opens the plan.
                            if (mQBCPlanuserlistbdBean != null) {
                                qunliaotime.setText(QBCBeanUtil.getString(mQBCPlanuserlistbdBean.getExpireTime()));
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                mQBCChatPatientBean_WJ_XJ.setServiceObjectId(mQBCPlanuserlistbdBean.getServiceObjectId());
                                setmQBCChatPatientBean_WJ_XJ(patient_uid, mQBCPlanuserlistbdBean.getServiceObjectName());

                                // The title row opens the service plan page for the service
                                // object. The click listener is replaced on every refresh.
                                qunliaotitlely.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showProgressDialog();
                                        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                                        mQBCPatientInfo_Presenter.patientsimpleget(mQBCChatPatientBean_WJ_XJ.getServiceObjectId(), new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String errorMessage) {
                                                dismissProgressDialog();

                                            }

                                            @Override
                                            public void showNetResult(Object mObject) throws JSONException {
                                                // The plan id is read when the patient lookup
                                                // returns, so it comes from the most recent
                                                // planuserlistbd result, not from the one present
                                                // when the listener was set.
                                                String fanganid = mQBCPlanuserlistbdBean.getId();
                                                dismissProgressDialog();
                                                String datajson = mObject.toString();
                                                QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                                                QBCPatientFuwufanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean, fanganid);

                                            }
                                        });
                                    }
                                });

                            }


                        }
                    });
                } else if (oneDialogue.getScene().equals("GRAPHIC_CONSULT")) {
                    // Clears any earlier menu items before the consult-specific data is loaded.
                    QBCMenuItemBeans.clear();
                    List<QBCDialogueMembersBean> dialogueMembers = oneDialogue.getDialogueMembers();
                    if (dialogueMembers != null)
                        for (int i = 0; i < dialogueMembers.size(); i++) {
                            // Every member whose uid differs from the current user overwrites
                            // patient_uid, so with several other members the last one in the list
                            // wins. With no other member, the previous value is kept.
                            if (!dialogueMembers.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())) {
                                patient_uid = dialogueMembers.get(i).getUid();
                            }
                        }
                    setmQBCChatPatientBean_WJ_XJ(patient_uid, chatpatientName);
                    getdialogue();
                } else if (oneDialogue.getScene().equals("COOP_CONSULT")) {
                    // 请求协作问诊 得到状态
                    showProgressDialog();
                    // Fetches the cooperative-consult record for this dialogue. Only the first
                    // list entry is used below.
                    mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object mObject) throws JSONException {
                            mRemovableView.setVisibility(View.VISIBLE);
                            dismissProgressDialog();
                            String datajson = mObject.toString();
                            try {
                                // The "null" mode is set before parsing, so an empty list or a
                                // parse failure leaves that mode in place.
                                setChatShowView("null");
                                QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                                List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                if (list != null && list.size() > 0) {
                                    QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                    contentText.setText("查看\n问诊小结");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                    // Status "1" switches to mode "5", and the floating button
                                    // then offers a return to the workbench instead of the consult
                                    // summary.
                                    if (listBean.getStatus().equals("1")) {
                                        setChatShowView("5");
                                        contentText.setText("返回\n工作台");
                                        contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    });

                }
            }

        }

    }

    /**
     * Loads the dialogue for dialoguleId from the IM singleton and sets up the title, adapter
     * names and icons, any unsent draft, and the scene-specific state. If the singleton has no
     * such dialogue, a bare one holding only the id is created.
     */
    private void setDialogueChatData() {
        oneDialogue = QBCImSingleBean.getInstance().getOneDialogue(dialoguleId);

        if (oneDialogue != null) {
            if (!StringUtils.isBlank(oneDialogue.getScene())) {
                cursence = oneDialogue.getScene();
            }

            if (!StringUtils.isBlank(oneDialogue.getName())) {
                chatName = oneDialogue.getName();
                if (!StringUtils.isBlank(oneDialogue.getName())) {
                    if (oneDialogue.getName().contains(",")) {
                        chatName = oneDialogue.getName().split(",")[0];
                    }
                    try {
                        QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(oneDialogue.getName(), QBCChatNameBean.class);
                        // The parsed patient and label are joined directly here. A missing field
                        // in the JSON therefore ends up as text in the title.
                        chatName = mQBCChatNameBean.patient + mQBCChatNameBean.label;
                        chatpatientName = mQBCChatNameBean.patient;
                    } catch (Exception e) {

                    }
                }
            }


            // The title shows the comma-split or JSON-derived name worked out above.
            titleView.getTvTitle().setText(chatName);
            String myurl = QBCUserInfoBean.getQBCUserInfoBean(this).getAvatar();

            // The patient name from the JSON form is preferred. Otherwise the display name is
            // used.
            QBCChatAdapter.setReceiveName(StringUtils.isBlank(chatpatientName) ? chatName : chatpatientName);
            if ("COOP_CONSULT".equals(oneDialogue.getScene())) {
                String applyDoctorName = "";
                String acceptDoctorName = "";
                try {
                    // Cooperative consult names carry both doctors. A non-JSON name leaves both
                    // names empty.
                    QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(oneDialogue.getName(), QBCChatNameBean.class);
                    applyDoctorName = mQBCChatNameBean.applyDoctorName;
                    acceptDoctorName = mQBCChatNameBean.acceptDoctorName;
                } catch (Exception e) {

                }
                String showname = applyDoctorName;
                //当前用户的如果和 申请人一样使用刚的名称
                if (applyDoctorName.equals(QBCUserInfoBean.getQBCUserInfoBean(QBCThridInitBean.mContext).getRealName())) {
                    showname = acceptDoctorName;
                }
                QBCChatAdapter.setReceiveName(showname);
            }
            QBCChatAdapter.setSendHeadIcon(QBCFileUrlUtil.getUrl(myurl));
            QBCChatAdapter.setDialogueMembers(oneDialogue.getDialogueMembers());
            // Restores a draft left unsent in this dialogue and puts the cursor at its end.
            // isIconSend and the icon switch the function button to send, to match the non-empty
            // input.
            if (!StringUtils.isEmpty(oneDialogue.getNeedSendMsg())) {
                etInput.setText(oneDialogue.getNeedSendMsg());
                etInput.setSelection(oneDialogue.getNeedSendMsg().length());
                isIconSend = true;
                ivFunction.setImageResource(R.mipmap.online_sendout);
            }
            if (!StringUtils.isBlank(cursence)) {

                if (oneDialogue.getScene().equals("SERVICE_SCHEME")) {
                    QBCMenuItemBeans.clear();
                    // The progress dialog is dismissed in both callbacks. If it were not, it would
                    // stay up after the plan request.
                    showProgressDialog();
                    presenter.planuserlistbd(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            dismissProgressDialog();
                            setChatShowView("4");
                        }

                        @Override
                        public void showNetResult(Object mObject) throws JSONException {
                            dismissProgressDialog();
                            String datajson = mObject.toString();
                            mQBCPlanuserlistbdBean = GsonUtils.getGson().fromJson(datajson, QBCPlanuserlistbdBean.class);
                            QBCChatAdapter.setmQBCPlanuserlistbdBean(mQBCPlanuserlistbdBean);
                            boolean inChat = false;
                            for (int i = 0; i < mQBCPlanuserlistbdBean.getDoctorTeamList().size(); i++) {
                                if (mQBCPlanuserlistbdBean.getDoctorTeamList().get(i).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                                    inChat = true;
                                }
                            }
                            if (mQBCPlanuserlistbdBean != null && mQBCPlanuserlistbdBean.getChatFlag().equals("1") && inChat) {
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                setChatShowView("3");
                                // Scrolls to the bottom only when the input is usable. Read-only
                                // mode "4" keeps the current position.
                                recyclerScrollToBottom();
                            } else {
                                setChatShowView("4");
                            }
                            if (mQBCPlanuserlistbdBean != null) {
                                qunliaotime.setText(QBCBeanUtil.getString(mQBCPlanuserlistbdBean.getExpireTime()));
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                mQBCChatPatientBean_WJ_XJ.setServiceObjectId(mQBCPlanuserlistbdBean.getServiceObjectId());
                                setmQBCChatPatientBean_WJ_XJ(patient_uid, mQBCPlanuserlistbdBean.getServiceObjectName());
                                qunliaotitlely.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showProgressDialog();
                                        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                                        mQBCPatientInfo_Presenter.patientsimpleget(mQBCChatPatientBean_WJ_XJ.getServiceObjectId(), new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String errorMessage) {
                                                dismissProgressDialog();

                                            }

                                            @Override
                                            public void showNetResult(Object mObject) throws JSONException {
                                                dismissProgressDialog();
                                                String datajson = mObject.toString();
                                                QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                                                String fanganid = mQBCPlanuserlistbdBean.getId();
                                                QBCPatientFuwufanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean, fanganid);

                                            }
                                        });
                                    }
                                });

                            }
                        }
                    });
                } else if (oneDialogue.getScene().equals("GRAPHIC_CONSULT")) {
                    QBCMenuItemBeans.clear();
                    List<QBCDialogueMembersBean> dialogueMembers = oneDialogue.getDialogueMembers();
                    if (dialogueMembers != null) {
                        for (int i = 0; i < dialogueMembers.size(); i++) {
                            if (!dialogueMembers.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())) {
                                patient_uid = dialogueMembers.get(i).getUid();
                            }
                        }
                    }
                    setmQBCChatPatientBean_WJ_XJ(patient_uid, chatpatientName);
                    getdialogue();

                } else if (oneDialogue.getScene().equals("COOP_CONSULT")) {
                    // 请求协作问诊 得到状态
                    QBCMenuItemBeans.clear();
                    showProgressDialog();
                    // Here mode "null" is set before the request is sent, so the input stays
                    // hidden while the status is loading and also after a request error.
                    setChatShowView("null");
                    mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorMessage) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object mObject) throws JSONException {
                            // The floating button only becomes visible once a status reply
                            // arrives. On error it stays as it was.
                            mRemovableView.setVisibility(View.VISIBLE);
                            dismissProgressDialog();
                            String datajson = mObject.toString();
                            try {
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
                                    // 点击时重新查询状态，已结束进入详情，否则进入问诊小结
                                    mRemovableView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showProgressDialog();
                                            mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String errorMessage) {
                                                    dismissProgressDialog();
                                                }

                                                @Override
                                                public void showNetResult(Object mObject) throws JSONException {
                                                    dismissProgressDialog();
                                                    String datajson = mObject.toString();
                                                    try {
                                                        // Mode and button text are re-applied from the fresh
                                                        // status before navigating, so the page still
                                                        // matches the status when the user returns to it.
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
                                                                // A record with status "1" opens its detail page.
                                                                // Any other status opens the summary page with the
                                                                // record and recipe ids.
                                                                QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(QBCChatActivity.this, QBCXiezuo_workplat_detialActivity.class, listBean.getId());
                                                            } else {
                                                                QBCXiezuo_workplat_xiaojieActivity.QBCXiezuo_workplat_xiaojieActivitytoActivity(listBean.getId(), listBean.getRecipeMasterId(), QBCChatActivity.this, QBCXiezuo_workplat_xiaojieActivity.class);
                                                            }
                                                        }
                                                    } catch (Exception e) {

                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            } catch (Exception e) {

                            }
                        }
                    });

                }
            }


        } else {
            //相当于新建
            oneDialogue = new QBCDialogueListBean();
            // A dialogue not yet known locally is treated as new. It carries only the id, so the
            // scene and name checks on later refreshes find them blank.
            oneDialogue.setDialogueId(dialoguleId + "");
        }

    }

}
