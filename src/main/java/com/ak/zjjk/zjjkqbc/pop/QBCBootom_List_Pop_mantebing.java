/*
 * Shows a full-screen bottom list popup of QBCCancel_listBean items that the caller fills through
 * setAlllistBeans, with an in-memory text filter and a pick callback. onCreatePopupView builds the
 * views and the adapter, so setAlllistBeans and setContent depend on it having run first. The text
 * watcher filters alllistBeans into a new list without changing the full list. Tapping a row hands
 * that row's bean to IQBCBootom_Click and then dismisses the popup.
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

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_List_Pop_mantebing extends BasePopupWindow {
    public ImageView close;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView mRecyclerView;
    public AutoLinearLayout search_ly;
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    QBCBootom_mantebing_Pop_Adapter mQBCBootom_mantebing_Pop_Adapter;
    List<QBCCancel_listBean> alllistBeans=new ArrayList<>();
    EditText et_search;
    public interface OntextChange {
        public void OntextChange(Editable s);
    }
    IQBCBootom_Click iqbcBootom_Click;

    public interface IQBCBootom_Click {
        public void setData(QBCCancel_listBean mQBCLevel_listBean);
    }
    public TextView content;
    /**
     * Stores the pick callback after super; the item listener reads this field at click time, so a
     * null callback only skips the notification and the popup still closes.
     */
    public QBCBootom_List_Pop_mantebing(Activity context, IQBCBootom_Click iqbcBootom_Click ) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;

    }
    /**
     * Grows the popup from 0 to full size on both axes around a pivot at its top-right corner (x
     * at 100%, y at 0% of its own size) while it fades in; the true flag makes the set's
     * decelerate interpolator apply to both animations.
     */
    @Override
    protected Animation initShowAnimation() {

        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    /**
     * Returning null leaves the show effect to the Animation built above.
     */
    @Override
    public Animator initShowAnimator() {
        return null;
    }

    /**
     * Hands the whole popup view to the base class as its click-to-dismiss view.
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
                dismiss();
            }
        });

        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);

        mQBCBootom_mantebing_Pop_Adapter = new QBCBootom_mantebing_Pop_Adapter(null);

        mQBCBootom_mantebing_Pop_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's current data, so after filtering the
                // position refers to the filtered list, not to alllistBeans.
                if(iqbcBootom_Click!=null)
                iqbcBootom_Click.setData((QBCCancel_listBean) adapter.getData().get(position));
                dismiss();
            }
        });
        search_ly = (AutoLinearLayout) view.findViewById(R.id.search_ly);
        search_ly.setVisibility(View.GONE);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_mantebing_Pop_Adapter);
        et_search = (EditText) view.findViewById(R.id.et_search);
        content = (TextView) view.findViewById(R.id.content);

        View view1 = new View(getContext());
        try {
             view1 = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams layoutParams = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(AutoRelativeLayout.CENTER_IN_PARENT);
            view1.setLayoutParams(layoutParams);
        }catch (Exception e){

        }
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
                // The filter is a case-sensitive substring match on getDictValue, which must be
                // non-null for every bean. An empty query matches everything because contains("")
                // is true, so clearing the box restores the full list. Example: the query "ab"
                // keeps "xabc" and drops "AB".
                if(alllistBeans!=null)
                {
                    List<QBCCancel_listBean> showlist=new ArrayList<>();
                    showlist.clear();
                    for (int i = 0; i < alllistBeans.size(); i++) {
                        if(alllistBeans.get(i).getDictValue().contains(s.toString()))
                        {
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    mQBCBootom_mantebing_Pop_Adapter.setNewData(showlist);

                }
            }
        });
        // The list is local and complete, so pull-to-refresh and load-more are both switched off.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        return view;
    }

    public TextView getContent() {
        return content;
    }

    /**
     * Needs content bound by onCreatePopupView; calling this before then throws
     * NullPointerException.
     */
    public void setContent(String mcontent) {
        this.content.setText(mcontent);
    }

    @Override
    public View initAnimaView() {
        return null;
    }






    public List<QBCCancel_listBean> getAlllistBeans() {
        return alllistBeans;
    }

    /**
     * Replaces the full list used by the filter and shows it unfiltered; any text already in the
     * search box is not reapplied.
     */
    public void setAlllistBeans(List<QBCCancel_listBean> alllistBeans) {
        this.alllistBeans = alllistBeans;
        mQBCBootom_mantebing_Pop_Adapter.setNewData(alllistBeans);
    }
}
