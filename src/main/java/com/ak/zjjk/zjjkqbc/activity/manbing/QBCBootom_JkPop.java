/*
 * Bottom popup that turns a patient's label list into follow-up choices and hands the tapped one
 * back through IQBCBootom_Click. The constructor stores the callback and a type string.
 * onCreatePopupView builds the list, its empty-state view and the close button. getdata then
 * filters the labels, adds fixed entries and replaces the adapter data. A tap on a row's onv child
 * passes that row's bean to the callback and dismisses the popup.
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

public class QBCBootom_JkPop extends BasePopupWindow {
    public TextView content;
    public RecyclerView mRecyclerView;
    public ImageView close;
    QBCBootom_JKPop_Adapter qbcBootom_fxPop_adapter;
    AutoLinearLayout search_ly;
    EditText et_search;
    OntextChange mlistener;
    IQBCBootom_Click iqbcBootom_Click;
    /**
     * Compared against "2" in getdata, so it must be non-null by then or equals throws.
     */
    String cur_gaoweitype;

    public QBCBootom_JkPop(String gaoweitype, Activity context, IQBCBootom_Click mlistener) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = mlistener;
        this.cur_gaoweitype=gaoweitype;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales both axes from 0 to 1 around the top-right corner (relative pivot x 1, y 0) while
        // the default fade runs, both under one decelerating interpolator.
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
        // Rescales the inflated layout's dimensions for the screen before any child view is looked
        // up.
        AutoUtils.auto(view);

        close = (ImageView) view.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded so that a close tap while the popup is hidden does nothing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });


        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        // Starts empty, because BaseQuickAdapter treats null data as an empty list. Rows arrive
        // only through getdata, so the popup view must already be built when it is called.
        qbcBootom_fxPop_adapter = new QBCBootom_JKPop_Adapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcBootom_fxPop_adapter);
        et_search = (EditText) view.findViewById(R.id.et_search);
        content = (TextView) view.findViewById(R.id.content);
        content.setText("请选择随访表");
        View view1 = new View(getContext());

        // If inflating the no-data layout fails, the blank View created above stays as the empty
        // view.
        try {
            view1 = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams param_SimpleDraweeView = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            param_SimpleDraweeView.addRule(RelativeLayout.CENTER_IN_PARENT);
            view1.setLayoutParams(param_SimpleDraweeView);
        } catch (Exception e) {

        }
        qbcBootom_fxPop_adapter.setEmptyView(view1);
        qbcBootom_fxPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (iqbcBootom_Click != null) {
                    iqbcBootom_Click.setData((QBCShaichaBean) adapter.getData().get(position));
                }
                // The popup closes after every row tap, whether or not a callback is set.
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
     * A label whose code contains one of six fixed codes yields one entry: its name plus a suffix,
     * with code "1" to "6" according to the first code matched. Labels that match none are
     * skipped. For example, ["A0030002", "B0030009"] gives a single entry with code "2". The list
     * and each label code must be non-null.
     */
    public void getdata(List<QBCPatientBiaoqian> QBCPatientBiaoqians) {
        List<QBCShaichaBean> data = new ArrayList<QBCShaichaBean>();
        for (int i = 0; i < QBCPatientBiaoqians.size(); i++) {
            if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030001")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "随访", "1", 0));
            } else if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030002")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "随访", "2", 0));

            } else if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030003")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "随访", "3", 0));

            } else if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030004")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "随访", "4", 0));

            } else if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030005")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "随访", "5", 0));

            } else if (QBCPatientBiaoqians.get(i).getLabelCode().contains("0030006")) {
                data.add(new QBCShaichaBean(QBCPatientBiaoqians.get(i).getLabelName() + "随访", "6", 0));

            }
        }

        // Counts input labels, not matched entries, so the example above still appends the "100"
        // entry.
        if (QBCPatientBiaoqians.size()>=2){
            data.add(new QBCShaichaBean("合并症随访", "100", 0));
        }

        if (cur_gaoweitype.equals("2")){
            // Inserted at index 0 so that this entry lists first.
            data.add(0,new QBCShaichaBean("高危人群随访", "0", 0));
        }

        // Replaces any earlier list, so repeated calls don't pile up entries.
        qbcBootom_fxPop_adapter.setNewData(data);
    }

    public interface OntextChange {
        void OntextChange(Editable s);
    }

    /**
     * Receives the bean read from the adapter's data at the tapped position.
     */
    public interface IQBCBootom_Click {
        void setData(QBCShaichaBean dictCode);

    }

}
