/*
 * Shows a full-screen popup for choosing a reason to refuse or cancel a consultation and passes
 * the result to the caller. When the view is built, it asks QBCStudio_Presenter for the
 * "CONSULT_CANCEL" reason list and shows it through QBCBootom_onTaskAdapter. Tapping a row marks
 * only that row as selected, copies its code and text into the shared qbcCancelBody, and changes
 * the note field's hint. The confirm button adds the note text as rejectDesc and hands the body to
 * IQBCBootom_onTask, but only once a reason has been picked. setserviceCode picks the refund
 * notice wording separately.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

/**
 * 取消问诊
 */
public class QBCBootom_onTask extends BasePopupWindow {
    /**
     * Holds the reason rows; its adapter owns the QBCCancel_listBean list that the click handler
     * changes in place.
     */
    public RecyclerView mRecyclerView;
    public TextView queding, neirong, zyxq;
    public ImageView close;
    /**
     * Receives the finished QBCCancelBody when the user confirms; set once in the constructor.
     */
    IQBCBootom_onTask iqbcBootom_onTask;

    EditText editText;
    View sr_EditText_off;
    TextView zishu;
    /**
     * Built in onCreatePopupView and filled step by step: cancelKey and cancelRemark on row tap,
     * rejectDesc on confirm.
     */
    public QBCCancelBody qbcCancelBody;

    public QBCBootom_onTask(Activity context, IQBCBootom_onTask qbcBootom_onTask) {
        super(context);
        iqbcBootom_onTask = qbcBootom_onTask;
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from 0 to 1 on both axes around the view's top-right corner (pivot x = 1, y = 0
        // relative to itself), combined with a fade-in, both slowing down toward the end.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Gives the library the whole popup view as the area whose taps close the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {

        View view = createPopupById(R.layout.qbc_pop_bottom_ontask);

        AutoUtils.auto(view);
        sr_EditText_off = view.findViewById(R.id.sr_EditText_off);
        // Hides this view so that only the editable note field shows.
        sr_EditText_off.setVisibility(View.GONE);
        editText = view.findViewById(R.id.sr_EditText);
        close = view.findViewById(R.id.close);
        queding = view.findViewById(R.id.queding);
        zyxq = view.findViewById(R.id.zyxq);
        neirong = view.findViewById(R.id.content);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QBCBootom_onTask.this.isShowing()) {
                    QBCBootom_onTask.this.dismiss();
                }
            }
        });

        // A fresh body is made each time the view is built, so no earlier selection carries over
        // into a new popup view.
        qbcCancelBody = new QBCCancelBody();
        QBCStudio_Presenter qbcWenZhen_presenter = new QBCStudio_Presenter(getContext());

        // Starts with no data; the list is only filled by the network callback further down.
        QBCBootom_onTaskAdapter qbcBootom_onTaskAdapter = new QBCBootom_onTaskAdapter(null);
        qbcBootom_onTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Clears every row first, so at most one reason is selected at a time, like a
                // radio group.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    QBCCancel_listBean qbcWaitCancel_listBean = (QBCCancel_listBean) adapter.getData().get(i);
                    qbcWaitCancel_listBean.setIsok(false);
                }

                QBCCancel_listBean qbcWaitCancel_listBean = (QBCCancel_listBean) adapter.getData().get(position);
                qbcWaitCancel_listBean.setIsok(true);
                // The picked row's code and display text become the cancel key and remark that are
                // sent on confirm.
                qbcCancelBody.cancelKey = (qbcWaitCancel_listBean.getDictCode());
                qbcCancelBody.cancelRemark = (qbcWaitCancel_listBean.getDictValue());

                // isIsok() was just set to true, so only the code decides the hint: "OTHER" and
                // "3" ask for a refusal note, "1" asks for another doctor's name, and "2" asks for
                // another department. Any other code keeps the previous hint.
                if (qbcWaitCancel_listBean.getDictCode().equals("OTHER") && qbcWaitCancel_listBean.isIsok() == true) {
                    editText.setHint("请您填写拒绝说明");
                } else if (qbcWaitCancel_listBean.getDictCode().equals("1") && qbcWaitCancel_listBean.isIsok() == true) {
                    editText.setHint("请您填写建议预约其他医生姓名");
                } else if (qbcWaitCancel_listBean.getDictCode().equals("2") && qbcWaitCancel_listBean.isIsok() == true) {
                    editText.setHint("您填写建议转至其他科室名称");

                } else if (qbcWaitCancel_listBean.getDictCode().equals("3") && qbcWaitCancel_listBean.isIsok() == true) {
                    editText.setHint("请您填写拒绝说明");
                }
                // Clears any note typed for the previous reason, because the hint now asks for
                // different content.
                editText.setText("");
                // Redraws all rows so the old selection's icon switches off and the new one
                // switches on.
                qbcBootom_onTaskAdapter.notifyDataSetChanged();
            }
        });

        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcBootom_onTaskAdapter);

        zishu = view.findViewById(R.id.srzs);

        // Fetches the reason dictionary. The result's toString() is parsed as a JSON array of
        // QBCCancel_listBean.
        qbcWenZhen_presenter.cancel_list("CONSULT_CANCEL", new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                List<QBCCancel_listBean> qbcWaitCancel_listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
                }.getType());
                qbcBootom_onTaskAdapter.setNewData(qbcWaitCancel_listBeans);
                qbcBootom_onTaskAdapter.notifyDataSetChanged();

            }

            @Override
            public void showErrorInfo(String msg) {

            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;

            private int selectionStart;

            private int selectionEnd;

            private int enteredWords;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saved here because afterTextChanged, which runs after this method for the same
                // edit, checks its length.
                enterWords = s;
                String content = editText.getText().toString();
                // Shows the live count against the 50-character limit, for example "12/50".
                zishu.setText(content.length() + "/50");


            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = 50 - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Over 50 characters: the character just before the cursor is removed. For
                // example, with 51 characters and the cursor at 51, delete(50, 51) brings the text
                // back to 50.
                if (enterWords.length() > 50) {
                    ToastUtils.showToast(getContext(), "达到字数上限");
                    s.delete(selectionStart - 1, selectionEnd);//删掉超出字符
                    int tempSelection = selectionEnd;
                    // Setting the text runs this watcher again, but the length is now 50, so the
                    // trimming does not repeat.
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }
            }
        });

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qbcCancelBody != null) {

                    // A reason must be chosen; the note text itself may be empty.
                    if (!TextUtils.isEmpty(qbcCancelBody.cancelKey)) {
                        dismiss();
                        // Read after dismiss(); the body and the text field are still held by this
                        // object, so the value is unchanged.
                        qbcCancelBody.rejectDesc = editText.getText().toString();
                        iqbcBootom_onTask.setOnIQBCBootom_onTask(qbcCancelBody);
                    } else {
                        ToastCenterUtils.toastCentershow("请选择拒绝原因");
                    }
                }

            }
        });


        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody);
    }


    /**
     * Set by the caller; it only affects the notice text in zyxq.
     */
    String serviceCode;

    /**
     * Depends on zyxq already being bound by onCreatePopupView. A null or empty code leaves the
     * notice as it is.
     */
    public void setserviceCode(String ServiceCode) {
        this.serviceCode = ServiceCode;
        if (!TextUtils.isEmpty(serviceCode)) {
            // Video, graphic, voice and family consult codes, plus three Chinese labels, get the
            // wording about refunding the consultation fee. Any other code gets the general
            // order-refund wording.
            if (serviceCode.equals("VIDEO_CONSULT") || serviceCode.equals("GRAPHIC_CONSULT") || serviceCode.equals("VOICE_CONSULT") || serviceCode.equals("FAMILY_CONSULT") || serviceCode.equals("图文问诊") || serviceCode.equals("视频问诊") || serviceCode.equals("语音问诊")) {
                zyxq.setText("注意：拒绝接诊后，系统将取消本次订单，并将问诊金额退给患者");
            } else {
                zyxq.setText("注意：拒绝后，系统将取消本次订单，并将订单金额退给患者");
            }
        }
    }


}
