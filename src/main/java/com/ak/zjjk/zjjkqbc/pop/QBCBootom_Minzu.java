/*
 * Shows a full-screen bottom popup listing dictionary entries (QBCCancel_listBean) requested from
 * QBCStudio_Presenter.cancel_list with the STD_NATIONALITY code. onCreatePopupView creates the
 * presenter, the adapter and the listeners but loads nothing itself. getdata does the fetch, and
 * the search watcher, pull-to-refresh and load-more each call it after setting pageIndex. A tap on
 * the row child registered by QBCBootom_Minzu_Adapter passes that bean to IQBCBootom_Click and
 * closes the popup.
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
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_Minzu extends BasePopupWindow {
    public ImageView close;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView mRecyclerView;
    AutoLinearLayout search_ly;
    OntextChange mlistener;
    QBCBootom_Minzu_Adapter mQBCBootom_Minzu_Adapter;
    /**
     * Static, so every instance of this popup shares one page counter; it is reset to 1 on
     * refresh, on search and on view creation, and incremented on load-more.
     */
    public static int pageIndex = 1;
    public static int pageSize = 20;
    EditText et_search;
    QBCStudio_Presenter mQBCStudio_Presenter;
    public interface OntextChange {
        public void OntextChange(Editable s);
    }
    IQBCBootom_Click iqbcBootom_Click;

    public interface IQBCBootom_Click {
        public void setData(QBCCancel_listBean mQBCLevel_listBean);
    }
    public TextView content;
    /**
     * The callback is optional; with null a tap only dismisses.
     */
    public QBCBootom_Minzu(Activity context, IQBCBootom_Click iqbcBootom_Click ) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;

    }
    /**
     * Scales from 0 to 1 about the top-right corner while fading in, both under one decelerate
     * interpolator.
     */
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

    /**
     * The popup root serves as the base class's click-to-dismiss view.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_yishengorjianguanshi);
        // The presenter is created here, so getdata must not run before onCreatePopupView.
        mQBCStudio_Presenter=new QBCStudio_Presenter(getContext());
        AutoUtils.auto(view);


        close = (ImageView) view.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isShowing())
                dismiss();
            }
        });
        mQBCBootom_Minzu_Adapter=new QBCBootom_Minzu_Adapter(null);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);

        // This is a child-click listener, not an item-click one: only taps on the R.id.onv view
        // that the adapter registers in convert reach it, so taps elsewhere on the row do nothing.
        mQBCBootom_Minzu_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(iqbcBootom_Click!=null)
                            iqbcBootom_Click.setData((QBCCancel_listBean) adapter.getData().get(position));
                     dismiss();
             }
        });
        search_ly = (AutoLinearLayout) view.findViewById(R.id.search_ly);
        search_ly.setVisibility(View.GONE);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_Minzu_Adapter);
        et_search = (EditText) view.findViewById(R.id.et_search);
        content = (TextView) view.findViewById(R.id.content);
        content.setText("民族");
        View view1 = new View(getContext());
        try {
            view1 = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams layoutParams = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(AutoRelativeLayout.CENTER_IN_PARENT);
            view1.setLayoutParams(layoutParams);
        }catch (Exception e){

        }
        // If inflating the no-data layout throws, view1 is still the plain View created above, so
        // the adapter always gets an empty view, a blank one in that case.
        mQBCBootom_Minzu_Adapter.setEmptyView(view1);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(mlistener!=null)
                mlistener.OntextChange(s);
                // Each edit forwards the text to mlistener when it is set, then restarts from page
                // 1 and refetches, so typing fires one request per change.
                pageIndex=1;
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
                pageIndex++;
                getdata();
            }
        });
        // Starts each newly created view at page 1 even if another instance left the shared
        // counter higher.
        pageIndex = 1;
        return view;
    }



    @Override
    public View initAnimaView() {
        return null;
    }
    /**
     * Asynchronous: the request completes later, and only the subscriber callbacks touch the
     * refresh layout and the adapter.
     */
    public void getdata(){

        // On error refresh and load-more are finished, so no spinner is left running.
        mQBCStudio_Presenter.cancel_list("STD_NATIONALITY",new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void showNetResult(Object pM) throws JSONException {
                        // Stops both indicators before parsing, so they end even if parsing then
                        // throws.
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();

                        String datajson=pM.toString();
                        // The anonymous TypeToken subclass keeps the List<QBCCancel_listBean>
                        // generic type for Gson; the payload's toString must be a JSON array of
                        // those beans, or Gson throws a JsonSyntaxException.
                        Type type = new TypeToken<List<QBCCancel_listBean>>() {
                        }.getType();
                        List<QBCCancel_listBean> listBeans = GsonUtils.getGson().fromJson(datajson, type);
                        // Replaces the whole list with this response, including after load-more.
                        mQBCBootom_Minzu_Adapter.setNewData(listBeans);

                    }

                }
        );

    }
}
