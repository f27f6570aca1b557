/*
 * Shows a full-screen, searchable, paged list loaded through QBCKaichufang_Presenter.physiclist,
 * with a title and a required marker that the caller sets. onCreatePopupView binds the views and
 * wires the search box, pull-to-refresh and load-more to getdata, then requests page 1 at once.
 * getdata sends the search text, pageIndex and pageSize. Its callback replaces the list on page 1,
 * appends it on later pages, and turns load-more off once the server's total count is covered.
 * pageIndex is static, so every instance of this class shares one page counter.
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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCChufang_TianjiayaopinPop extends BasePopupWindow {
    /**
     * Title passed to setmBiaoti; it is only shown on screen when it is not blank.
     */
    public String mBiaoti;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public QBCPop_TianjiayaopinAdapter mQBCPop_TianjiayaopinAdapter;
    public RecyclerView qbc_RecyclerView;
    public QBCKaichufang_Presenter mQBCKaichufang_Presenter;
    /**
     * Static, so two open instances of this popup would move the same counter; it is reset to 1 on
     * every search, refresh and create.
     */
    public static int pageIndex = 1;
    /**
     * Also used to work out the last page number from the server count.
     */
    public static int pageSize = 20;
    public EditText et_search;
    TextView musttv, name, close;
    /**
     * Optional; when set, it is told about each search-text change before the list reloads.
     */
    OntextChange mlistener;

    public String getmBiaoti() {
        return mBiaoti;
    }

    public QBCChufang_TianjiayaopinPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from zero to full size with the pivot at the right edge and top of the view (1.0
        // and 0.0 of its own size), so it grows out of the top-right corner while fading in.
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
        // The whole popup view is returned as the area that dismisses on click.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_tianjiayaopin);
        // The presenter is created here, so getdata can only run after this method.
        mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
        AutoUtils.auto(view);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = (TextView) view.findViewById(R.id.bitian_tv);
        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.rv_pop);
        et_search = (EditText) view.findViewById(R.id.et_search);
        name = (TextView) view.findViewById(R.id.name);
        close = (TextView) view.findViewById(R.id.close);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with no data; rows arrive later through setNewData or addData in getdata.
        mQBCPop_TianjiayaopinAdapter = new QBCPop_TianjiayaopinAdapter(null);
        View noDataView = new View(getContext());
        // If inflating or laying out the no-data view throws, the plain View made just above stays
        // as the empty view.
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);
        } catch (Exception e) {

        }
        mQBCPop_TianjiayaopinAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setAdapter(mQBCPop_TianjiayaopinAdapter);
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
                // The page is advanced before the request; showErrorInfo steps it back if the
                // request fails.
                pageIndex++;
                getdata();
            }
        });
        // Loads the first page with an empty search as soon as the popup view is built.
        pageIndex = 1;
        getdata();

        return view;
    }

    /**
     * Uses the name, et_search and musttv views bound in onCreatePopupView, so it must be called
     * after those exist; ismast shows or hides the required marker.
     */
    public void setmBiaoti(String mBiaoti, boolean ismast) {
        this.mBiaoti = mBiaoti;
        if (!StringUtils.isBlank(mBiaoti)) {
            name.setText(mBiaoti);
            // The hint puts the title into a fixed prompt text.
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

    /**
     * Sends the current search text with the shared pageIndex, so the page counter must already be
     * set by the caller before this is called.
     */
    public void getdata() {
        mQBCKaichufang_Presenter.physiclist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // Stepping back only above page 1 means the next load-more asks for the same page
                // again, and the counter never drops below 1.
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
                // Parsing uses the whole result's toString as JSON.
                QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                if (pageIndex == 1) {
                    // Page 1 replaces the rows, so a new search or a refresh drops the earlier
                    // results.
                    mQBCPop_TianjiayaopinAdapter.setNewData(mQBCDictlistBean.getList());
                } else {
                    mQBCPop_TianjiayaopinAdapter.addData(mQBCDictlistBean.getList());
                }
                // Rounds up, for example count 45 with pageSize 20 gives ceil(2.25) = 3 pages, so
                // load-more turns off after page 3; a count of 0 gives 0 pages, so it turns off
                // right after page 1.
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
