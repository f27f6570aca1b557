/*
 * Shows a full-screen popup listing staff of the fixed type ADMIN_DOCTOR, with a search box that
 * narrows the list by name. onCreatePopupView wires the list, its no-data view and the search
 * watcher, then loads through getdata. getdata requests the staff list and keeps only the rows
 * whose name holds the current search text. Each edit to the search box reloads from the server.
 * Tapping a row passes its bean to IQBCBootom_Click and closes the popup.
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
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCFuwufangan_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCStafflistByStaffTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_Yisheng extends BasePopupWindow {


    public ImageView close;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public TextView content;

    public QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    /**
     * These fields are static, so every instance of this popup shares them. pageIndex is set back
     * to 1 before each load.
     */
    public static int pageIndex = 1;
    public static int pageSize = 20;
    QBCBootom_ysjgs_Adapter mQBCBootom_ysjgs_Adapter;
    /**
     * This is the only staff type ever sent, so the list always holds that one type.
     */
    private static String staffType = "ADMIN_DOCTOR";//默认 医生
    EditText et_search;
    IQBCBootom_Click iqbcBootom_Click;

    public QBCBootom_Yisheng(Activity context, IQBCBootom_Click click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = click;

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
        View view = createPopupById(R.layout.qbc_pop_bottom_yishengorjianguanshi);
        // The presenter is created before getdata runs at the end of this method, because getdata
        // uses it for every request.
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(getContext());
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


        mQBCBootom_ysjgs_Adapter = new QBCBootom_ysjgs_Adapter(null);
        mQBCBootom_ysjgs_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click callback is optional, but the popup dismisses either way. The cast
                // assumes the adapter only holds QBCStafflistByStaffTypeBean rows, which getdata
                // guarantees.
                if (iqbcBootom_Click != null) {
                    iqbcBootom_Click.setData((QBCStafflistByStaffTypeBean) adapter.getData().get(position));
                }
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_ysjgs_Adapter);

        et_search = (EditText) view.findViewById(R.id.et_search);
        content = (TextView) view.findViewById(R.id.content);
        content.setText("管理医生");


        // A bare View is the fallback. If inflating the no-data layout or setting its params
        // throws, the exception is swallowed and this blank view becomes the empty view.
        View view1 = new View(getContext());

        try {
            view1 = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            // AutoRelativeLayout params with CENTER_IN_PARENT center the no-data layout inside the
            // list area.
            ViewGroup.LayoutParams layoutParams = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((AutoRelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);
            view1.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }

        mQBCBootom_ysjgs_Adapter.setEmptyView(view1);








        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Other code is told about the edit first, and only when mlistener has been
                // assigned.
                if (mlistener!=null){
                    mlistener.OntextChange(s);
                }
                // Each keystroke resets to the first page and reloads; the result is narrowed to
                // the names that hold the typed text.
                pageIndex = 1;
                getdata();
            }
        });









        // Both pull gestures are off, so the list only reloads on the first load and on search
        // edits.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载
        qbc_SmartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新


        pageIndex = 1;
        getdata();
        return view;
    }


    @Override
    public View initAnimaView() {
        return null;
    }


    private void getdata() {


        // Each call sends the same staff-type request. On error nothing changes, so the list keeps
        // its previous rows.
        mQBCFuwufangan_Presenter.stafflistByStaffType(staffType, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {


            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // Both finish calls run on every result. This leaves the refresh layout idle even
                // though pulling is disabled.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                Gson mGson = GsonUtils.getGson();
                List<QBCStafflistByStaffTypeBean> listBeans = mGson.fromJson(datajson, new TypeToken<List<QBCStafflistByStaffTypeBean>>() {
                }.getType());

                // The request carries no name, so the rows whose name lacks the search text are
                // left out here. The whole list is replaced, so when nothing is left the adapter
                // shows the no-data view.
                List<QBCStafflistByStaffTypeBean> showlist = new ArrayList<>();
                for (QBCStafflistByStaffTypeBean bean : listBeans) {
                    // A null name counts as "", so it only matches an empty search box. An empty
                    // search text matches every row. contains is case-sensitive, so searching "ab"
                    // keeps "xaby" but drops "xAby".
                    if ((bean.getRealName() == null ? "" : bean.getRealName()).contains(et_search.getText().toString())) {
                        showlist.add(bean);
                    }
                }
                mQBCBootom_ysjgs_Adapter.setNewData(showlist);


            }
        });


    }

    //设置回调方法的接口
    public interface IQBCBootom_Click {
        /**
         * Receives the tapped row just before the popup dismisses.
         */
        void setData(QBCStafflistByStaffTypeBean QBCStafflistByStaffTypeBean);
    }



    /**
     * This field is typed as the OntextChange interface from QBCChufang_ZhuzhenduanPop, not as the
     * OntextChange declared just below.
     */
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    /**
     * It has the same single method as the interface used by mlistener, taking the edited text.
     */
    public interface  OntextChange {
        void OntextChange(Editable s);
    }
}
