/*
 * Shows a full-screen popup of high-risk screening forms, built the same way as the risk
 * assessment popup: onCreatePopupView creates the views and adapter, and getdata fills it later.
 * getdata derives the rows from the patient's labels. It may add a leading row with code "0",
 * always adds six fixed screenings, and then drops any screening that the labels already cover.
 * Tapping a row's onv child view passes its QBCShaichaBean to the constructor's callback and
 * dismisses the popup.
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
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.ak.zjjk.zjjkqbc.pop.QBCShaichaBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_GwPop extends BasePopupWindow {
    AutoLinearLayout search_ly;

    EditText et_search;
    public ImageView close;
    public RecyclerView mRecyclerView;
    QBCBootom_GwPop_Adapter qbcBootom_gwPop_adapter;
    public TextView content;

    IQBCBootom_Click iqbcBootom_Click;

    public interface IQBCBootom_Click {
        void setData(QBCShaichaBean qbcmanbing_shaichaBean);
    }

    public QBCBootom_GwPop(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // This uses the same grow-in animation as the risk assessment popup: a scale from 0 to 1
        // pivoted at the top-right corner, combined with a fade.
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
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {

        // Reuses the risk assessment popup's layout; only the header text set below differs.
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
        qbcBootom_gwPop_adapter = new QBCBootom_GwPop_Adapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcBootom_gwPop_adapter);

        et_search = (EditText) view.findViewById(R.id.et_search);
        content = view.findViewById(R.id.content);
        content.setText("请选择高危筛查表");
        // If inflating the no-data layout fails, the swallowed exception leaves this blank View as
        // the empty view.
        View less = new View(getContext());
        try {
            less = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(AutoRelativeLayout.CENTER_IN_PARENT);
            less.setLayoutParams(params);
        } catch (Exception e) {

        }

        qbcBootom_gwPop_adapter.setEmptyView(less);
        // Only the onv child registered by the adapter triggers this, and the popup closes after
        // every such tap even when no callback was set.
        qbcBootom_gwPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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

    OntextChange mlistener;

    public interface OntextChange {
        void OntextChange(Editable s);
    }

    /**
     * Requires a non-null label list whose entries return non-null label group and label codes,
     * since contains is called on each without a check. An empty list yields just the six fixed
     * rows.
     */
    public void getdata(List<QBCPatientBiaoqian> QBCPatientBiaoqian) {
        List<QBCShaichaBean> data = new ArrayList<>();
        String gaoweitype = "0";
        String gaoweimanbingtype = "";
        for (int i = 0; i < QBCPatientBiaoqian.size(); i++) {
            if (QBCPatientBiaoqian.get(i).getLabelGroupCode().contains("001")) {

            }
            // Any label whose group code contains "002" sets gaoweitype to "2". A non-blank
            // subLabelCode overwrites any earlier one, so the last non-blank value wins.
            if (QBCPatientBiaoqian.get(i).getLabelGroupCode().contains("002")) {
                gaoweitype = "2";
                if (!StringUtils.isBlank(QBCPatientBiaoqian.get(i).subLabelCode)) {
                    gaoweimanbingtype = QBCPatientBiaoqian.get(i).subLabelCode;
                }
            }
            if (QBCPatientBiaoqian.get(i).getLabelGroupCode().contains("003")) {
            }
        }

        // The code "0" row is added first, and only when some "002" label was seen and none of
        // those labels had a non-blank subLabelCode.
        if (gaoweitype.equals("2") && StringUtils.isBlank(gaoweimanbingtype)) {
            data.add(new QBCShaichaBean("慢病筛查", "0", 0));
        }
        // Each fixed row is kept in a local variable so the second loop can remove that exact
        // instance.
        QBCShaichaBean shaichaBean_gaoxueya = new QBCShaichaBean("高血压高危筛查", "1", 0);
        data.add(shaichaBean_gaoxueya);
        QBCShaichaBean shaichaBean_tangniaobing = new QBCShaichaBean("糖尿病高危筛查", "2", 0);
        data.add(shaichaBean_tangniaobing);
        QBCShaichaBean shaichaBean_guanxinbing = new QBCShaichaBean("冠心病高危筛查", "3", 0);
        data.add(shaichaBean_guanxinbing);
        QBCShaichaBean shaichaBean_naocuzhong = new QBCShaichaBean("脑卒中高危筛查", "4", 0);
        data.add(shaichaBean_naocuzhong);
        QBCShaichaBean shaichaBean_manzufei = new QBCShaichaBean("慢阻肺高危筛查", "5", 0);
        data.add(shaichaBean_manzufei);
        QBCShaichaBean shaichaBean_shenbing = new QBCShaichaBean("慢性肾病高危筛查", "6", 0);
        data.add(shaichaBean_shenbing);

        // Matching uses contains, so any label code holding one of these six substrings counts.
        // The else-if chain lets one label remove at most one row, and removing a row that is
        // already gone leaves the list unchanged.
        for (int i = 0; i < QBCPatientBiaoqian.size(); i++) {
            if (QBCPatientBiaoqian.get(i).getLabelCode().contains("0030001")) {
                data.remove(shaichaBean_gaoxueya);
            } else if (QBCPatientBiaoqian.get(i).getLabelCode().contains("0030002")) {
                data.remove(shaichaBean_tangniaobing);
            } else if (QBCPatientBiaoqian.get(i).getLabelCode().contains("0030003")) {
                data.remove(shaichaBean_guanxinbing);
            } else if (QBCPatientBiaoqian.get(i).getLabelCode().contains("0030004")) {
                data.remove(shaichaBean_naocuzhong);
            } else if (QBCPatientBiaoqian.get(i).getLabelCode().contains("0030005")) {
                data.remove(shaichaBean_manzufei);
            } else if (QBCPatientBiaoqian.get(i).getLabelCode().contains("0030006")) {
                data.remove(shaichaBean_shenbing);
            }
        }


        // setNewData replaces the rows, so calling getdata again rebuilds the list rather than
        // appending to it. For example, a group "002" label with a blank subLabelCode plus a group
        // "003" label coded "0030002" yields rows coded 0, 1, 3, 4, 5 and 6, in that order.
        qbcBootom_gwPop_adapter.setNewData(data);
    }
}
