/*
 * Shows a full-screen popup for picking a refusal reason, with an optional note of up to 50
 * characters, and returns the choice as a QBCCancelBody. Reasons come from a built-in JSON list
 * when QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu is set, and from the presenter's
 * cancel_list request otherwise. Tapping a row marks it as the only selected one and copies its
 * code and value into the shared qbcCancelBody. That flag and the code "9" decide the state of
 * sr_EditText_off and the edit text's focus. Confirm does nothing until a reason is picked, then
 * hands the body to IQBCBootom_onTask and dismisses.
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
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_onShenhe extends BasePopupWindow {
    public RecyclerView mRecyclerView;
    public ImageView close; //关闭
    public TextView queding;  //确定
    public TextView neirong; //标题 内容
    /**
     * Written by row taps and read by the confirm button; a fresh one is made in
     * onCreatePopupView, so it holds no reason until a row is tapped.
     */
    public QBCCancelBody qbcCancelBody;
    /**
     * Receives the filled body on confirm; set once in the constructor.
     */
    IQBCBootom_onTask iqbcBootom_onTask;

    public QBCBootom_onShenhe(Activity context, IQBCBootom_onTask iqbcBootom_onTask) {
        super(context);
        this.iqbcBootom_onTask = iqbcBootom_onTask;
        setPopupWindowFullScreen(true);
    }


    /**
     * Toggled together with the edit text's cursor and focus: hidden for code "9" or under the
     * flag, visible otherwise.
     */
    View sr_EditText_off; //输入框-父
    EditText editText;//输入框
    TextView zishu; //字数


    @Override
    protected Animation initShowAnimation() {
        // Same show effect as in QBCBootom_jws: scale from zero around the top-right corner plus a
        // fade, with a shared decelerate interpolator.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1f, 0, 1f, 1, 1f, 1, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // A tap anywhere on the popup's root view dismisses it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_shenhe);
        AutoUtils.auto(view);
        sr_EditText_off = view.findViewById(R.id.sr_EditText_off);
        editText = view.findViewById(R.id.sr_EditText);
        close = view.findViewById(R.id.close);
        queding = view.findViewById(R.id.queding);
        neirong = view.findViewById(R.id.content);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // Under this flag the edit text is ready from the start: sr_EditText_off is hidden, the
        // hint is set and the field takes focus before any reason is picked.
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            sr_EditText_off.setVisibility(View.GONE);
            editText.setHint("请填写");
            editText.setCursorVisible(true);
            editText.requestFocus();
        }


        qbcCancelBody = new QBCCancelBody();
        QBCStudio_Presenter qbcWenZhen_presenter = new QBCStudio_Presenter(getContext());
        QBCBootom_onTaskAdapter qbcBootom_onTaskAdapter = new QBCBootom_onTaskAdapter(null);
        qbcBootom_onTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every row's flag first keeps at most one row marked after each tap.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    QBCCancel_listBean qbcCancel_listBean = (QBCCancel_listBean) adapter.getData().get(i);
                    qbcCancel_listBean.setIsok(false);
                }
                QBCCancel_listBean qbcCancel_listBean = (QBCCancel_listBean) adapter.getData().get(position);
                qbcCancel_listBean.setIsok(true);
                // Only the key and remark change here; cancelqitaRemark is filled from the edit
                // text at confirm time.
                qbcCancelBody.cancelKey = qbcCancel_listBean.getDictCode();
                qbcCancelBody.cancelRemark = qbcCancel_listBean.getDictValue();

                // Code "9" hides sr_EditText_off and gives the edit text cursor and focus; any
                // other code shows sr_EditText_off again and drops focus so the keyboard stays
                // down.
                if (qbcCancel_listBean.getDictCode().equals("9")) {
                    if (qbcCancel_listBean.isIsok()) {
                        sr_EditText_off.setVisibility(View.GONE);
                        editText.setCursorVisible(true);
                        editText.requestFocus();
                    } else {
                        sr_EditText_off.setVisibility(View.VISIBLE);
                        editText.setCursorVisible(false);
                        editText.clearFocus();//清除焦点，键盘就不会显示
                    }

                } else {
                    sr_EditText_off.setVisibility(View.VISIBLE);
                    editText.setCursorVisible(false);
                    editText.clearFocus();//清除焦点，键盘就不会显示

                }

                // Under the flag sr_EditText_off stays hidden and the field keeps focus for every
                // code, overriding the branch above; the hint asks for an explanation only when
                // code "4" is picked.
                if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                    sr_EditText_off.setVisibility(View.GONE);
                    editText.setCursorVisible(true);
                    editText.requestFocus();

                    if (qbcCancel_listBean.getDictCode().equals("4")) {
                        if (qbcCancel_listBean.isIsok()) {
                            editText.setHint("请填写说明");
                        } else {
                            editText.setHint("请填写");
                        }
                    } else {
                        editText.setHint("请填写");
                    }

                }


                // Rebinds all rows so the old selection loses its mark and the new one gains it.
                qbcBootom_onTaskAdapter.notifyDataSetChanged();
            }
        });

        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcBootom_onTaskAdapter);

        zishu = view.findViewById(R.id.srzs);


        //该租户使用本地固定的拒绝原因，其他情况从接口获取
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            //数据
            String datajson = "[{\"id\":\"99658956564397608\",\"dictName\":\"CHECK_REFUSE_REASON\",\"dictCode\":\"1\",\"dictValue\":\"适应证不适宜\",\"extend\":\"\",\"spellCode\":\"yyffbf\",\"wubiCode\":\"\",\"sortNo\":1,\"remark\":\"审方不通过原因\",\"createTime\":\"2022-05-09 14:10:19\",\"createBy\":\"0\",\"updateTime\":\"2022-05-09 14:10:19\",\"updateBy\":\"0\",\"enabledFlag\":1},{\"id\":\"99658956564397608\",\"dictName\":\"CHECK_REFUSE_REASON\",\"dictCode\":\"2\",\"dictValue\":\"用法用量不适宜\",\"extend\":\"\",\"spellCode\":\"yyffbf\",\"wubiCode\":\"\",\"sortNo\":1,\"remark\":\"审方不通过原因\",\"createTime\":\"2022-05-09 14:10:19\",\"createBy\":\"0\",\"updateTime\":\"2022-05-09 14:10:19\",\"updateBy\":\"0\",\"enabledFlag\":1},{\"id\":\"99658956564397608\",\"dictName\":\"CHECK_REFUSE_REASON\",\"dictCode\":\"3\",\"dictValue\":\"联合用药不适宜\",\"extend\":\"\",\"spellCode\":\"yyffbf\",\"wubiCode\":\"\",\"sortNo\":1,\"remark\":\"审方不通过原因\",\"createTime\":\"2022-05-09 14:10:19\",\"createBy\":\"0\",\"updateTime\":\"2022-05-09 14:10:19\",\"updateBy\":\"0\",\"enabledFlag\":1},{\"id\":\"99658956564397609\",\"dictName\":\"CHECK_REFUSE_REASON\",\"dictCode\":\"4\",\"dictValue\":\"重复给药\",\"extend\":\"\",\"spellCode\":\"czpwjjwt\",\"wubiCode\":\"\",\"sortNo\":2,\"remark\":\"审方不通过原因\",\"createTime\":\"2022-05-09 14:14:19\",\"createBy\":\"0\",\"updateTime\":\"2022-05-09 14:14:19\",\"updateBy\":\"0\",\"enabledFlag\":1},{\"id\":\"99658956564397610\",\"dictName\":\"CHECK_REFUSE_REASON\",\"dictCode\":\"5\",\"dictValue\":\"存在配伍禁忌或药物相互作用\",\"extend\":\"\",\"spellCode\":\"cjlgd\",\"wubiCode\":\"\",\"sortNo\":3,\"remark\":\"审方不通过原因\",\"createTime\":\"2022-05-09 14:14:33\",\"createBy\":\"0\",\"updateTime\":\"2022-05-09 14:14:33\",\"updateBy\":\"0\",\"enabledFlag\":1},{\"id\":\"99658956564397611\",\"dictName\":\"CHECK_REFUSE_REASON\",\"dictCode\":\"9\",\"dictValue\":\"其他用药不适宜\",\"extend\":\"\",\"spellCode\":\"qt\",\"wubiCode\":\"\",\"sortNo\":4,\"remark\":\"审方不通过原因\",\"createTime\":\"2022-05-09 14:14:49\",\"createBy\":\"0\",\"updateTime\":\"2022-05-09 14:14:49\",\"updateBy\":\"0\",\"enabledFlag\":1}]";
            // A TypeToken carries the List<QBCCancel_listBean> element type to Gson, which a plain
            // class literal cannot; the built-in list has dictCode values 1 to 5 and 9, so the "4"
            // and "9" branches in the row listener can both fire.
            List<QBCCancel_listBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
            }.getType());
            qbcBootom_onTaskAdapter.setNewData(listBeans);
            qbcBootom_onTaskAdapter.notifyDataSetChanged();
        } else {
            //数据
            qbcWenZhen_presenter.cancel_list("CHECK_REFUSE_REASON", new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {

                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    // The result object is turned back into JSON text with toString before being
                    // parsed the same way as the built-in list.
                    String datajson = result.toString();
                    List<QBCCancel_listBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
                    }.getType());
                    qbcBootom_onTaskAdapter.setNewData(listBeans);
                    qbcBootom_onTaskAdapter.notifyDataSetChanged();
                }
            });
        }

        /*设置EditText的显示方式*/
        editText.addTextChangedListener(new TextWatcher() {
            // Holds the latest text seen in onTextChanged; afterTextChanged checks its length
            // against the cap.
            private CharSequence enterWords;//定义一个charSequence

            // Remaining characters, 50 minus the current length; negative once the cap is passed.
            private int enteredWords;//剩余可输入的字数

            private int selectionStart;

            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)

            {
                enterWords = s;
                String content = editText.getText().toString();
                // The counter updates on every change, e.g. 12 characters shows "12/50".
                zishu.setText(content.length() + "/50");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)

            {

            }

            @Override

            public void afterTextChanged(Editable s)

            {

                // For 53 characters this gives -3.
                enteredWords = 50 - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Past 50 characters, deletes the overflowing characters before the cursor and
                // restores the cursor.
                if (enterWords.length() > 50) {
                    ToastUtils.showToast(getContext(), "达到字数上限");
                    /*删除多余的输入文字*/
                    int excess = s.length() - 50;
                    // Worked case: pasting 5 characters at position 5 into 48 gives 53 with the
                    // cursor at 10, excess 3, so deleteEnd is 10 and [7, 10) is removed, leaving
                    // 50 with the cursor at 7; typing at the end (cursor 53) removes [50, 53).
                    // Taking the max with excess keeps the range start from going below zero.
                    int deleteEnd = Math.max(selectionEnd, excess);
                    s.delete(deleteEnd - excess, deleteEnd);
                    int tempSelection = deleteEnd - excess;
                    /*设置EditText显示在页面上*/
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }
            }
        });


        // Confirm sends the body only when a reason key is set; the callback runs before dismiss.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qbcCancelBody != null) {
                    if (!TextUtils.isEmpty(qbcCancelBody.cancelKey)) {

                        //该租户任何原因都带上输入的说明
                        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                            // Under the flag the typed note goes with every reason, not only code
                            // "9".
                            qbcCancelBody.cancelqitaRemark = editText.getText().toString();
                        }

                        // Code "9" copies the note in any case; for other codes without the flag
                        // the body goes out with cancelqitaRemark as it already was.
                        if (TextUtils.equals(qbcCancelBody.cancelKey, "9")) {
                            qbcCancelBody.cancelqitaRemark = editText.getText().toString();
                            iqbcBootom_onTask.setOnIQBCBootom_onTask(qbcCancelBody);
                            dismiss();
                        } else {
                            iqbcBootom_onTask.setOnIQBCBootom_onTask(qbcCancelBody);
                            dismiss();
                        }

                    } else {
                        // No row has been tapped yet, so nothing is sent and the popup stays open.
                        ToastCenterUtils.toastCentershow("请选择拒绝原因");
                    }
                }

            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        // No inner view is named as the animation target.
        return null;
    }

    /**
     * Callback for the confirmed refusal reason and optional note.
     */
    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody);
    }

}
