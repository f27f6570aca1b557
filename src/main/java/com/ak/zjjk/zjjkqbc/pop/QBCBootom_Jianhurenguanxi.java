/*
 * Shows a full-screen popup listing a fixed set of guardian-relationship options and hands the
 * tapped option back through a callback. It reuses the staff picker's layout, but hides the search
 * row and sets its own title. onCreatePopupView wires the adapter, the close button and the
 * refresh and load-more listeners, but does not fill the list. getdata is public and builds the
 * same two entries on every call, so the list stays empty until the opener, a refresh or a
 * load-more calls it. Tapping an item child passes its QBCCancel_listBean to the callback and
 * dismisses.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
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

public class QBCBootom_Jianhurenguanxi extends BasePopupWindow {
    public ImageView close;
    QBCStudio_Presenter mQBCStudio_Presenter;
    EditText et_search;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView mRecyclerView;
    QBCBootom_Minzu_Adapter mQBCBootom_Minzu_Adapter;
    /**
     * Search-change hook, null-checked before use.
     */
    OntextChange mlistener;
    /**
     * Receives the tapped option; when it is null, a tap only dismisses the popup.
     */
    IQBCBootom_Click iqbcBootom_Click;
    public TextView content;
    AutoLinearLayout search_ly;

    public QBCBootom_Jianhurenguanxi(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f));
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
        View view = createPopupById(R.layout.qbc_pop_bottom_yishengorjianguanshi);
        mQBCStudio_Presenter = new QBCStudio_Presenter(getContext());
        AutoUtils.auto(view);
        close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        mQBCBootom_Minzu_Adapter = new QBCBootom_Minzu_Adapter(null);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        mQBCBootom_Minzu_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (iqbcBootom_Click != null) {
                    // The cast holds because getdata is the only code that fills this adapter, and
                    // it adds only QBCCancel_listBean items.
                    iqbcBootom_Click.setData((QBCCancel_listBean) adapter.getData().get(position));
                }
                dismiss();
            }
        });
        search_ly = view.findViewById(R.id.search_ly);
        // With the search row gone, the user cannot type into et_search, so the text watcher below
        // is not reached through input.
        search_ly.setVisibility(View.GONE);
        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_Minzu_Adapter);
        et_search = view.findViewById(R.id.et_search);
        content = view.findViewById(R.id.content);
        content.setText("与监护人关系");
        View noDataView = new View(getContext());
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams lp1 = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(lp1);
        } catch (Exception e) {
        }

        // Shown while the list is empty, which is the state before getdata first runs.
        mQBCBootom_Minzu_Adapter.setEmptyView(noDataView);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mlistener != null) {
                    mlistener.OntextChange(s);
                }
                // Resets the page and rebuilds; getdata ignores pageIndex, so the result is always
                // the same two options.
                pageIndex = 1;
                getdata();

            }


        });
        // A pull-to-refresh rebuilds the fixed list; getdata then stops the spinner at once
        // because no request is made.
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex grows (1 to 2, and so on), but getdata ignores it, so load-more
                // replaces the list with the same two entries rather than appending.
                pageIndex++;
                getdata();
            }
        });
        // Only resets the page; the list is not filled here.
        pageIndex = 1;
        return view;
    }

    @Override
    public View initAnimaView() {

        return null;
    }

    /**
     * Static, so every instance of this popup shares these counters.
     */
    public static int pageIndex = 1;
    public static int pageSize = 20;

    // Fills the list with a fixed set of relationship options
    public void getdata() {
        // Both finish calls run first, so whichever refresh or load-more gesture triggered this
        // stops right away.
        qbc_SmartRefreshLayout.finishRefresh();
        qbc_SmartRefreshLayout.finishLoadMore();
        // A new list on each call, which setNewData swaps in whole, so repeated calls never
        // duplicate entries.
        List<QBCCancel_listBean> listBeans = new ArrayList<>();
        QBCCancel_listBean qbcCancel_listBean_zinv = new QBCCancel_listBean();
        // Each option carries a display value and a code, and the callback receives both inside
        // the bean.
        qbcCancel_listBean_zinv.setDictValue("子女");
        qbcCancel_listBean_zinv.setDictCode("2");
        listBeans.add(qbcCancel_listBean_zinv);
        QBCCancel_listBean qbcCancel_listBean_qita = new QBCCancel_listBean();
        qbcCancel_listBean_qita.setDictValue("其他");
        qbcCancel_listBean_qita.setDictCode("9");
        listBeans.add(qbcCancel_listBean_qita);
        mQBCBootom_Minzu_Adapter.setNewData(listBeans);

    }

    public interface OntextChange {
        public void OntextChange(Editable s);
    }

    /**
     * Callback that hands the chosen relationship bean back to the opener.
     */
    public interface IQBCBootom_Click {
        public void setData(QBCCancel_listBean bean);
    }
}
