/*
 * Shows the collaboration advice text and, when the host activity allows it, lets the user edit
 * and send it. initData reads the record held by QBCXiezuo_workplat_detialActivity and switches
 * between an editable mode with a send button and a read-only mode. Sending first saves the text
 * through the presenter's coopDiagnosisRecmodify. Only after that succeeds does it post an IM
 * message into the record's session. A successful IM send refreshes messages and asks the host to
 * switch view.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.fenlaza.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCXiezuo_detial_xiezuojianyi_Fragment extends QBCCommonFragment {

    TextView baocun_tv;
    TextView zishu_tv;
    EditText et_search;
    String id = "";
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.qbc_activity_xiezuo_workplat_fragment_xiezuojianyi, container, false);

        // Views are bound before initCreate so the init, data and listener hooks can use them.
        baocun_tv = view.findViewById(R.id.baocun_tv);
        zishu_tv = view.findViewById(R.id.zishu_tv);
        et_search = view.findViewById(R.id.et_search);

        initCreate();
        return view;
    }


    @Override
    protected void init() {
        // The creator must supply arguments; id stays empty when they lack the key.
        if (getArguments().containsKey("id")) {
            id = getArguments().getString("id");
        }
        mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(getContext());
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the current length against 300, so 12 characters gives "12/300". The count
            // also updates when initData calls setText, and nothing here blocks input past 300
            // characters.
            @Override
            public void afterTextChanged(Editable s) {
                String content = et_search.getText().toString();
                zishu_tv.setText(content.length() + "/300");

            }
        });

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Hidden first so it only reappears in the editable branch.
        baocun_tv.setVisibility(View.GONE);
        // Requires the host to be QBCXiezuo_workplat_detialActivity with its record already
        // loaded, because the cast and the getDiagnosisProposal calls depend on both.
        if (((QBCXiezuo_workplat_detialActivity) getActivity()).isXiezuoShangji(((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean)) {
            if (StringUtils.isBlank(((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean.getDiagnosisProposal())) {
                // Editable mode leaves a blank proposal empty so the user types from nothing,
                // unlike the read-only placeholder below.
                et_search.setText("");
            } else {
                et_search.setText(((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean.getDiagnosisProposal());
            }

            baocun_tv.setText("发送建议");
            baocun_tv.setVisibility(View.VISIBLE);
            et_search.setEnabled(true);

        } else {
            if (StringUtils.isBlank(((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean.getDiagnosisProposal())) {
                et_search.setText("暂未填写处方建议");
            } else {
                et_search.setText(((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean.getDiagnosisProposal());
            }
            baocun_tv.setVisibility(View.GONE);
            // Read-only branch disables the box and keeps the send button hidden.
            et_search.setEnabled(false);
        }

    }

    /**
     * Runs on the main thread because initData touches views. It re-reads the host's record, so
     * the mode and text follow any change made there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update_XiezuoList(QBCEvent.Update_XiezuoDetial_Fragment event) {
        initData();
    }

    @Override
    protected void initListener() {
        baocun_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only text counts as blank and is rejected before any request is made.
                if (StringUtils.isBlank(et_search.getText().toString())) {
                    ToastCenterUtils.toastCentershow("内容不允许为空");
                } else {
                    showProgressDialog();
                    QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
                    mQBCcoopDiagnosisRecmodifyBody.id = id;
                    mQBCcoopDiagnosisRecmodifyBody.diagnosisProposal = et_search.getText().toString();
                    // The session is read now, while the fragment is attached, so the notice still
                    // goes out if the user leaves before the save returns.
                    final String sessionId = ((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean.getSessionId();
                    mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodify(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object data) throws JSONException {
                            // The spinner ends once the save returns, before the IM send starts,
                            // so the IM step runs without one.
                            dismissProgressDialog();
                            SendContentBody mSendContentBody = new SendContentBody();
                            mSendContentBody.text = "[协作建议]";
                            mSendContentBody.appSence = "advice";
                            mSendContentBody.coopId = id;
                            mSendContentBody.dialogueId = sessionId;
                            // The IM payload is this body serialized to JSON, tying the message to
                            // the collaboration id and the captured session.
                            String content = GsonUtils.getGson().toJson(mSendContentBody);
                            // Sends into the session captured before the save. Only the success
                            // callback refreshes messages through UpdateMsg and switches the host
                            // view.
                            QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, sessionId, "42", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                @Override
                                public void success(String msg) {
                                    EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                                    ToastCenterUtils.toastCentershow("发送成功");
                                    // getActivity() returns null once the fragment is detached, so
                                    // the view switch is wrapped and any exception is ignored; the
                                    // event and toast above still happen.
                                    try {
                                        ((QBCXiezuo_workplat_detialActivity) getActivity()).setshowView("0");
                                    } catch (Exception e) {

                                    }
                                }

                                // A failed IM send shows nothing, and the advice has already been
                                // saved by this point.
                                @Override
                                public void fail(String msg) {

                                }
                            });
                        }

                        @Override
                        public void showErrorInfo(String errorMessage) {
                            // The save failed, so no IM message goes out and the server's error
                            // text is shown.
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorMessage);
                        }
                    });


                }
            }
        });

    }

}
