/*
 * A full-screen, searchable, paged picker backed by getBiaoBen. Creating the view, each edit of
 * the search box and pull-to-refresh all reset to page 1 and call getdata. Load-more moves to the
 * next page. Results replace the list on page 1 and are appended on later pages, and load-more is
 * switched off once the last page has been reached. Tapping a row's child view sends that row to
 * IonStrData as JSON and leaves the popup open.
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
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCChufang_JC_BB_Pop extends BasePopupWindow {
    public RecyclerView qbc_RecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * The paging counters are static, so every instance of this popup shares and changes the same
     * page number.
     */
    public static int pageIndex = 1;
    public static int pageSize = 20;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    QBCChufang_jc_bb_Pop_Adapter qbcChufang_kaiJianYanPop_adapter;
    public EditText et_search;
    TextView musttv;
    IonStrData ionStrData;
    TextView name, close;

    public QBCChufang_JC_BB_Pop(Activity context, IonStrData ionStrData) {
        super(context);

        setPopupWindowFullScreen(true);
        this.ionStrData = ionStrData;

    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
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
        View view = createPopupById(R.layout.qbc_pop_jc_bw);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
        AutoUtils.auto(view);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = view.findViewById(R.id.bitian_tv);
        qbc_RecyclerView = view.findViewById(R.id.rv_pop);
        et_search = view.findViewById(R.id.et_search);
        name = view.findViewById(R.id.name);
        close = view.findViewById(R.id.close);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A blank View is the fallback empty view in case inflating the no-data layout throws.
        // Otherwise the inflated layout is centred, full width and as tall as its content.
        View noDataView = new View(getContext());
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);
        } catch (Exception e) {

        }
        qbcChufang_kaiJianYanPop_adapter = new QBCChufang_jc_bb_Pop_Adapter(null);
        qbcChufang_kaiJianYanPop_adapter.setEmptyView(noDataView);
        qbcChufang_kaiJianYanPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is converted with Gson, so the receiver gets a JSON string and
                // not the bean itself.
                ionStrData.getData(GsonUtils.getGson().toJson(qbcChufang_kaiJianYanPop_adapter.getData().get(position)));
            }
        });

        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(qbcChufang_kaiJianYanPop_adapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes with no isShowing check.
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
                // Every text change restarts from page 1 and sends a new request, so each typed
                // character triggers a fetch.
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
                // The page is advanced before the request; if the request fails, the error handler
                // steps it back.
                pageIndex++;
                getdata();
            }
        });
        // The first load runs as the view is built, with whatever the search box holds at that
        // point.
        pageIndex = 1;
        getdata();
        return view;
    }


    @Override
    public View initAnimaView() {
        return null;
    }

    public void getdata() {
        // Sends the page size, the page number and the current search text.
        qbcKaichufang_presenter.getBiaoBen(pageSize, pageIndex, et_search.getText().toString(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // On error refresh and load-more are finished, and a failed later page is stepped
                // back so it is requested again.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Shows the error text from the request.
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCGetBiaBenBean jianChalistBean = GsonUtils.getGson().fromJson(datajson, QBCGetBiaBenBean.class);
                List<QBCGetBiaBenBean.ListBean> list = jianChalistBean.getList();
                // Page 1 replaces the rows (search or refresh), and later pages append to them.
                if (pageIndex == 1) {
                    qbcChufang_kaiJianYanPop_adapter.setNewData(list);
                } else {
                    qbcChufang_kaiJianYanPop_adapter.addData(list);
                }
                // The total page count is count divided by pageSize, rounded up, and the 1.0
                // factor keeps the fraction. For example, 45 items at 20 per page gives 2.25, so 3
                // pages, and load-more is disabled once page 3 loads. A count of 0 gives 0 pages,
                // which disables load-more on page 1.
                int page = (int) Math.ceil((jianChalistBean.getCount() * 1.0) / pageSize);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                qbcChufang_kaiJianYanPop_adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the tapped row serialised as a JSON string.
     */
    public interface IonStrData {
        public void getData(String str);
    }
}
