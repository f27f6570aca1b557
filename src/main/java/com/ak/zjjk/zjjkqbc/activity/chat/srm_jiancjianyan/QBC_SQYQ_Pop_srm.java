/*
 * Shows a full-screen popup listing entries that are fetched page by page through
 * QBCKaichufang_Presenter_srm.gatYuanQV and filtered by the search box text. onCreatePopupView
 * wires the views, adapter and listeners, then starts the first load. getdata requests the current
 * static pageIndex, then replaces or appends the adapter data and enables load-more only while
 * pages remain. Tapping a row's onv child passes that entry as JSON to the IonStrData callback and
 * dismisses the popup. pageIndex and pageSize are static, so all instances share them.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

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
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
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

public class QBC_SQYQ_Pop_srm extends BasePopupWindow {
    public RecyclerView qbc_RecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;

    QBC_SQYQ_Pop_Adapter qbcChufang_kaiJianYanPop_adapter;


    QBCKaichufang_Presenter_srm qbcKaichufang_presenter;


    public EditText et_search;


    /**
     * Shared by every instance. A refresh, a search edit or building the view sets it back to 1,
     * and only load-more raises it.
     */
    public static int pageIndex = 1;
    /**
     * Read only in getdata's page-count calculation; it is not sent with the request.
     */
    public static int pageSize = 20;

    TextView musttv;

    TextView name;


    TextView close;


    /**
     * Stores the selection callback, which is read later when a row's onv child is tapped.
     */
    public QBC_SQYQ_Pop_srm(Activity context, IonStrData ionStrData) {
        super(context);
        setPopupWindowFullScreen(true);
        this.ionStrData=ionStrData;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Scales from 0 to 1 on both axes about the right edge (x pivot 1.0) and the top (y pivot
        // 0.0), so the popup grows out of its top-right corner while the default alpha animation
        // fades it in, with deceleration.
        Animation scale = getScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        set.addAnimation(scale);
        set.addAnimation(getDefaultAlphaAnimation());
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The popup's root view is handed back as the click-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_sqyq_srm);
        // getdata at the end of this method dereferences the presenter, so it has to exist before
        // that call.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter_srm(getContext());
        AutoUtils.auto(view);

        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = (TextView) view.findViewById(R.id.bitian_tv);

        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.rv_pop);

        et_search = (EditText) view.findViewById(R.id.et_search);

        name = (TextView) view.findViewById(R.id.name);

        close = (TextView) view.findViewById(R.id.close);


        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // Starts as a blank View. If inflating the no-data layout or setting its centred params
        // throws, that blank View becomes the adapter's empty view.
        View mhxinview = new View(getContext());
        try {
            mhxinview = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(AutoRelativeLayout.CENTER_IN_PARENT);
            mhxinview.setLayoutParams(params);
        } catch (Exception e) {
        }


        // The adapter starts with no data; the first successful getdata fills it through
        // setNewData.
        qbcChufang_kaiJianYanPop_adapter = new QBC_SQYQ_Pop_Adapter(null);
        qbcChufang_kaiJianYanPop_adapter.setEmptyView(mhxinview);
        qbcChufang_kaiJianYanPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's bean is serialized with the shared Gson before the popup is
                // dismissed, so the caller receives a JSON string rather than the object.
                ionStrData.getData(GsonUtils.getGson().toJson(qbcChufang_kaiJianYanPop_adapter.getData().get(position)));

                QBC_SQYQ_Pop_srm.this.dismiss();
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

            // Any edit in the search box reloads from page 1 with the typed text.
            @Override
            public void afterTextChanged(Editable s) {
                pageIndex = 1;
                getdata();
            }
        });


        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // With pageIndex at 1, the response replaces the whole list instead of appending
                // to it.
                pageIndex = 1;
                getdata();


            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Incremented before the request; on failure it is rolled back, so the next
                // load-more asks for that page again.
                pageIndex++;

                getdata();
            }
        });


        // Loads the first page as the view is built, filtered by whatever the search box holds at
        // that moment.
        pageIndex = 1;
        getdata();





        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }


    /**
     * Receives the selected entry serialized as JSON.
     */
    public interface IonStrData {
        void getData(String data);
    }

IonStrData ionStrData;



    /**
     * Reads pageIndex and the search text at call time, and the callbacks read pageIndex again
     * when the response arrives.
     */
    public void getdata() {
        qbcKaichufang_presenter.gatYuanQV(100, pageIndex, et_search.getText().toString(), new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String errorInfo) {


                // Both indicators are stopped whichever gesture started the request.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // The guard keeps pageIndex at 1 when the first page fails.
                if (pageIndex > 1) {
                    pageIndex--;
                }


                ToastCenterUtils.toastCentershow(errorInfo);

            }

            @Override
            public void showNetResult(Object data) throws JSONException {

                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();


                // The raw result is turned back into a string and parsed as QBC_YQBean JSON.
                String datajson = data.toString();
                QBC_YQBean jianChalistBean = GsonUtils.getGson().fromJson(datajson, QBC_YQBean.class);

                List<QBC_YQBean.ListBean> list = jianChalistBean.getList();
                // Page 1 replaces the adapter data; later pages are appended.
                if (pageIndex == 1) {

                    //刷新加载
                    qbcChufang_kaiJianYanPop_adapter.setNewData(list);
                } else {
                    qbcChufang_kaiJianYanPop_adapter.addData(list);
                }
                // The * 1.0 forces floating-point division. For example, a count of 45 gives 2.25,
                // so pag is 3, and load-more is switched off once pageIndex reaches 3. A count of
                // 0 gives pag 0, so load-more is off after the first page.
                int pag = (int) Math.ceil((jianChalistBean.getCount() * 1.0 / pageSize));

                if (pageIndex >= pag) {

                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {

                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                qbcChufang_kaiJianYanPop_adapter.notifyDataSetChanged();
            }
        });
    }
}
