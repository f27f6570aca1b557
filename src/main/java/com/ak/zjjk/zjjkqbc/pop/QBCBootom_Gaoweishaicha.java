/*
 * Shows a full-screen bottom popup offering a fixed set of four screening choices and reports the
 * tapped one through IQBCBootom_Click. onCreatePopupView hides the search row, sets the header
 * text, wires the adapter and ends by calling getdata, which fills the adapter from a locally
 * built list. A tap on an item's clickable child reports the matching QBCShaichaBean and
 * dismisses. The close button only dismisses and reports nothing.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_Gaoweishaicha extends BasePopupWindow {
    public ImageView close;
    public TextView content;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCBootom_Gaoweishaicha_Adapter mQBCBootom_Gaoweishaicha_Adapter;
    EditText et_search;
    AutoLinearLayout search_ly;
    OntextChange mlistener;
    IQBCBootom_Click iqbcBootom_Click;

    public QBCBootom_Gaoweishaicha(Activity context, IQBCBootom_Click qbcBootom_click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = qbcBootom_click;
    }

    /**
     * Grows from 0 to full size around the right-top corner while fading in, slowing down toward
     * the end.
     */
    protected Animation initShowAnimation() {


        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;

    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    /**
     * The whole popup root is given to the library as the click-to-dismiss area.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {

        View view = createPopupById(R.layout.qbc_pop_bottom_yishengorjianguanshi);
        AutoUtils.auto(view);


        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }

            }
        });
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        search_ly = (AutoLinearLayout) view.findViewById(R.id.search_ly);
        // The search row is hidden, so et_search is looked up but never filters anything; the list
        // is always the full fixed set.
        search_ly.setVisibility(View.GONE);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mQBCBootom_Gaoweishaicha_Adapter = new QBCBootom_Gaoweishaicha_Adapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_Gaoweishaicha_Adapter);
        et_search = (EditText) view.findViewById(R.id.et_search);


        content = (TextView) view.findViewById(R.id.content);
        content.setText("请选择高危筛查表");
        // Blank fallback used if inflating the no-data layout throws.
        View noDataView = new View(getContext());
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams lp = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(lp);
        } catch (Exception e) {

        }
        mQBCBootom_Gaoweishaicha_Adapter.setEmptyView(noDataView);
        mQBCBootom_Gaoweishaicha_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list set by getdata. Dismissal happens whether or not a
                // callback was supplied.
                if (iqbcBootom_Click != null) {

                    iqbcBootom_Click.setData((QBCShaichaBean) adapter.getData().get(position));
                }
                dismiss();
            }
        });
        // Both listeners are empty, and getdata turns both gestures off, so pulling does nothing.
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
        // Called last because getdata uses both the refresh layout and the adapter created above.
        getdata();
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Builds four entries, each with a display name, a code from "0" to "3" and an icon resource.
     * setNewData replaces the adapter's list, so repeated calls do not duplicate entries.
     */
    public void getdata() {

        List<QBCShaichaBean> data = new ArrayList<>();
        data.add(new QBCShaichaBean("五病高危筛查", "0", R.mipmap.icon_gaowei));
        data.add(new QBCShaichaBean("高血压风险评估", "1", R.mipmap.icon_gaoxueya));
        data.add(new QBCShaichaBean("糖尿病风险评估", "2", R.mipmap.icon_tangniaobing));
        data.add(new QBCShaichaBean("脑卒中风险评估", "3", R.mipmap.icon_naocuzhong));

        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        mQBCBootom_Gaoweishaicha_Adapter.setNewData(data);
    }


    /**
     * Called with the tapped screening choice just before the popup dismisses.
     */
    public interface IQBCBootom_Click {
        void setData(QBCShaichaBean value);
    }

    public interface OntextChange {
        void OntextChange(Editable editable);
    }

}
