/*
 * Shows a full-screen popup listing rows fetched through QBCKaichufang_Presenter_srm.getBuWei_srm,
 * with search, pull-to-refresh and load-more, and passes a tapped row back to the caller as JSON.
 * onCreatePopupView builds the views and the adapter, then routes the search box, refresh and
 * load-more events into getdata before requesting page 1. getdata makes its request only when
 * QBCAppConfig.is_xianghe_zuhu is false. Each response either replaces or extends the adapter's
 * rows and switches load-more on or off from the reported total. The static pageIndex is the state
 * every listener adjusts before calling getdata.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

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
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_jc_bw_Pop_Adapter;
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

public class QBCChufang_JC_BW_Pop_srm extends BasePopupWindow {
    /**
     * Static, so all instances of this class share one page number. It is set to 1 for a new query
     * and increased for load-more.
     */
    public static int pageIndex = 1;
    /**
     * At 9999 rows per page, any reported count from 1 to 9999 works out to a single page in
     * getdata.
     */
    public static int pageSize = 9999;
    TextView close;
    QBCChufang_jc_bw_Pop_Adapter qbcChufang_kaiJianYanPop_adapter;
    QBCKaichufang_Presenter_srm qbcKaichufang_presenter;
    public SmartRefreshLayout qbc_SmartRefreshLayout; // 智能刷新
    TextView musttv;
    TextView name;
    public RecyclerView qbc_RecyclerView;
    public EditText et_search;
    /**
     * Gets the Gson JSON of whichever row the user taps.
     */
    IonStrData ionStrData;

    public QBCChufang_JC_BW_Pop_srm(Activity context, IonStrData ionStrData) {
        super(context);
        setPopupWindowFullScreen(true);
        this.ionStrData = ionStrData;
    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Grows from zero to full size around pivot values 1 and 0 relative to the view, its right
        // edge and top, while fading in. Both effects share the decelerating interpolator.
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // Returning null leaves the Animation above as the only show effect.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is given to the library as the view used for click-to-dismiss.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_jc_bw_srm);
        // Must exist before the getdata call at the end of this method.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter_srm(getContext());
        AutoUtils.auto(view);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = view.findViewById(R.id.bitian_tv);
        qbc_RecyclerView = view.findViewById(R.id.rv_pop);
        et_search = view.findViewById(R.id.et_search);
        name = view.findViewById(R.id.name);
        close = view.findViewById(R.id.close);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts as a blank View so setEmptyView still receives a view if the no-data layout fails
        // to inflate or take its params.
        View view1 = new View(getContext());
        try {
            view1 = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT,
                    AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(AutoRelativeLayout.CENTER_IN_PARENT);
            view1.setLayoutParams(params);
        } catch (Exception e) {

        }
        // No initial rows; the empty view is shown until data arrives.
        qbcChufang_kaiJianYanPop_adapter = new QBCChufang_jc_bw_Pop_Adapter(null);
        qbcChufang_kaiJianYanPop_adapter.setEmptyView(view1);
        qbcChufang_kaiJianYanPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Converts the clicked row to JSON and hands it to the callback without closing
                // the popup.
                String json = GsonUtils.getGson().toJson(qbcChufang_kaiJianYanPop_adapter.getData().get(position));
                ionStrData.getData(json);
            }
        });
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(qbcChufang_kaiJianYanPop_adapter);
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
                // Each text change restarts from page 1 and queries with the full text currently
                // in the box.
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
                // Increments before requesting; a failed request decrements it again in
                // showErrorInfo.
                pageIndex++;
                getdata();
            }
        });
        // Clears any page number left by an earlier instance, then fetches page 1.
        pageIndex = 1;
        getdata();
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }


    public void getdata() {
        // When QBCAppConfig.is_xianghe_zuhu is true, getdata does nothing, so the list keeps its
        // current rows, which on first show means the empty view.
        if (!QBCAppConfig.is_xianghe_zuhu){
            qbcKaichufang_presenter.getBuWei_srm(pageSize, pageIndex, et_search.getText().toString(),
                    new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String toString) {
                            // Both spinners are stopped on error too, or a failed refresh or
                            // load-more would keep spinning; a failed later page is stepped back.
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            ToastCenterUtils.toastCentershow(toString);
                        }

                        @Override
                        public void showNetResult(Object obj) throws JSONException {
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                            String result = obj.toString();
                            // Re-parses the string form of the result with Gson into a bean
                            // holding the rows and the total count.
                            QBCGetBuWeiBean jianChalistBean = GsonUtils.getGson().fromJson(result, QBCGetBuWeiBean.class);
                            List<QBCGetBuWeiBean.ListBean> list = jianChalistBean.getList();
                            // A first-page response replaces the adapter's rows, while later pages
                            // are added after the existing ones.
                            if (pageIndex == 1) {
                                qbcChufang_kaiJianYanPop_adapter.setNewData(list);
                            } else {
                                qbcChufang_kaiJianYanPop_adapter.addData(list);
                            }
                            // Pages are the total over pageSize, rounded up. For 15000 rows,
                            // ceil(1.5001) = 2, so load-more is enabled after page 1 and disabled
                            // after page 2. A total of 0 yields 0 pages and disables it at once.
                            Double ceil = Math.ceil(jianChalistBean.getCount() * 1.0 / pageSize);
                            if (pageIndex >= ceil.intValue()) {
                                qbc_SmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                qbc_SmartRefreshLayout.setEnableLoadMore(true);
                            }
                            qbcChufang_kaiJianYanPop_adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Lets the caller receive the selected row as a JSON string.
     */
    public interface IonStrData {
        void getData(String data);
    }
}
