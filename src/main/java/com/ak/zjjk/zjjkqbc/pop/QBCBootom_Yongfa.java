/*
 * Shows a full-screen popup that fetches usage entries page by page from QBCKaichufang_Presenter
 * and passes the tapped entry to an IBCBootom_Yonfa callback before closing. getdata is called
 * when the view opens, on each edit of the search text, on pull-to-refresh and on load-more. Each
 * of these sets the shared static pageIndex first. The response either replaces the list (page 1)
 * or appends to it. After each success, the total count decides whether load-more stays enabled.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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

public class QBCBootom_Yongfa extends BasePopupWindow {
    public ImageView close;
    public TextView content;
    EditText et_search;
    IBCBootom_Yonfa ibcBootom_yonfa;
    public QBCKaichufang_Presenter mQBCKaichufang_Presenter;
    public RecyclerView mRecyclerView;
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Used both as the page size in the request and to turn the total count into a page count.
     */
    public static int pageSize = 20;
    QBCBootom_yh_Adapter qbcBootom_onTaskAdapter;
    /**
     * This field is static, so all instances share it. getdata reads it when building the request,
     * so each caller sets it before calling getdata.
     */
    public static int pageIndex = 1;

    public QBCBootom_Yongfa(Activity context, IBCBootom_Yonfa ibcBootom_yonfa) {
        super(context);
        setPopupWindowFullScreen(true);
        this.ibcBootom_yonfa = ibcBootom_yonfa;

    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_pinci_yf);
        mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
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
        //点击事件
        qbcBootom_onTaskAdapter = new QBCBootom_yh_Adapter(null);
        qbcBootom_onTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // There is no null check here, so a callback must be passed to the constructor.
                // The item is cast to QBCUsageBean.ListBean, so the adapter must hold only that
                // type.
                ibcBootom_yonfa.setData((QBCUsageBean.ListBean) adapter.getData().get(position));
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcBootom_onTaskAdapter);
        et_search = (EditText) view.findViewById(R.id.et_search);
        content = (TextView) view.findViewById(R.id.content);
        // Starts as a blank view so that setEmptyView still gets a non-null view if inflating the
        // no-data layout throws.
        View defaultView = new View(getContext());
        //缺省页面
        try {

            defaultView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams mParams = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            defaultView.setLayoutParams(mParams);

        } catch (Exception e) {
        }
        qbcBootom_onTaskAdapter.setEmptyView(defaultView);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            @Override
            public void onTextChanged(
                    CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mlistener != null) {
                    mlistener.OntextChange(s);
                }
                // Each keystroke restarts at page 1 and sends a new request with the trimmed text,
                // so the server does the filtering instead of a local list.
                pageIndex = 1;
                getdata();

            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the response replace the list instead of appending to
                // it.
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is bumped before the request and is rolled back if the
                // request fails.
                pageIndex++;
                getdata();
            }
        });
        // Loads the first page as soon as the view is built, while the search box is still empty.
        pageIndex = 1;
        getdata();
        return view;
    }


    @Override
    public View initAnimaView() {
        return null;
    }

    //获取用法
    private void getdata() {
        // The first two arguments are passed as empty strings, and the search term is the trimmed
        // text. On error, refresh and load-more are finished and a load-more page is rolled
        // back.
        mQBCKaichufang_Presenter.usage("", "", et_search.getText().toString().trim(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = data.toString();
                QBCUsageBean qbcDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCUsageBean.class);
                // Page 1 replaces the adapter's data, and later pages are appended to it.
                if (pageIndex == 1) {
                    qbcBootom_onTaskAdapter.setNewData(qbcDictlistBean.getList());
                } else {
                    qbcBootom_onTaskAdapter.addData(qbcDictlistBean.getList());
                }
                // For example, a count of 45 with pageSize 20 gives ceil(2.25) = 3 pages, so
                // load-more turns off once pageIndex reaches 3. A count of 0 gives 0 pages, so
                // load-more turns off at once.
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
     * Implemented by the caller to receive the chosen usage entry.
     */
    public interface IBCBootom_Yonfa {
        void setData(QBCUsageBean.ListBean listBean);
    }

    public interface OntextChange {
        void OntextChange(Editable s);
    }
}
