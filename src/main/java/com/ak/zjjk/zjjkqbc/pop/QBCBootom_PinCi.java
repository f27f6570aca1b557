/*
 * Shows a full-screen bottom popup that lists frequency options fetched page by page through
 * QBCKaichufang_Presenter.frequency, filtered by the search box text. onCreatePopupView wires the
 * views and then loads page 1. Typing, pull-to-refresh and load-more all go through getdata,
 * differing only in how they set pageIndex beforehand. The response callback replaces or appends
 * list data according to that pageIndex, and turns load-more off once the last page is reached.
 * Tapping an item child hands its QBCFrequenyBean.ListBean to the IQBCBootom_PinCi callback and
 * closes the popup.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.annotation.NonNull;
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

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_PinCi extends BasePopupWindow {
    /**
     * Receives the chosen item. It is dereferenced without a null check, so the constructor must
     * be given a non-null callback.
     */
    IQBCBootom_PinCi iqbcBootom_pinCi;
    public ImageView close;
    public TextView content;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCBootom_pc_Adapter qbcBootom_onTaskAdapter;
    public QBCKaichufang_Presenter mQBCKaichufang_Presenter;
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    EditText et_search;
    /**
     * Static, so the current page is shared by every instance of this popup rather than kept per
     * window.
     */
    public static int pageIndex = 1;
    public static int pageSize = 20;

    public QBCBootom_PinCi(Activity context, IQBCBootom_PinCi iqbcBootom_pinCi) {
        super(context);
        // The popup is set to full screen before onCreatePopupView's lookups and loads run.
        setPopupWindowFullScreen(true);
        this.iqbcBootom_pinCi = iqbcBootom_pinCi;
    }


    /**
     * Grows the popup from zero to full size while fading it in, decelerating toward the end.
     */
    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, 1, 1f, 1, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    /**
     * The whole popup view is returned as the area whose taps dismiss the popup.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_pinci_yf);
        mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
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

        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        // Starts with no data; the first getdata response fills it through setNewData.
        qbcBootom_onTaskAdapter = new QBCBootom_pc_Adapter(null);
        qbcBootom_onTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter's current data, so it matches whatever
                // pages have been loaded so far.
                iqbcBootom_pinCi.setData((QBCFrequenyBean.ListBean) adapter.getData().get(position));
                dismiss();
            }
        });
        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcBootom_onTaskAdapter);
        et_search = view.findViewById(R.id.et_search);
        content = view.findViewById(R.id.content);
        // Falls back to a blank View if inflating or laying out the no-data layout throws, so
        // setEmptyView always gets a view.
        View noDataView = new View(getContext());
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams layoutParams = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
        qbcBootom_onTaskAdapter.setEmptyView(noDataView);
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
                // Any change to the search text restarts from page 1, so the new results replace
                // the list instead of being appended.
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; the error path in getdata steps it back
                // if the load fails.
                pageIndex++;
                getdata();
            }
        });
        // The first page is requested as soon as the popup view is built.
        pageIndex = 1;
        getdata();
        return view;
    }


    @Override
    public View initAnimaView() {
        return null;
    }

    private void getdata() {
        // Sends the trimmed search text plus the shared pageIndex and pageSize; the reply decides
        // whether the list is replaced or extended.
        mQBCKaichufang_Presenter.frequency("", et_search.getText().toString().trim(), "",
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        // Undoes a failed load-more so the next attempt asks for the same page
                        // again; page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        String datajson = o.toString();
                        QBCFrequenyBean qbcDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCFrequenyBean.class);
                        // Page 1 replaces the adapter data and later pages append to it, so the
                        // list stays in page order.
                        if (pageIndex == 1) {
                            qbcBootom_onTaskAdapter.setNewData(qbcDictlistBean.getList());
                        } else {
                            qbcBootom_onTaskAdapter.addData(qbcDictlistBean.getList());
                        }
                        // For example, a count of 45 with pageSize 20 gives ceil(2.25) = 3 pages,
                        // so load-more turns off once pageIndex reaches 3. A count of 0 gives 0
                        // pages, which also turns it off.
                        int page = (int) Math.ceil(qbcDictlistBean.getCount() * 1.0 / pageSize);
                        if (pageIndex >= page) {
                            qbc_SmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            qbc_SmartRefreshLayout.setEnableLoadMore(true);
                        }
                    }
                }, pageIndex, pageSize);
    }


    /**
     * Callback for the item the user picks; it runs just before the popup dismisses.
     */
    public interface IQBCBootom_PinCi {
        void setData(QBCFrequenyBean.ListBean listBean);
    }

    /**
     * A text-change hook with the same shape as the one stored in mlistener.
     */
    public interface OntextChange {
        public void OntextChange(Editable s);
    }
}
