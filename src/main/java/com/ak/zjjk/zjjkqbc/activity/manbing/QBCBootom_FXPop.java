/*
 * Shows a full-screen popup listing fixed risk assessment forms in a RecyclerView.
 * onCreatePopupView builds the views, wires the close button and creates the adapter; getdata then
 * fills that adapter with nine preset entries, so it relies on the adapter already existing. When
 * a row's child view is tapped, the chosen QBCShaichaBean goes to the IQBCBootom_Click callback
 * given to the constructor, and the popup dismisses.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCShaichaBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_FXPop extends BasePopupWindow {
    AutoLinearLayout search_ly;
    EditText et_search;
    public ImageView close;
    public RecyclerView mRecyclerView;
    QBCBootom_FXPop_Adapter qbcBootom_fxPop_adapter;
    public TextView content;


    IQBCBootom_Click iqbcBootom_Click;

    public interface IQBCBootom_Click {
        void setData(QBCShaichaBean qbcmanbing_shaichaBean);
    }

    /**
     * The callback is stored after super returns but is only read when a row is tapped, and a null
     * callback just skips the hand-off.
     */
    public QBCBootom_FXPop(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 with the pivot at the view's right edge and top, so the
        // popup grows out of its top-right corner while fading in.
        set.addAnimation(getScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returning the root view makes taps on the popup's own background dismiss it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_fanxian_pop);
        AutoUtils.auto(view);
        close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        //RecycleView初始化
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        // The adapter is created with no list; rows appear only once getdata supplies them.
        qbcBootom_fxPop_adapter = new QBCBootom_FXPop_Adapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcBootom_fxPop_adapter);

        et_search = (EditText) view.findViewById(R.id.et_search);
        content = view.findViewById(R.id.content);
        content.setText("请选择风险评估表");
        // This plain View is a fallback: if inflating the no-data layout throws, the exception is
        // swallowed and this blank view becomes the empty view instead.
        View less = new View(getContext());
        try {
            less = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(AutoRelativeLayout.CENTER_IN_PARENT);
            less.setLayoutParams(params);
        } catch (Exception e) {

        }

        qbcBootom_fxPop_adapter.setEmptyView(less);
        // This fires only for child views registered with addOnClickListener in the adapter (the
        // onv view), not for taps on the whole row.
        qbcBootom_fxPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (iqbcBootom_Click != null) {
                    iqbcBootom_Click.setData((QBCShaichaBean) adapter.getData().get(position));
                }
                // The popup dismisses after every row tap, whether or not a callback was set.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    OntextChange mlistener;

    public interface OntextChange {
        void OntextChange(Editable s);
    }

    /**
     * Each call builds a new list and hands it to setNewData, so repeated calls replace the rows
     * instead of appending them. Display order follows insertion order, not the code strings; for
     * example, the first row carries code "13" and the fifth carries "1".
     */
    public void getdata() {
        List<QBCShaichaBean> data = new ArrayList<>();
        data.add(new QBCShaichaBean("饮食习惯评估", "13", 0));
        data.add(new QBCShaichaBean("运动风险评估", "14", 0));
        data.add(new QBCShaichaBean("心理评估", "12", 0));
        data.add(new QBCShaichaBean("睡眠评估", "11", 0));
        data.add(new QBCShaichaBean("高血压评估", "1", 0));
        data.add(new QBCShaichaBean("糖尿病评估", "2", 0));
        data.add(new QBCShaichaBean("ASCVD评估", "3", 0));
        data.add(new QBCShaichaBean("脑卒中评估", "4", 0));
        data.add(new QBCShaichaBean("慢阻肺评估", "5", 0));
        qbcBootom_fxPop_adapter.setNewData(data);
    }
}
