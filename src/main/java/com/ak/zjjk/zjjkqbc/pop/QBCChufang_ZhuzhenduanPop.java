/*
 * Shows a full-screen, searchable, paged list loaded through QBCKaichufang_Presenter.dictlist,
 * filtered by a type string that the caller sets. onCreatePopupView binds the views and wires the
 * search box, pull-to-refresh and load-more to getdata. Unlike a fetch-on-create flow, it only
 * resets pageIndex and sends no request, so nothing loads until the text changes, a refresh
 * happens or getdata is called from outside. setType should therefore be called before the first
 * load. pageIndex is static and shared by every instance of this class.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCChufang_ZhuzhenduanPop extends BasePopupWindow {
    /**
     * Sent as the first argument of dictlist on every request; it starts empty and changes only
     * through setType.
     */
    public String type = "";
    public String mBiaoti;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public QBCPop_ZhuzhenduanAdapter mQBCPop_ZhuzhenduanAdapter;
    public RecyclerView qbc_RecyclerView;
    public QBCKaichufang_Presenter mQBCKaichufang_Presenter;
    /**
     * Static, so every instance reads and writes this one counter.
     */
    public static int pageIndex = 1;
    /**
     * Also the divisor for the page count derived from the server total.
     */
    public static int pageSize = 20;
    public EditText et_search;
    TextView musttv, name, close;
    /**
     * Optional callback run on each search-text change, before the list reloads.
     */
    OntextChange mlistener;

    public String getmBiaoti() {
        return mBiaoti;
    }

    public QBCChufang_ZhuzhenduanPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Grows from the top-right corner of the view (pivot 1.0, 0.0 of its own size) while it
        // fades in.
        set.addAnimation(getScaleAnimation(0.0f, 1.f, 0, 1.f, Animation.RELATIVE_TO_SELF, 1.f, Animation.RELATIVE_TO_SELF, 0.0f));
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
        View view = createPopupById(R.layout.qbc_pop_zhuzhenduan);
        // getdata depends on this presenter, so it cannot run before this method has run.
        mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
        AutoUtils.auto(view);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = (TextView) view.findViewById(R.id.bitian_tv);
        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.rv_pop);
        et_search = (EditText) view.findViewById(R.id.et_search);
        name = (TextView) view.findViewById(R.id.name);
        close = (TextView) view.findViewById(R.id.close);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mQBCPop_ZhuzhenduanAdapter = new QBCPop_ZhuzhenduanAdapter(null);
        View noDataView = new View(getContext());
        // If the no-data layout fails to inflate, the blank View made above is kept as the empty
        // view.
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);
        } catch (Exception e) {

        }
        mQBCPop_ZhuzhenduanAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setAdapter(mQBCPop_ZhuzhenduanAdapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
                pageIndex = 1;
                getdata();
            }
        });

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
                // Advanced first; a failed request moves it back in showErrorInfo.
                pageIndex++;
                getdata();
            }
        });
        // Only resets the counter; the first request comes from a text change, a refresh or an
        // outside call to getdata.
        pageIndex = 1;

        return view;
    }

    /**
     * Needs the views bound in onCreatePopupView; a blank title leaves the name and hint as they
     * were.
     */
    public void setmBiaoti(String mBiaoti, boolean ismast) {
        this.mBiaoti = mBiaoti;
        if (!StringUtils.isBlank(mBiaoti)) {
            name.setText(mBiaoti);
            et_search.setHint("请输入" + mBiaoti + "名称或其首字母搜索");
        }
        if (ismast) {
            musttv.setVisibility(View.VISIBLE);
        } else {
            musttv.setVisibility(View.GONE);
        }
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    public void setOntextChange(OntextChange listener) {
        this.mlistener = listener;
    }

    public interface OntextChange {
        void OntextChange(Editable editable);
    }

    public String getType() {
        return type;
    }

    /**
     * Takes effect on the next getdata, and pages already shown stay until page 1 is loaded again.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sends type, the search text, the shared pageIndex and pageSize; the callback ends both the
     * refresh and load-more indicators on success and on failure.
     */
    public void getdata() {
        mQBCKaichufang_Presenter.dictlist(type, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // The counter never goes below 1, and a failed load-more will ask for the same
                // page again next time.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = result.toString();
                QBCDictlistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCDictlistBean.class);
                if (pageIndex == 1) {
                    // Page 1 replaces the list; later pages are appended.
                    mQBCPop_ZhuzhenduanAdapter.setNewData(mQBCDictlistBean.getList());
                } else {
                    mQBCPop_ZhuzhenduanAdapter.addData(mQBCDictlistBean.getList());
                }
                // For example, 41 items at 20 per page gives ceil(2.05) = 3, so page 3 disables
                // load-more; a total of 0 disables it after page 1.
                int page = (int) Math.ceil(mQBCDictlistBean.getCount() * 1.0 / pageSize);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }

            }
        }, et_search.getText().toString(), pageIndex, pageSize);
    }
}
