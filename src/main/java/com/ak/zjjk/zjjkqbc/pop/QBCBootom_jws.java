/*
 * Shows a full-screen popup that lists diseases fetched through QBCManBing_Presenter and hands the
 * tapped one back to the caller. The list starts empty and is filled when the MB_GetJiBing request
 * answers. A row child tap passes that row's DISEASEBean to IQBCBootom_onTask and then dismisses
 * the popup. The close icon and taps on the popup's root view also dismiss it.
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
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCJwsPopAdapter;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCManBing_Presenter;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCMBJWSBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_jws extends BasePopupWindow {
    public RecyclerView mRecyclerView;
    public ImageView close; //关闭
    /**
     * Receives the chosen disease; set once in the constructor and called from the row listener.
     */
    IQBCBootom_onTask iqbcBootom_onTask;

    public QBCBootom_jws(Activity context, IQBCBootom_onTask iqbcBootom_onTask) {
        super(context);
        this.iqbcBootom_onTask = iqbcBootom_onTask;
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        // Grows from zero to full size around the view's top-right corner (pivot type 1 is
        // Animation.RELATIVE_TO_SELF, x 1.0, y 0.0) while fading in; passing true makes both
        // animations share the decelerate interpolator.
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
        // Returning the popup's own root view means a tap anywhere on it dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_jws);
        AutoUtils.auto(view);
        QBCManBing_Presenter qbcManBing_presenter = new QBCManBing_Presenter(getContext());
        mRecyclerView = view.findViewById(R.id.jws_RecyclerView);
        close = view.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置适配器
        QBCJwsPopAdapter qbcJwsPopAdapter = new QBCJwsPopAdapter(null);

        //获取疾病数据
        List<String> list = new ArrayList<>();
        list.add("[]DISEASE");
        // The adapter was created with null, which gives it an empty list, so the popup shows no
        // rows until this call succeeds; errors are dropped and the list stays empty.
        qbcManBing_presenter.MB_GetJiBing(list, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {

            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                String datajson = result.toString();
                // The raw result is turned back into JSON text with toString and parsed into
                // QBCMBJWSBean; setNewData swaps in its DISEASE list and refreshes the rows.
                QBCMBJWSBean qbcmbjwsBean = GsonUtils.getGson().fromJson(datajson, QBCMBJWSBean.class);
                qbcJwsPopAdapter.setNewData(qbcmbjwsBean.getDISEASE());
            }
        });


        qbcJwsPopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in the adapter's current data, so it is only valid
                // against the list set here; the adapter's rows are DISEASEBean.
                iqbcBootom_onTask.setOnIQBCBootom_onTask(
                        qbcJwsPopAdapter.getData().get(position));
                // The callback runs before dismiss, so the caller gets the item while the popup is
                // still open.
                dismiss();
            }
        });
        mRecyclerView.setAdapter(qbcJwsPopAdapter);

        return view;
    }

    @Override
    public View initAnimaView() {
        // No inner view is named as the animation target.
        return null;
    }

    /**
     * Callback for the disease chosen in the list.
     */
    public interface IQBCBootom_onTask {
        void setOnIQBCBootom_onTask(QBCMBJWSBean.DISEASEBean qbcTaskBean);
    }

}
