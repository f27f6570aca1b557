/*
 * Full-screen refund-reason picker. onCreatePopupView inflates the layout, loads the
 * CONSULT_REFUND reasons into a single-choice list, caps the remark at 50 characters, and on
 * confirm hands a QBCCancelBody to the caller's IQBCBootom_Click. One body is shared: the row
 * listener writes the reason code and text into it, and the confirm click adds the remark.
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
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;

import org.json.JSONException;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 问诊申请退费：从退费原因字典里选一个原因，可补充说明（最多 50 字），确定后把原因交给回调；
 * 未选原因时回调收到 null。
 */
public class QBCBootom_TuiFei_Pop extends BasePopupWindow {
    public RecyclerView mRecyclerView;
    public TextView queding, neirong, zyxq;
    public ImageView close;
    EditText editText;
    TextView zishu;
    /**
     * Created in onCreatePopupView and filled step by step; it is null before the view exists.
     */
    QBCCancelBody qbcCancelBody;
    IQBCBootom_Click iqbcBootom_Click;

    public QBCBootom_TuiFei_Pop(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        this.iqbcBootom_Click = iqbcBootom_Click;
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Grows from zero to full size, pivoting at x 1.0 and y 0.0 of itself (the top-right
        // corner), while fading in.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // Returning null leaves the show effect to the Animation from initShowAnimation.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is returned as the click-to-dismiss area.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_ontask);
        AutoUtils.auto(view);
        editText = view.findViewById(R.id.sr_EditText);
        close = view.findViewById(R.id.close);
        queding = view.findViewById(R.id.queding);
        zyxq = view.findViewById(R.id.zyxq);
        neirong = view.findViewById(R.id.content);
        zishu = view.findViewById(R.id.srzs);
        // The layout is the generic bottom-task one, so the refund title, notice and remark hint
        // are set here.
        neirong.setText("申请退费");
        zyxq.setText("注意：申请退费后，问诊金额将退给患者");
        editText.setHint("请填写退费说明");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        qbcCancelBody = new QBCCancelBody();
        QBCStudio_Presenter qbcStudio_presenter = new QBCStudio_Presenter(getContext());

        // Starts empty; rows arrive when cancel_list answers.
        final QBCBootom_onTaskAdapter adapter = new QBCBootom_onTaskAdapter(null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Single choice: every row is cleared before the tapped one is marked, and the
                // body's key and remark are overwritten, so the last tap wins. Example: tapping
                // row 0 and then row 2 leaves only row 2 ticked, with its code in cancelKey.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setIsok(false);
                }
                QBCCancel_listBean bean = adapter.getData().get(position);
                bean.setIsok(true);
                qbcCancelBody.cancelKey = bean.getDictCode();
                qbcCancelBody.cancelRemark = bean.getDictValue();
                adapter.notifyDataSetChanged();
            }
        });
        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        qbcStudio_presenter.cancel_list("CONSULT_REFUND", new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                // The reply's string form is parsed as a JSON array of reason beans, which
                // replaces the list contents.
                List<QBCCancel_listBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCCancel_listBean>>() {
                }.getType());
                adapter.setNewData(list);
            }

            @Override
            public void showErrorInfo(String msg) {
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the raw length, so it can briefly pass the cap. Example: pasting 52
                // characters shows 52/50. afterTextChanged then trims the text, which fires the
                // watcher again and shows 50/50.
                zishu.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deletes everything after the 50th character, including pasted text.
                if (s.length() > 50) {
                    s.delete(50, s.length());
                }
            }
        });

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No reason chosen: the popup stays open and the caller receives null, so setData
                // must handle null.
                if (TextUtils.isEmpty(qbcCancelBody.cancelKey)) {
                    iqbcBootom_Click.setData(null);
                    return;
                }
                // The remark is optional and may be empty; it is read only at confirm time, after
                // the reason is known.
                qbcCancelBody.rejectDesc = editText.getText().toString();
                dismiss();
                iqbcBootom_Click.setData(qbcCancelBody);
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Called with the filled cancel body on a valid confirm, or with null when confirm is tapped
     * before any reason is chosen.
     */
    public interface IQBCBootom_Click {
        void setData(QBCCancelBody listBean);
    }
}
