/*
 * Shows a full-screen popup that lists staff of one type and passes the tapped entry back to a
 * callback supplied by the caller. The owner picks the type with setStaffType and then calls
 * getdata. getdata asks QBCFuwufangan_Presenter for the list, keeps the full result in
 * alllistBeans and shows it. Typing in the search box filters that stored list locally and sends
 * no new request. Tapping an item child hands its bean to IQBCBootom_Click and closes the popup.
 * Pull-to-refresh and load-more are both turned off, so the list comes from a single request.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_Yisheng_ALL extends BasePopupWindow {
    public ImageView close;
    public TextView content;
    EditText et_search;
    IQBCBootom_Click iqbcBootom_Click;
    QBCBootom_ysjgs_Adapter mQBCBootom_ysjgs_Adapter;
    public QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    public RecyclerView mRecyclerView;
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Staff type sent with each request. It stays at this default until setStaffType changes it.
     */
    private String staffType="ADMIN_DOCTOR";
    /**
     * This field is static, so one value is shared by every instance of this popup. In this class
     * it is only ever reset to 1 and never used to build a request.
     */
    public static int pageIndex = 1;
    public static int pageSize = 20;
    /**
     * Unfiltered copy of the last server result. The search filter reads from this list, so typing
     * shows nothing until getdata has filled it.
     */
    List<QBCStafflistByStaffTypeBean> alllistBeans=new ArrayList<>();

    public QBCBootom_Yisheng_ALL(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales the popup from 0 to full size on both axes around the pivot given by 1 and 0
        // relative to itself, while the default alpha animation fades it in. Because the set
        // shares its interpolator, both effects slow down together.
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        // getdata and the search filter depend on the presenter, adapter and refresh layout that
        // are assigned in this method, so it must run before either is used.
        View view = createPopupById(R.layout.qbc_pop_bottom_yishengorjianguanshi);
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
        //点击事件
        mQBCBootom_ysjgs_Adapter = new QBCBootom_ysjgs_Adapter(null);
        mQBCBootom_ysjgs_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check lets the popup work without a callback. The popup closes either
                // way. The item is cast to QBCStafflistByStaffTypeBean, so the adapter must hold
                // only that type.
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
        // Starts as a blank view so that setEmptyView still gets a non-null view if inflating the
        // no-data layout throws.
        View defaultView = new View(getContext());
        //缺省页面
        try {

            defaultView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams mParams = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            defaultView.setLayoutParams(mParams);

        } catch (Exception e) {
        }
        mQBCBootom_ysjgs_Adapter.setEmptyView(defaultView);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed: it drops focus, hides the
                // keyboard and returns true. Other actions return false and are left to the
                // system. Filtering happens in the text watcher, not here.
                boolean isSubmited = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    et_search.clearFocus();
                    try {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    isSubmited = true;
                }
                return isSubmited;
            }
        });


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            @Override
            public void onTextChanged(
                    CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The external listener hears about the change before the list is filtered.
                if (mlistener != null) {

                    mlistener.OntextChange(s);
                }
                pageIndex=1;
                    if (alllistBeans!= null){
                        // A new list is built on each change, which leaves alllistBeans untouched.
                        // For example, with names "ab" and "bc", the query "b" keeps both and "a"
                        // keeps only the first.
                        List<QBCStafflistByStaffTypeBean> showlist=new ArrayList<>();
                        showlist.clear();
                        for (int i = 0; i < alllistBeans.size(); i++) {
                            // The match is case-sensitive and substring-based. A null real name
                            // matches only the empty query.
                            String realName = alllistBeans.get(i).getRealName();
                            if ((realName == null ? "" : realName).contains(s.toString())){
                                showlist.add(alllistBeans.get(i));
                            }
                        }
                        mQBCBootom_ysjgs_Adapter.setNewData(showlist);
                    }


            }
        });
        // Both gestures are disabled, so only getdata fills the list.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);

        pageIndex = 1;
        return view;
    }

    public TextView getContent() {
        return content;
    }

    /**
     * content is assigned in onCreatePopupView, so this works only after the view has been built.
     */
    public void setContent(String mcontent) {
        content.setText(mcontent);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    public String getStaffType() {
        return staffType;
    }

    /**
     * Takes effect only on the next getdata call.
     */
    public void setStaffType(String curstaffType) {
        staffType = curstaffType;

    }

    public void getdata() {
        mQBCFuwufangan_Presenter.stafflistByStaffType(staffType, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {

            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = data.toString();
                List<QBCStafflistByStaffTypeBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCStafflistByStaffTypeBean>>() {
                }.getType());
                     alllistBeans.clear();
                for (int i = 0; i < listBeans.size(); i++) {
                    alllistBeans.add(listBeans.get(i));
                }
                mQBCBootom_ysjgs_Adapter.setNewData(alllistBeans);
            }
        });


    }

    /**
     * Implemented by the caller to receive the chosen staff bean.
     */
    public interface IQBCBootom_Click {
        void setData(QBCStafflistByStaffTypeBean bean);
    }

    public interface OntextChange {
        void OntextChange(Editable s);
    }
}
