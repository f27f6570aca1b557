/*
 * Bottom popup listing a patient's matching labels as grading choices and returning the tapped one
 * through IQBCBootom_Click. It uses the same layout, animation and row-tap handling as
 * QBCBootom_JkPop. It differs in two ways: it sets a different title, and getdata keeps each
 * matching label with its full label code and adds no fixed entries. The constructor stores the
 * callback, onCreatePopupView builds the list and empty view, and getdata fills it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.ak.zjjk.zjjkqbc.pop.QBCShaichaBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_mbPop extends BasePopupWindow {
    public TextView content;
    public RecyclerView mRecyclerView;
    public ImageView close;
    QBCBootom_mbPop_Adapter qbcBootom_mbPop_adapter;
    AutoLinearLayout search_ly;
    EditText et_search;
    OntextChange mlistener;
    IQBCBootom_Click iqbcBootom_Click;

    public QBCBootom_mbPop(Activity context, IQBCBootom_Click mlistener) {
        super(context);
        this.iqbcBootom_Click = mlistener;
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Grows from zero to full size around the top-right corner (relative pivot 1, 0) while
        // fading in, all under a decelerating interpolator.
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
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_fanxian_pop);
        // Adapts the inflated layout's sizes to the screen before views are looked up.
        AutoUtils.auto(view);

        close = (ImageView) view.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A close tap does nothing unless the popup is showing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });


        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        // Created empty, so getdata can only fill it after this method has run.
        qbcBootom_mbPop_adapter = new QBCBootom_mbPop_Adapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcBootom_mbPop_adapter);
        et_search = (EditText) view.findViewById(R.id.et_search);
        content = (TextView) view.findViewById(R.id.content);
        content.setText("请选择慢病分级表");
        View view1 = new View(getContext());

        // On any inflation failure, the plain View made above remains the empty view.
        try {
            view1 = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams param_SimpleDraweeView = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            param_SimpleDraweeView.addRule(RelativeLayout.CENTER_IN_PARENT);
            view1.setLayoutParams(param_SimpleDraweeView);
        } catch (Exception e) {

        }
        qbcBootom_mbPop_adapter.setEmptyView(view1);
        qbcBootom_mbPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's bean goes to the callback when one is set, and the popup closes
                // either way.
                if (iqbcBootom_Click != null) {
                    iqbcBootom_Click.setData((QBCShaichaBean) adapter.getData().get(position));
                }
                dismiss();
            }
        });


        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Keeps, in input order, each label whose code contains any of six fixed codes, as its name
     * plus a suffix with the label's full code attached; other labels are dropped. For example,
     * ["X0030004Z", "Q"] gives one entry carrying "X0030004Z". The list and every label code must
     * be non-null.
     */
    public void getdata(List<QBCPatientBiaoqian> QBCPatientBiaoqians) {
        List<QBCShaichaBean> data = new ArrayList<QBCShaichaBean>();
        for (int i = 0; i < QBCPatientBiaoqians.size(); i++) {
            if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030001")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "分级", QBCPatientBiaoqians.get(i).getLabelCode(), 0));
            } else if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030002")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "分级", QBCPatientBiaoqians.get(i).getLabelCode(), 0));

            } else if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030003")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "分级", QBCPatientBiaoqians.get(i).getLabelCode(), 0));

            } else if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030004")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "分级", QBCPatientBiaoqians.get(i).getLabelCode(), 0));

            } else if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030005")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "分级", QBCPatientBiaoqians.get(i).getLabelCode(), 0));

            } else if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030006")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "分级", QBCPatientBiaoqians.get(i).getLabelCode(), 0));

            }
        }

        // Replaces the adapter's list; an empty result shows the no-data view.
        qbcBootom_mbPop_adapter.setNewData(data);
    }

    public interface OntextChange {
        void OntextChange(Editable s);
    }

    /**
     * The bean passed here carries a full label code, not a single digit.
     */
    public interface IQBCBootom_Click {
        void setData(QBCShaichaBean dictCode);

    }

}
