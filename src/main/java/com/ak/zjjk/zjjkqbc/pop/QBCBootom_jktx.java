/*
 * A full-screen bottom popup that lists items fetched through QBCRemind_Presenter and returns the
 * tapped one through IQBCBootom_onTask. onCreatePopupView builds the view, starts the request and
 * wires the handlers. The response JSON is parsed into QBCGetJkTxlistBean and its list goes into
 * the adapter. A tap on an item passes its bean to the callback and dismisses; the close button
 * only dismisses. The request runs each time onCreatePopupView runs, and on error the list stays
 * empty.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.remind.QBCGetJkTxlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.remind.QBCRemindAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.remind.QBCRemind_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_jktx extends BasePopupWindow {
    public RecyclerView mRecyclerView;
    /**
     * Called without a null check on item tap, so it must be non-null.
     */
    IQBCBootom_onTask   iqbcBootom_onTask;
    public ImageView close;

    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCGetJkTxlistBean.ListBean tipsBean);
    }

    public QBCBootom_jktx(Activity context, IQBCBootom_onTask iqbcBootom_onTask) {
        super(context);
        this.iqbcBootom_onTask=iqbcBootom_onTask;
        setPopupWindowFullScreen(true);

    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Grows the popup from its top-right corner (X pivot 1f, Y pivot 0f), with deceleration
        // shared with the fade.
        Animation scaleAnimation = getScaleAnimation(0, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(scaleAnimation);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        set.setInterpolator(decelerateInterpolator);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
       return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_jktx);
        AutoUtils.auto(view);
        // Local presenter, used only for this one request.
        QBCRemind_Presenter qbcRemind_presenter = new QBCRemind_Presenter(getContext());
        mRecyclerView = (RecyclerView) view.findViewById(R.id.tx_RecyclerView);
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        QBCRemindAdapter qbcRemindAdapter = new QBCRemindAdapter(null);
        // The request starts before the adapter is attached at the end of this method. Whenever
        // the result arrives, setNewData fills the adapter the listeners already capture.
        qbcRemind_presenter.getJkTxlist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCGetJkTxlistBean qbcGetJkTxlistBean = GsonUtils.getGson().fromJson(datajson, QBCGetJkTxlistBean.class);
                // Replaces any earlier data with the parsed list.
                qbcRemindAdapter.setNewData(qbcGetJkTxlistBean.getList());
            }
        });
        qbcRemindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the captured adapter, which is the same one passed in as the adapter
                // argument.
                iqbcBootom_onTask.setOnIQBCBootom_onTask(qbcRemindAdapter.getData().get(position));
                dismiss();
            }
        });
        mRecyclerView.setAdapter(qbcRemindAdapter);
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
