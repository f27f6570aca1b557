/*
 * A full-screen popup that loads a reason list from the server, lets the user pick exactly one
 * reason, and returns it through IQBCBootom_onTask. setData picks the dictionary to fetch and
 * replaces the adapter's rows. Tapping a row's icon clears every other row's isok flag, marks the
 * tapped one and stores it in qbcCancel_listBean. The "99" reason also opens the text box, whose
 * text must be non-empty on confirm. The confirm button reads that stored bean, so setData (which
 * uses the presenter built in onCreatePopupView) and a row tap must both come before confirm.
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
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_zhunZhen_pop extends BasePopupWindow {
    public ImageView close;
    public TextView title, queding;
    public TextView neirong;
    public RecyclerView mRecyclerView;
    QBCBootom_zhuanzhenAdapter qbcBootom_zhuanzhenAdapter;
    QBCStudio_Presenter qbcStudio_presenter;
    TextView zishu;
    EditText editText;
    /**
     * The current selection; it stays null until a row icon is tapped, and confirm refuses with a
     * toast while it is null.
     */
    QBCCancel_listBean qbcCancel_listBean;
    /**
     * Toggled against text entry: hidden when the "99" reason is picked and shown for every other
     * reason.
     */
    View sr_EditText_off;
    IQBCBootom_onTask iqbcBootom_onTask;

    /**
     * Receives the chosen bean; for the "99" reason its extend already holds the typed text.
     */
    public interface IQBCBootom_onTask {
        public void setOnIQBCBootom_onTask(QBCCancel_listBean qbcCancel_listBean);

    }

    public QBCBootom_zhunZhen_pop(Activity context, IQBCBootom_onTask iqbcBootom_onTask) {
        super(context);
        this.iqbcBootom_onTask = iqbcBootom_onTask;
        setPopupWindowFullScreen(true);

    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from nothing to full size with the pivot at the view's right edge and top (1f,
        // 0f), together with the default fade, slowing down as it ends.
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
        // The whole popup view is returned as the click-to-dismiss target.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_zhuanzhen);
        AutoUtils.auto(view);
        sr_EditText_off = view.findViewById(R.id.sr_EditText_off);
        editText = view.findViewById(R.id.sr_EditText);
        close = view.findViewById(R.id.close);
        queding = view.findViewById(R.id.queding);
        neirong = view.findViewById(R.id.content);
        title = view.findViewById(R.id.title);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isShowing()) {
                    dismiss();
                }
            }
        });
        qbcStudio_presenter = new QBCStudio_Presenter(getContext());
        // Starts with no rows; they arrive only when a setData request succeeds.
        qbcBootom_zhuanzhenAdapter = new QBCBootom_zhuanzhenAdapter(null);
        qbcBootom_zhuanzhenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection is kept by clearing every flag before setting the tapped one.
                // For example, with three rows and position 2 tapped, only index 2 ends up true.
                for (int i = 0; i < qbcBootom_zhuanzhenAdapter.getData().size(); i++) {
                    qbcBootom_zhuanzhenAdapter.getData().get(i).setIsok(false);
                }
                qbcBootom_zhuanzhenAdapter.getData().get(position).setIsok(true);
                // Only the "99" entry opens the text box for typing; picking any other entry
                // empties the box so text typed for "99" is not kept.
                if (qbcBootom_zhuanzhenAdapter.getData().get(position).getDictValue().equals("99") && qbcBootom_zhuanzhenAdapter.getData().get(position).isIsok()) {
                    sr_EditText_off.setVisibility(View.GONE);// 输入框的可见性
                    editText.setCursorVisible(true);// 显示光标
                    editText.requestFocus();// 获取焦点
                } else {
                    sr_EditText_off.setVisibility(View.VISIBLE);// 输入框的可见性
                    editText.setCursorVisible(false);// 隐藏光标
                    editText.clearFocus();// 清除焦点
                    editText.setText("");
                }
                // A full refresh is needed because the rows that were unmarked elsewhere in the
                // list also have to redraw their icon.
                qbcBootom_zhuanzhenAdapter.notifyDataSetChanged();
                // Stored after marking, so the bean handed to the callback has isok set to true.
                qbcCancel_listBean = qbcBootom_zhuanzhenAdapter.getData().get(position);
            }
        });
        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcBootom_zhuanzhenAdapter);
        zishu = view.findViewById(R.id.srzs);
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;  // 用来临时存放用户所发的信息
            private int enteredWords;         //用来计算用户所侍茹的字符还可以输入多少个字符，
            private int selectionStart;       //控制光标的
            private int selectionEnd;         //控制光标的

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
                String content = editText.getText().toString();
                // Shows the current length against the 50-character limit, for example "12/50".
                zishu.setText(content.length() + "/" + 50);
            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = 50 - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Past 50 characters the text is cut from one position before the cursor to the
                // selection end. Typing a 51st character with the cursor at 51 removes range 50–51
                // and leaves 50.
                if (enterWords.length() > 50) {
                    ToastUtils.showToast(getContext(), "达到字数上限");
                    //删除多余的文字
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;

                    editText.setText(s);//让EditText显示新的字符串s
                    editText.setSelection(tempSelection);
                }
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm checks three things: a reason must be chosen, the "99" reason also needs
                // non-empty text, and only then does the callback fire and the popup close.
                if (qbcCancel_listBean != null) {
                    if (qbcCancel_listBean.getDictValue().equals("99")) {
                        // 这个类型下要填写原因
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            // This bean is the same object held in the adapter's list, and the
                            // adapter shows getExtend. The row label therefore shows the typed
                            // text afterwards.
                            qbcCancel_listBean.setExtend(editText.getText().toString());
                            iqbcBootom_onTask.setOnIQBCBootom_onTask(qbcCancel_listBean);
                            dismiss();
                        } else {
                            ToastCenterUtils.toastCentershow("请填写原因");
                        }
                    } else {
                        iqbcBootom_onTask.setOnIQBCBootom_onTask(qbcCancel_listBean);
                        dismiss();
                    }
                } else {
                    ToastCenterUtils.toastCentershow("请选择原因");
                }
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }


    /**
     * "0" loads the reject_reason list and "1" loads the cancel_reason list. Any other code sends
     * no request and leaves the current rows as they are.
     */
    public void setData(String dictCode) {
        if ("0".equals(dictCode)) {//拒绝原因
            qbcStudio_presenter.cancel_list("reject_reason", new SubscriberNetWork<Object>() {


                @Override
                public void showNetResult(Object o) throws JSONException {
                    // The result's string form is parsed as a JSON array of beans. setNewData then
                    // replaces all rows, including any earlier selection marks.
                    String datajson = o.toString();
                    List<QBCCancel_listBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {

                    }.getType());
                    qbcBootom_zhuanzhenAdapter.setNewData(listBeans);
                }

                @Override
                public void showErrorInfo(String s) {

                }
            });
        } else if ("1".equals(dictCode)) {//取消原因
            qbcStudio_presenter.cancel_list("cancel_reason", new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    List<QBCCancel_listBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {

                    }.getType());
                    qbcBootom_zhuanzhenAdapter.setNewData(listBeans);
                }

                @Override
                public void showErrorInfo(String s) {

                }
            });
        }
    }
}
