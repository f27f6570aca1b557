/*
 * Shows a full-screen bottom popup listing department groups (QBC_dept_groupBean) that the caller
 * supplies through getdata, filtered locally by department name as the user types.
 * onCreatePopupView wires the close button, the QBCBootom_Keshi_Adapter, a no-data empty view and
 * the search watcher, so getdata must come after it. Picking a row serialises that bean to JSON
 * with Gson, passes the string to IQBCBootom_Click and dismisses the popup.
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
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_List_Pop_weiyingyongKeshi extends BasePopupWindow {
    public ImageView close;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView mRecyclerView;
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    QBCBootom_Keshi_Adapter mQBCBootom_Keshi_Adapter;
    List<QBC_dept_groupBean> alllistBeans =new ArrayList<>();
    EditText et_search;
    public interface OntextChange {
        public void OntextChange(Editable s);
    }
    IQBCBootom_Click iqbcBootom_Click;

    public interface IQBCBootom_Click {
        public void setData(String QBC_dept_groupBeanjson);
    }
    public interface Call_Click {
        public void setData(QBC_dept_groupBean mQBC_dept_groupBean);
    }
    public TextView content;
    /**
     * The callback may be null; a pick then just closes the popup.
     */
    public QBCBootom_List_Pop_weiyingyongKeshi(Activity context, IQBCBootom_Click iqbcBootom_Click ) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;

    }
    /**
     * Same effect as the other bottom popups: a scale from 0 to 1 pivoted at the top-right corner,
     * combined with a fade-in under one decelerate interpolator.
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
     * The root popup view is given to the base class as the click-to-dismiss view.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_baselistpop);
        AutoUtils.auto(view);


        close = (ImageView) view.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isShowing())
                {
                    dismiss();
                }
            }
        });

        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);

        mQBCBootom_Keshi_Adapter = new QBCBootom_Keshi_Adapter(null);

        mQBCBootom_Keshi_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The receiver gets JSON text, not the bean, and must parse it back into a
                // QBC_dept_groupBean; the bean is taken from the adapter's current, possibly
                // filtered, data at that position.
                if(iqbcBootom_Click!=null)
                {
                    iqbcBootom_Click.setData(GsonUtils.getGson().toJson(adapter.getData().get(position)));
                }
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_Keshi_Adapter);
        et_search = (EditText) view.findViewById(R.id.et_search);
        content = (TextView) view.findViewById(R.id.content);

        View view1 = new View(getContext());
        // If inflating or laying out the no-data view throws, the exception is swallowed and the
        // adapter is left with no empty view.
        try {
            view1 = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams layoutParams = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(AutoRelativeLayout.CENTER_IN_PARENT);
            view1.setLayoutParams(layoutParams);
            mQBCBootom_Keshi_Adapter.setEmptyView(view1);
        }catch (Exception e){

        }
        et_search.setHint("请输入科室名称搜索");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Builds a fresh result list on each edit so alllistBeans stays the complete
                // source. Matching is a case-sensitive substring test on getDeptName, which must
                // be non-null, and an empty query keeps every department.
                List<QBC_dept_groupBean> curlistBeans=new ArrayList<>();
                    for (int i = 0; i < alllistBeans.size(); i++) {
                        if(alllistBeans.get(i).getDeptName().contains(s.toString()))
                        {
                            curlistBeans.add(alllistBeans.get(i));
                        }
                    }
                    mQBCBootom_Keshi_Adapter.setNewData(curlistBeans);
            }
        });
        // Both pull gestures are off because all data arrives through getdata.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        return view;
    }

    public TextView getContent() {
        return content;
    }

    /**
     * Requires content from onCreatePopupView; otherwise it throws NullPointerException.
     */
    public void setContent(String mcontent) {
        this.content.setText(mcontent);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    Call_Click mCall_Click;
    /**
     * Copies mdata into alllistBeans in place instead of keeping the caller's list, then shows it
     * unfiltered. mdata must be non-null, and passing alllistBeans itself would clear it before
     * the copy and leave the popup empty.
     */
    public void getdata(List<QBC_dept_groupBean> mdata){
   alllistBeans.clear();
   alllistBeans.addAll(mdata);
        mQBCBootom_Keshi_Adapter.setNewData(alllistBeans);
    }
}
