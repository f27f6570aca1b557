/*
 * A full-screen bottom popup that lists QBCCancel_listBean entries in a RecyclerView and filters
 * them locally as the user types. Callers pass the full list to setAlllistBeans, which stores it
 * and shows all of it. Each edit of et_search builds a new filtered copy from the stored list and
 * gives it to the adapter, so the stored list itself is never narrowed. Tapping a row passes that
 * bean to the IQBCBootom_Click given at construction and closes the popup. The views and the
 * adapter are created in onCreatePopupView, so setAlllistBeans and setContent depend on it having
 * run first.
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

public class QBCBootom_List_Pop_Base extends BasePopupWindow {
    /**
     * Master list that the search filter reads from. setAlllistBeans replaces it as a whole; it
     * starts empty, so typing before any data is set shows an empty list.
     */
    List<QBCCancel_listBean> alllistBeans = new ArrayList<>();
    public interface IQBCBootom_Click{
        void setData(QBCCancel_listBean data);
    }
    public interface OntextChange{
        void OntextChange(Editable s);
    }
    /**
     * Optional text-change listener, called before the local filtering on every edit. Its type is
     * the OntextChange declared in QBCChufang_ZhuzhenduanPop, not this class's own interface.
     */
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    public ImageView close;
    public TextView content;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCBootom_Kaiyao_Pop_Adapter mQBCBootom_Kaiyao_Pop_Adapter;
    IQBCBootom_Click iqbcBootom_Click;
    EditText et_search;
    public AutoLinearLayout search_ly;
    public QBCBootom_List_Pop_Base(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from zero to full size on both axes around the view's top-right corner (pivot x 1
        // and y 0, relative to itself), together with the default fade-in, all with a decelerating
        // curve.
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
        View view = createPopupById(R.layout.qbc_pop_bottom_baselistpop);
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
        // The adapter starts with no data; rows come only from setAlllistBeans or from the search
        // filter below.
        mQBCBootom_Kaiyao_Pop_Adapter = new QBCBootom_Kaiyao_Pop_Adapter(null);
        mQBCBootom_Kaiyao_Pop_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if(iqbcBootom_Click!=null){
                    // position indexes the adapter's current data, which may be a filtered copy
                    // rather than alllistBeans, so the bean passed on is the one shown at that
                    // row.
                    iqbcBootom_Click.setData((QBCCancel_listBean) adapter.getData().get(position));
                }
                // Closes the popup after any row tap, even when no callback was supplied.
                dismiss();
            }
        });

        search_ly=(AutoLinearLayout)view.findViewById(R.id.search_ly);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_Kaiyao_Pop_Adapter);

        et_search = (EditText)view.findViewById(R.id.et_search);
        content = (TextView)view.findViewById(R.id.content);

        View noDataView = new View(getContext());
        try{
            noDataView = View.inflate(getContext(),R.layout.qbc_common_nodata,null);
            //此处将noData布局设置为宽度铺满并居中显示
            AutoRelativeLayout.LayoutParams e = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            e.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(e);
        } catch(Exception e) {
        }


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                if(mlistener!=null){
                    mlistener.OntextChange(s);
                }
                // Filtering is a case-sensitive substring test on getDictValue. With values cold,
                // cough and fever, typing co keeps cold and cough; clearing the box restores all
                // three, because every string contains the empty string.
                if(alllistBeans!=null){
                    List<QBCCancel_listBean> showlist = new ArrayList<>();
                    showlist.clear();
                    for(int i = 0;i<alllistBeans.size();i++){
                        if(alllistBeans.get(i).getDictValue().contains(s.toString())){
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    mQBCBootom_Kaiyao_Pop_Adapter.setNewData(showlist);
                }

            }
        });

        // The refresh layout only holds the list here; both pull-to-refresh and load-more are
        // switched off.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        return view;
    }
    public TextView getContent() {
        return content;
    }

    public void setContent(String mcontent) {
        // content is assigned in onCreatePopupView, so this must run after the popup view exists.
        content.setText(mcontent);
    }

    @Override
    public View initAnimaView() {
        return null;
    }



    public List<QBCCancel_listBean> getAlllistBeans() {
        return alllistBeans;
    }

    public void setAlllistBeans(List<QBCCancel_listBean> alllistBeans) {
        // Keeps the caller's list reference and shows every entry, whatever text is already in the
        // search box; the filter is applied again only on the next edit.
        this.alllistBeans = alllistBeans;
        mQBCBootom_Kaiyao_Pop_Adapter.setNewData(this.alllistBeans);
    }


}
