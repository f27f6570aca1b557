/*
 * A full-screen bottom popup that offers a short fixed list of status choices and hands the one
 * picked back through IQBCBootom_Click. onCreatePopupView builds the list view, hides the search
 * row and wires refresh, load-more and text-change events. Each of those events resets or moves
 * the static page counter and then calls getdata, which builds the whole list locally and replaces
 * the adapter data. Tapping an item passes its QBCCancel_listBean to the callback, when one is
 * set, and always dismisses. getdata uses the refresh layout and adapter created in
 * onCreatePopupView, so it must run after that method.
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
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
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

public class QBCBootom_Zhuyuanzhuangtai extends BasePopupWindow {
    public ImageView close;
    public TextView content;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Static, so every instance of this popup shares one counter. It is set to 1 on create,
     * refresh and text change, and raised on load more. getdata never reads it, so the list shown
     * does not depend on its value.
     */
    static public int pageIndex = 1;
    static public int pageSize = 20;
    QBCBootom_Minzu_Adapter mQBCBootom_Minzu_Adapter;
    public RecyclerView mRecyclerView;
    IQBCBootom_Click iqbcBootom_Click;
    QBCStudio_Presenter mQBCStudio_Presenter;
    AutoLinearLayout search_ly;
    EditText et_search;
    /**
     * Optional hook told about each search text change before the list is rebuilt. When it is
     * null, that step is skipped.
     */
    OntextChange mlistener;

    public interface IQBCBootom_Click {
        void setData(QBCCancel_listBean patientInfoBeans);
    }
    public interface OntextChange {
        void OntextChange(Editable s);
    }
    /**
     * The callback may be null; the item click handler checks it before use.
     */
    public QBCBootom_Zhuyuanzhuangtai(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;

    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Scales X and Y from 0 to full size, pivoting at the view's right edge (1f) and top (0f),
        // so the popup grows out of its top-right corner.
        Animation scaleAnimation = getScaleAnimation(0, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(scaleAnimation);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        // The set was created with a shared interpolator, so this deceleration drives both the
        // scale and the alpha animation added next.
        set.setInterpolator(decelerateInterpolator);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Returning the whole popup view makes it the area the library watches for dismiss taps.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_yishengorjianguanshi);
        mQBCStudio_Presenter = new QBCStudio_Presenter(getContext());
        // Scales the inflated layout's dimensions to the screen before any child views are looked
        // up.
        AutoUtils.auto(view);
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // Starts with no data; getdata later fills it through setNewData.
        mQBCBootom_Minzu_Adapter = new QBCBootom_Minzu_Adapter(null);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        mQBCBootom_Minzu_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (iqbcBootom_Click != null) {
                    // The cast assumes the adapter holds only QBCCancel_listBean, which getdata
                    // guarantees.
                    iqbcBootom_Click.setData((QBCCancel_listBean) adapter.getData().get(position));
                }
                // Dismisses even when no callback is set, so a tap always closes the popup.
                dismiss();
            }
        });
        search_ly = (AutoLinearLayout)view. findViewById(R.id.search_ly);
        // Hides the search row, so the text watcher below fires only when the text is changed from
        // code.
        search_ly .setVisibility(View.GONE);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_Minzu_Adapter);
        et_search = (EditText) view.findViewById(R.id.et_search);
        content = (TextView) view.findViewById(R.id.content);
        content.setText("状态");
        // A plain View is the fallback. If inflating the no-data layout throws, the exception is
        // swallowed and the adapter still gets some empty view.
        View noDataView = new View(getContext());
        try {
            noDataView =  View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);

        } catch (Exception e) {

        }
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
                // Any text change restarts from page 1 and rebuilds the list.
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

                // getdata builds the same list no matter what pageIndex is, so load more replaces
                // the data rather than appending to it.
                pageIndex++;
                getdata();
            }
        });
        // The counter is static and may still hold a value from an earlier popup, so it is reset
        // here.
        pageIndex = 1;
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }


    /**
     * Stops both refresh indicators first so a pull gesture ends at once, since no network call is
     * made. It then builds the entries in a fixed order, with the optional one last. When
     * QBCAppConfig.is_shirenmin_zuhu is false the adapter gets 3 entries; when it is true it gets
     * 4.
     */
    public void getdata() {
        qbc_SmartRefreshLayout.finishRefresh();
        qbc_SmartRefreshLayout.finishLoadMore();
        List<QBCCancel_listBean> listBeans=new ArrayList<>();
        QBCCancel_listBean qbcCancel_listBean_zinv=new QBCCancel_listBean();
        qbcCancel_listBean_zinv.setDictValue("全部");
        qbcCancel_listBean_zinv.setDictCode("9");
        listBeans.add(qbcCancel_listBean_zinv);
        QBCCancel_listBean qbcCancel_listBean_qita=new QBCCancel_listBean();
        qbcCancel_listBean_qita.setDictValue("未报到");
        qbcCancel_listBean_qita.setDictCode("2");
        listBeans.add(qbcCancel_listBean_qita);
        QBCCancel_listBean qbcCancel_listBean_wufangan=new QBCCancel_listBean();
        qbcCancel_listBean_wufangan.setDictValue("无方案");
        qbcCancel_listBean_wufangan.setDictCode("3");
        listBeans.add(qbcCancel_listBean_wufangan);

        // The fourth entry is added only for this configuration flag.
        if (QBCAppConfig.is_shirenmin_zuhu){
            QBCCancel_listBean qbcCancel_listBean_fulue=new QBCCancel_listBean();
            qbcCancel_listBean_fulue.setDictValue("已忽略");
            qbcCancel_listBean_fulue.setDictCode("1");
            listBeans.add(qbcCancel_listBean_fulue);
        }

        mQBCBootom_Minzu_Adapter.setNewData(listBeans);
    }
}
