/*
 * Full-screen popup that lists items from a paged search request, lets the user narrow them with a
 * search box, and hands the chosen row back as a JSON string through the IonStrData callback.
 * onCreatePopupView wires the views, adapter and listeners. setSubjectClassCode then stores the
 * filter codes and calls getdata, which sends the current page, subOrgCode, subjectClassCode and
 * search text to the presenter. Typing, pull-to-refresh and load-more all lead to getdata, and a
 * sequence counter lets only the newest response change the list. The page counter is static, so
 * every instance of this popup shares it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCChufang_KaiJianYanPop_srm extends BasePopupWindow {


    /**
     * Static, so every instance of this popup shares it; each fresh query resets it to 1 and
     * load-more advances it.
     */
    public static int pageIndex = 1;

    /**
     * Callback for the selected row; getData receives the row serialized with GsonUtils' Gson
     * rather than the object itself.
     */
    public interface IonStrData {
        void getData(String strData);
    }

    public EditText et_search;
    public RecyclerView qbc_RecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public static int pageSize = 20;
    /**
     * Each getdata call increments it; a response whose captured number no longer matches is
     * treated as stale.
     */
    private int requestSeq = 0;
    QBCChufang_KaiJianYanPop_Adapter_srm qbcChufang_kaiJianYanPop_adapter;
    QBCKaichufang_Presenter_srm qbcKaichufang_presenter;
    String subjectClassCode;
    String subOrgCode;
    IonStrData ionStrData;
    TextView name, close, musttv;

    /**
     * The callback must be non-null, because item clicks call it without a check.
     */
    public QBCChufang_KaiJianYanPop_srm(Activity context, IonStrData ionStrData) {
        super(context);
        setPopupWindowFullScreen(true);
        this.ionStrData = ionStrData;
    }

    @Override
    protected Animation initShowAnimation() {
        // Show animation: a decelerating scale from 0 to full size, pivoted at the view's right
        // edge and top, played together with the default fade.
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
        View inflate = createPopupById(R.layout.qbc_pop_kaijianyan_srm);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter_srm(getContext());
        AutoUtils.auto(inflate);
        qbc_SmartRefreshLayout = inflate.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = inflate.findViewById(R.id.bitian_tv);
        qbc_RecyclerView = inflate.findViewById(R.id.rv_pop);
        et_search = inflate.findViewById(R.id.et_search);
        name = inflate.findViewById(R.id.name);
        close = inflate.findViewById(R.id.close);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A plain View is the empty view if inflating the no-data layout throws; otherwise the
        // inflated layout is centered in its parent.
        View nodata = new View(getContext());
        try {
            nodata = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams layoutParams = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            nodata.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }
        qbcChufang_kaiJianYanPop_adapter = new QBCChufang_KaiJianYanPop_Adapter_srm(null);
        qbcChufang_kaiJianYanPop_adapter.setEmptyView(nodata);
        // Any child click the adapter registers reports the row at that position; this handler
        // does not dismiss the popup.
        qbcChufang_kaiJianYanPop_adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ionStrData.getData(GsonUtils.getGson().toJson(qbcChufang_kaiJianYanPop_adapter.getData().get(position)));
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
                // Every edit restarts at page 1 and sends a request, so fast typing sends several;
                // requestSeq keeps earlier replies from overwriting the latest one.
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
                // The page is bumped before the request; on failure it is stepped back, so the
                // next load-more asks for that page again.
                pageIndex++;
                getdata();
            }
        });
        // Start this popup at page 1, since the static counter may still hold a page left by
        // another instance.
        pageIndex = 1;
        return inflate;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Must run after onCreatePopupView, because getdata reads et_search and the presenter created
     * there; a new filter always restarts at page 1.
     */
    public void setSubjectClassCode(String subjectClassCode, String subOrgCode) {
        this.subjectClassCode = subjectClassCode;
        this.subOrgCode = subOrgCode;
        pageIndex = 1;
        getdata();
    }

    public void getdata() {
        final int seq = ++requestSeq;
        // Snapshot of the page sent, since pageIndex can change before the reply arrives; the
        // success branch uses it to choose replace or append and to detect the last page.
        final int requestPage = pageIndex;
        qbcKaichufang_presenter.getJCJY_SRM(subOrgCode, subjectClassCode, pageSize, pageIndex, et_search.getText().toString(), new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorinfo) {
                // Both spinners are stopped even for stale replies. The page is stepped back only
                // when this is still the newest request and it was past page 1; for example, a
                // failed load-more of page 3 leaves pageIndex at 2.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                if (seq == requestSeq && pageIndex > 1) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(errorinfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                // A newer request has been sent, so this reply is ignored entirely, spinner calls
                // included; the newer reply handles those.
                if (seq != requestSeq) {
                    return;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = result.toString();
                QBCJianChalistBean_srm qbcJianChalistBean_srm = GsonUtils.getGson().fromJson(datajson, QBCJianChalistBean_srm.class);
                List<QBCJianChalistBean_srm.ListBean> list = qbcJianChalistBean_srm.getList();
                // Page 1 replaces the list; later pages append to it. The page is the one this
                // request was sent for, and only the latest request's results are applied.
                if (requestPage == 1) {
                    qbcChufang_kaiJianYanPop_adapter.setNewData(list);
                } else {
                    qbcChufang_kaiJianYanPop_adapter.addData(list);
                }
                // Total page count; load-more is disabled once the last page is reached
                int ceil = (int) Math.ceil((double) qbcJianChalistBean_srm.getCount() / (double) pageSize);
                // Example: a count of 45 with pageSize 20 gives ceil(2.25) = 3, so load-more stays
                // on after pages 1 and 2 and turns off after page 3. A count of 0 gives 0, which
                // turns it off at page 1.
                if (requestPage >= ceil) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);

                }
                qbcChufang_kaiJianYanPop_adapter.notifyDataSetChanged();
            }
        });
    }
}
