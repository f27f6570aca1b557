/*
 * Shows a full-screen popup that lists staff members from the server for an org and department,
 * with a search box for names. onCreatePopupView builds the list, an empty-state view and the
 * search field. The first getdata sends the current search text with the codes, keeps the parsed
 * staff in alllistBeans behind a leading entry and fills the adapter. The overload sends the same
 * request but passes the result to the caller's subscriber. Typing filters alllistBeans by real
 * name, and tapping a row sends it as JSON through IQBCBootom_Click and closes the popup.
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
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCZhuyuan_Presenter;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_staff_listGrantBean;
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

public class QBCBootom_List_Pop_Yisheng extends BasePopupWindow {
    public TextView content;
    QBCBootom_Yisheng_Adapter mQBCBootom_Yisheng_Adapter;
    public ImageView close;
    public RecyclerView mRecyclerView;
    public EditText et_search;
    IQBCBootom_Click iqbcBootom_Click;
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    /**
     * Hold the last org and department codes given to either getdata; they are only written in
     * this class.
     */
    String morgCode = "", mdeptCode = "";
    public SmartRefreshLayout qbc_SmartRefreshLayout;

    public QBCBootom_List_Pop_Yisheng(Activity context, final IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {

        // Scales up from nothing around the view's own top-right corner while fading in, with a
        // decelerating curve.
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
        // The root popup view is handed to the library as the view whose click dismisses the
        // popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_baselistpop_yisheng);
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


        // Created empty; it is filled only by getdata's callbacks or by the search filter.
        mQBCBootom_Yisheng_Adapter = new QBCBootom_Yisheng_Adapter(null);
        mQBCBootom_Yisheng_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is taken from the adapter's current data, so after filtering it
                // comes from the filtered list; the popup closes whether or not a callback exists.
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
        // A failure while building the no-data view is swallowed, which leaves the adapter without
        // an empty view.
        View nodataview = new View(getContext());
        try {
            nodataview = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams viewlp = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            nodataview.setLayoutParams(viewlp);
            mQBCBootom_Yisheng_Adapter.setEmptyView(nodataview);
        } catch (Exception e) {

        }

        et_search.setHint("请输入医生姓名搜索");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != alllistBeans) {
                    List<QBC_staff_listGrantBean> showlist = new ArrayList<>();
                    showlist.clear();
                    // Every keystroke starts again from the whole of alllistBeans, so removing
                    // characters restores entries that were filtered out.
                    for (int i = 0; i < alllistBeans.size(); i++) {
                        // A doctor with a null real name matches only the empty query; matching
                        // is case-sensitive substring.
                        String realName = alllistBeans.get(i).getRealName();
                        if ((realName == null ? "" : realName).contains(s.toString())) {
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    mQBCBootom_Yisheng_Adapter.setNewData(showlist);
                }
            }
        });
        // Refresh and load-more gestures are disabled; new data comes only from getdata.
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
     * Holds the complete list from the last successful or failed getdata without the overload's
     * subscriber; the filter only reads it.
     */
    List<QBC_staff_listGrantBean> alllistBeans = new ArrayList<>();

    public interface OntextChange {
        void OntextChange(Editable charSequence);
    }

    public void getdata(String orgCode, String deptCode) {
        morgCode = orgCode;
        mdeptCode = deptCode;
        QBCZhuyuan_Presenter mQBCZhuyuan_Presenter = new QBCZhuyuan_Presenter(getContext());
        // The text already in the search box goes to the server as the first argument, so the
        // request uses what was typed at call time, while later typing only filters locally.
        // et_search must exist, so onCreatePopupView has to run first.
        mQBCZhuyuan_Presenter.stafflistGrant(et_search.getText().toString(), morgCode, mdeptCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorinfo) {
                // On error the list is replaced by an empty one, so the adapter shows its empty
                // view.
                alllistBeans.clear();
                alllistBeans = new ArrayList<>();
                mQBCBootom_Yisheng_Adapter.setNewData(alllistBeans);
            }

            @Override
            public void showNetResult(Object resultinfo) throws JSONException {
                String datajson = resultinfo.toString();
                if (!StringUtils.isBlank(datajson)) {
                    alllistBeans.clear();
                    alllistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBC_staff_listGrantBean>>() {
                    }.getType());

                    // Each parsed staff member with a blank HisStaffNo gets a fixed default
                    // number, so after this loop only the leading entry added below has an empty
                    // staff number.
                    for (int i = 0; i < alllistBeans.size(); i++) {
                        if (StringUtils.isBlank(alllistBeans.get(i).getHisStaffNo()))
                            alllistBeans.get(i).setHisStaffNo("zjjk000");
                    }
                } else {
                    alllistBeans.clear();
                    alllistBeans = new ArrayList<>();
                }
                // An entry named 全部 with an empty HisStaffNo always goes first, even after a blank
                // reply; for example, one parsed staff member gives two rows.
                QBC_staff_listGrantBean curQBC_staff_listGrantBean = new QBC_staff_listGrantBean();
                curQBC_staff_listGrantBean.setRealName("全部");
                curQBC_staff_listGrantBean.setHisStaffNo("");
                alllistBeans.add(0, curQBC_staff_listGrantBean);
                mQBCBootom_Yisheng_Adapter.setNewData(alllistBeans);
            }
        });
    }

    /**
     * Sends the same request with the current search text and records the codes, but the result
     * goes only to mSubscriberNetWork. alllistBeans and the adapter stay unchanged, and the caller
     * handles both errors and display.
     */
    public void getdata(String orgCode, String deptCode, SubscriberNetWork<Object> mSubscriberNetWork) {
        morgCode = orgCode;
        mdeptCode = deptCode;
        QBCZhuyuan_Presenter mQBCZhuyuan_Presenter = new QBCZhuyuan_Presenter(getContext());
        mQBCZhuyuan_Presenter.stafflistGrant(et_search.getText().toString(), morgCode, mdeptCode, mSubscriberNetWork);
    }
}
