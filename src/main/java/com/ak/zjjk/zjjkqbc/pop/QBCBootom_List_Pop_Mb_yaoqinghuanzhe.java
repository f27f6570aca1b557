/*
 * A full-screen bottom popup that shows a read-only list of QBCPlanusersimplelistBean.ListBean
 * rows loaded for a group code. onCreatePopupView builds the list with QBCYaoqingfangan_Adapter
 * and a no-data empty view. getdata then asks QBCManBing_Presenter.configurecrowdlist for the rows
 * and replaces the adapter data with the parsed result. No row click handling is set here, and the
 * adapter field is public, so callers can reach it directly.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCManBing_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanusersimplelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCYaoqingfangan_Adapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_List_Pop_Mb_yaoqinghuanzhe extends BasePopupWindow {


    public interface OntextChange{
        void OntextChange(Editable s);
    }

    public ImageView close;
    public TextView content;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public QBCYaoqingfangan_Adapter mQBCYaoqingfangan_Adapter;

    public QBCBootom_List_Pop_Mb_yaoqinghuanzhe(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);

    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Same show effect as the other list popups: it scales up from the top-right corner while
        // fading in.
        set.addAnimation(getScaleAnimation(0f,1f,0f,1f,Animation.RELATIVE_TO_SELF,1f, Animation
                .RELATIVE_TO_SELF,0f));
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
        // No search field is looked up from this layout, so the list changes only through getdata.
        View view = createPopupById(R.layout.qbc_pop_bottom_baselistpop_mb_yaoqinghuanzhe);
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
        qbc_SmartRefreshLayout = (SmartRefreshLayout)view.findViewById(R.id.qbc_SmartRefreshLayout);
        mQBCYaoqingfangan_Adapter = new QBCYaoqingfangan_Adapter(null);

        mRecyclerView = (RecyclerView)view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCYaoqingfangan_Adapter);
        content = (TextView)view.findViewById(R.id.content);

        View noDataView = new View(getContext());
        try{
            // Uses the popup-specific no-data layout. If inflating it fails, noDataView stays the
            // blank View created above, which still becomes the empty view after the try block.
            noDataView = View.inflate(getContext(),R.layout.qbc_common_nodata_pop,null);
            //此处将noData布局设置为宽度铺满并居中显示
            AutoRelativeLayout.LayoutParams e = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            e.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(e);
        } catch(Exception e) {
        }
        mQBCYaoqingfangan_Adapter.setEmptyView(noDataView);

        // Refresh gestures are disabled; getdata still calls finishRefresh on both success and
        // failure.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        // Resets the page counter each time the view is built. Because pageIndex is static, this
        // affects every instance of the popup.
        pageIndex = 1;

        return view;
    }
    public TextView getContent() {
        return content;
    }

    public void setContent(String mcontent) {
        content.setText(mcontent);
    }

    @Override
    public View initAnimaView() {
        return null;
    }


    /**
     * Static, so every instance of this class shares the same value; onCreatePopupView resets it
     * to 1.
     */
    public static int pageIndex = 1;
    public static int pageSize = 20;



    /**
     * Uses the refresh layout and the adapter created in onCreatePopupView, so that method must
     * have run first.
     */
    public void getdata(String groupCode) {

        QBCManBing_Presenter mQBCManBing_Presenter = new QBCManBing_Presenter(getContext());
        // One request per call, with no paging; the whole result replaces the adapter data.
        mQBCManBing_Presenter.configurecrowdlist(groupCode,new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // On failure only the refresh state ends; the current rows stay.
                qbc_SmartRefreshLayout.finishRefresh();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                String datajson = o.toString();
              // The reply's toString() is parsed as a JSON array of ListBean. An empty array gives
              // an empty list, which brings up the no-data view.
              List<QBCPlanusersimplelistBean.ListBean > list =GsonUtils.getGson().fromJson(datajson,new TypeToken<List<QBCPlanusersimplelistBean.ListBean > >() {}.getType());
                mQBCYaoqingfangan_Adapter.setNewData(list);

            }

        });
    }


}
