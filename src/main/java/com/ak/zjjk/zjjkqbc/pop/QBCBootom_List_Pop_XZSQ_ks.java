/*
 * Shows a full-screen popup that lists departments from the server and lets the user pick one.
 * onCreatePopupView builds the list, an empty-state view and a search box. getdata needs that view
 * to exist first; it requests the departments for an org and service code, keeps them in
 * alllistBeans and hands them to the adapter with an extra first entry. Typing in the search box
 * filters alllistBeans into a new list for the same adapter. Tapping a row sends that row as JSON
 * through IQBCBootom_Click and closes the popup.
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
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXieZhuo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter.QBCBootom_KeShi_Adapter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCKeShiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_List_Pop_XZSQ_ks extends BasePopupWindow {
    public TextView content;
    QBCBootom_KeShi_Adapter mQBCBootom_Yisheng_Adapter;
    public ImageView close;
    public RecyclerView mRecyclerView;
    public EditText et_search;
    IQBCBootom_Click iqbcBootom_Click;
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    /**
     * Store the last org and service codes passed to getdata; they are only written in this class.
     */
    String morgCode = "",mserviceCode="";
    public SmartRefreshLayout qbc_SmartRefreshLayout;

    public QBCBootom_List_Pop_XZSQ_ks(Activity context, final IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {

        // Grows from zero to full size on both axes, pivoting on the view's own top-right corner
        // (x fraction 1, y fraction 0), while fading in and slowing towards the end.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator is supplied; the show effect is the AnimationSet from initShowAnimation.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Hands the popup's root view to the library as the view whose click dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom__xzsq_ks);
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


        // The adapter starts with no data; rows arrive only through setNewData in getdata or in
        // the search filter.
        mQBCBootom_Yisheng_Adapter = new QBCBootom_KeShi_Adapter(null);
        mQBCBootom_Yisheng_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which after a search is the
                // filtered list, not alllistBeans; the popup closes even when no callback is set.
                if (iqbcBootom_Click != null)
                    iqbcBootom_Click.setData(GsonUtils.getGson().toJson(adapter.getData().get(position)));
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//布局管理器。
        mRecyclerView.setAdapter(mQBCBootom_Yisheng_Adapter);//设置adapter

        et_search = (EditText) view.findViewById(R.id.et_search);
        content = (TextView) view.findViewById(R.id.content);
        // If inflating the no-data layout throws, the exception is swallowed and the adapter is
        // left without an empty view.
        View nodataview = new View(getContext());
        try {
            nodataview = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams viewlp = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            nodataview.setLayoutParams(viewlp);
            mQBCBootom_Yisheng_Adapter.setEmptyView(nodataview);
        } catch (Exception e) {

        }

        et_search.setHint("请输入科室搜索");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds the shown list from the full alllistBeans, so deleting
                // characters widens the result again. Matching is a case-sensitive substring test
                // on deptName, and an empty query matches every entry. Example: for a full list
                // [全部科室, A1, B2], the query "B" gives [B2], and clearing the box brings back all
                // three.
                if(null!=alllistBeans){
                    List<QBCKeShiBean> showlist = new ArrayList<>();
                    showlist.clear();
                    for (int i=0;i<alllistBeans.size();i++){
                        if(alllistBeans.get(i).getDeptName().contains(s.toString())){
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    mQBCBootom_Yisheng_Adapter.setNewData(showlist);
                }
            }
        });
        // Pull-to-refresh and load-more are both off, so the list changes only when getdata or the
        // search box changes it.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        return view;
    }


    public interface IQBCBootom_Click {
        void setData(String data);
    }

    public TextView getContent() {
        return content;
    }

    public void setContent(String mcontent) {
        this.content.setText(mcontent);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Holds the full, unfiltered result of the latest getdata; the search filter reads it but
     * never changes it.
     */
    List<QBCKeShiBean> alllistBeans = new ArrayList<>();
    public interface OntextChange {
        void OntextChange(Editable charSequence);
    }
    /**
     * Must run after onCreatePopupView, because both callbacks use the adapter created there.
     */
    public void getdata(String orgCode, String serviceCode) {
        morgCode = orgCode;
        mserviceCode = serviceCode;
        QBCXieZhuo_Presenter qbcXieZhuo_presenter = new QBCXieZhuo_Presenter(getContext());
        qbcXieZhuo_presenter.deptconfig_list(morgCode, mserviceCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorinfo) {
                // On error the list becomes empty, so the adapter shows its empty view and later
                // searches find nothing.
                alllistBeans.clear();
                alllistBeans = new ArrayList<>();
                mQBCBootom_Yisheng_Adapter.setNewData(alllistBeans);
            }

            @Override
            public void showNetResult(Object resultinfo) throws JSONException {
                String datajson = resultinfo.toString();
                // The old list is emptied, then the field is pointed at the new list that Gson
                // parses from the result's string form.
                if (!StringUtils.isBlank(datajson)) {
                    alllistBeans.clear();
                    alllistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCKeShiBean>>() {
                    }.getType());


                } else {
                    alllistBeans.clear();
                    alllistBeans = new ArrayList<>();
                }
                // An entry named 全部科室 with an empty deptCode is always put at index 0, whether the
                // reply was parsed or blank, so a successful load never leaves the list empty; for
                // example, two parsed departments give three rows.
                QBCKeShiBean curQBCKeShiBean = new QBCKeShiBean();
                curQBCKeShiBean.setDeptName("全部科室");
                curQBCKeShiBean.setDeptCode("");
                alllistBeans.add(0, curQBCKeShiBean);
                mQBCBootom_Yisheng_Adapter.setNewData(alllistBeans);
            }
        });
    }
}
