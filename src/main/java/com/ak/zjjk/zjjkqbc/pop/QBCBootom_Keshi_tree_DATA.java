/*
 * A full-screen popup lets the user drill down through a department tree and pick one department,
 * reporting the pick through IQBCBootom_Click. A fetch method calls the presenter's listBizDept,
 * refills alllistBeans and shows it as the top level of the lower list. Tapping an item with
 * children opens them as the next level and pushes a breadcrumb into tList, shown in the
 * horizontal list; tapping a leaf reports it and dismisses. Tapping a breadcrumb restores the
 * level it saved and trims the trail, and typing in the search box filters the top level by name.
 * The fetch methods, clear and setContent use the presenter, views and adapters made in
 * onCreatePopupView, so it must have run first.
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
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBeanT;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCFuwufangan_Presenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: 科室数据
 */
public class QBCBootom_Keshi_tree_DATA extends BasePopupWindow {
    /**
     * Horizontal breadcrumb list that shows the trail of tapped departments.
     */
    public RecyclerView krshi_t_RecyclerView;
    /**
     * Breadcrumb adapter, fed from tList.
     */
    QBCBootom_keshi_T_Adapter qbcBootom_keshi_t_adapter;
    /**
     * Vertical list showing the departments of the current level or the search result.
     */
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCBootom_keshidata_Adapter mQBCBootom_keshiall_Adapter;//点击 科室 的类型 查看全部
    public TextView content;//标题
    public ImageView close;//关闭
    TextView ks_xz;//选择 科室 文字
    TextView ksshi_name;//科室或者院区 文字
    public QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    /**
     * Breadcrumb trail; each entry keeps the tapped name plus the whole list it was tapped from,
     * so tapping the entry can bring that level back.
     */
    List<QBCDicttreelistBeanT> tList = new ArrayList<>();
    IQBCBootom_Click iqbcBootom_Click;
    /**
     * Set on every item tap, leaf or not; the close button reports it if set.
     */
    QBCDicttreelistBean QBCBean;//点击的科室
    EditText et_search;
    /**
     * Holds only the top level as returned by the last fetch, plus the optional synthetic first
     * entry; search filters just this level.
     */
    List<QBCDicttreelistBean> alllistBeans = new ArrayList<>();//全部数据
    /**
     * Filled only by digui_list, which appends; nothing here clears it, so each call adds to what
     * is already there.
     */
    List<QBCDicttreelistBean> diguialllistBeans = new ArrayList<>();//递归得到的全部科室

    /**
     * afterTextChanged forwards each edit to this listener when it is set.
     */
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;//搜索监听

    /**
     * Receives the chosen department, and also the default pick sent by the getdata methods.
     */
    public interface IQBCBootom_Click {
        void setData(QBCDicttreelistBean curQBC_dept_groupBean);
    }

    /**
     * The stored listener may be null; the item-tap handler then does nothing, but the close
     * button still dereferences it when QBCBean is set.
     */
    public QBCBootom_Keshi_tree_DATA(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {
        // Show animation: a decelerating scale from zero to full size, combined with the library's
        // default fade.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, 1, 1, 1, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator is supplied, so showing relies on the Animation built above.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is returned as the area whose tap dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_keshidata);
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(getContext());
        // Scales the inflated view's sizes through the autolayout library before the child views
        // are looked up.
        AutoUtils.auto(view);
        close = view.findViewById(R.id.close);
        ks_xz = view.findViewById(R.id.keshi_xz);
        ksshi_name = view.findViewById(R.id.ksshi_name);
        QBCUserInfoBean mQBCUserInfoBean = QBCUserInfoBean.getQBCUserInfoBean(getContext());
        // Label reads as the organisation name followed by a colon, taken from the stored user
        // info.
        ksshi_name.setText(mQBCUserInfoBean.getOrgName() + ":");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing while shown reports the last tapped item if there is one, so a non-leaf
                // tapped before closing becomes the pick; otherwise the popup just dismisses.
                if (isShowing()) {
                    if (QBCBean != null) {
                        iqbcBootom_Click.setData(QBCBean);
                        dismiss();
                    } else {
                        dismiss();
                    }

                }
            }
        });
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        // Both adapters start empty; data arrives from a fetch method or from the tap handlers.
        mQBCBootom_keshiall_Adapter = new QBCBootom_keshidata_Adapter(null);
        qbcBootom_keshi_t_adapter = new QBCBootom_keshi_T_Adapter(null);
        qbcBootom_keshi_t_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A breadcrumb tap shows the list its entry was tapped from. Example: trail [A, B,
                // C] tapped from levels L0, L1, L2; tapping B (position 1) shows L1 and trims the
                // trail to [A], while tapping A (position 0) shows L0 and empties the trail.
                QBCDicttreelistBeanT mt = (QBCDicttreelistBeanT) adapter.getData().get(position);
                mQBCBootom_keshiall_Adapter.setNewData(mt.getQbcDicttreelistBean());
                if (position == 0) {
                    //清空
                    tList.clear();
                    qbcBootom_keshi_t_adapter.setNewData(tList);
                } else {
                    //删除后面的
                    while (qbcBootom_keshi_t_adapter.getData().size() > position) {
                        qbcBootom_keshi_t_adapter.getData().remove(position);
                    }
                    qbcBootom_keshi_t_adapter.notifyDataSetChanged();
                }

            }
        });
        mQBCBootom_keshiall_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (iqbcBootom_Click != null) {
                    // Item tap: a breadcrumb holding the tapped name and the current level's list
                    // is pushed, and the item is remembered as QBCBean, before it is known whether
                    // the item is a leaf.
                    QBCDicttreelistBean qbc_dept_groupBean = (QBCDicttreelistBean) adapter.getData().get(position);
                    QBCDicttreelistBeanT mt = new QBCDicttreelistBeanT();
                    mt.setName(qbc_dept_groupBean.getDeptName());
                    mt.setQbcDicttreelistBean(adapter.getData());
                    QBCBean = ((QBCDicttreelistBean) adapter.getData().get(position));
                    tList.add(mt);
                    qbcBootom_keshi_t_adapter.setNewData(tList);
                    // The bean is serialised to JSON and its children field is re-parsed as a
                    // department list to decide whether to descend or to finish.
                    String json = GsonUtils.getGson().toJson(qbc_dept_groupBean);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);
                        if (mJSONObject.has("children")) {
                            String children = mJSONObject.getString("children");
                            Type listType = new TypeToken<List<QBCDicttreelistBean>>() {
                            }.getType();
                            List<QBCDicttreelistBean> listBeans = GsonUtils.getGson().fromJson(children, listType);
                            // A non-empty child list replaces the current level and the popup
                            // stays open; a parsed-empty or null list counts as a leaf, which is
                            // reported before the popup dismisses.
                            if (listBeans != null && listBeans.size() > 0) {
                                mQBCBootom_keshiall_Adapter.setNewData(listBeans);
                            } else {
                                iqbcBootom_Click.setData(((QBCDicttreelistBean) adapter.getData().get(position)));
                                QBCDicttreelistBean curQBC_dept_groupBean = ((QBCDicttreelistBean) adapter.getData().get(position));
                                dismiss();
                            }
                        } else {
                            // With no children field at all the item is also a leaf: report it and
                            // dismiss.
                            iqbcBootom_Click.setData(((QBCDicttreelistBean) adapter.getData().get(position)));
                            QBCDicttreelistBean curQBC_dept_groupBean = ((QBCDicttreelistBean) adapter.getData().get(position));
                            dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        krshi_t_RecyclerView = view.findViewById(R.id.krshi_t_RecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal layout so the breadcrumb entries run side by side.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        krshi_t_RecyclerView.setLayoutManager(layoutManager);
        krshi_t_RecyclerView.setAdapter(qbcBootom_keshi_t_adapter);
        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_keshiall_Adapter);
        et_search = view.findViewById(R.id.et_search);
        content = view.findViewById(R.id.content);
        content.setText("科室");
        //加nodata
        View noDataView = new View(getContext());
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);
        } catch (Exception e) {
        }
        // Shown whenever the current level is empty, for example when a search matches nothing.
        mQBCBootom_keshiall_Adapter.setEmptyView(noDataView);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key or Enter only hides the keyboard and is consumed; filtering
                // already happens on each edit in afterTextChanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 先隐藏键盘
                    et_search.clearFocus();
                    // getCurrentFocus can return null after clearFocus, and the resulting
                    // exception is swallowed so the key press is still consumed.
                    try {
                        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getContext().getCurrentFocus()
                                                .getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {

                    }
                    return true;
                }
                return false;
            }
        });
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
                if (alllistBeans != null) {
                    List<QBCDicttreelistBean> showlist = new ArrayList<>();
                    showlist.clear();
                    // Case-sensitive substring match over the top level only; nested departments
                    // are not searched. Empty text matches every entry, since any name contains
                    // "". Example: "内" keeps "内科" and "心内科" but drops "外科".
                    for (int i = 0; i < alllistBeans.size(); i++) {
                        if (alllistBeans.get(i).getDeptName().contains(s.toString())) {
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    // The trail is emptied because the filtered list is not a tree level a
                    // breadcrumb could return to.
                    tList.clear();
                    qbcBootom_keshi_t_adapter.setNewData(tList);
                    mQBCBootom_keshiall_Adapter.setNewData(showlist);
                }

            }
        });

        //不可下拉刷新
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        return view;
    }

    /**
     * Callback shape for text edits; the mlistener field itself uses the same-named interface from
     * QBCChufang_ZhuzhenduanPop.
     */
    public interface OntextChange {
        void OntextChange(Editable s);
    }

    public TextView getContent() {
        return content;
    }

    /**
     * Needs the title view from onCreatePopupView, otherwise content is null.
     */
    public void setContent(String content) {
        this.content.setText(content);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * 联网获取
     */
    public void onlygetdata(final boolean hasall, String DIST_ID) {
        // Fetches the top level and shows it without reporting any default pick; errors are
        // ignored.
        mQBCFuwufangan_Presenter.listBizDept(DIST_ID, "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorMessageModel) {

            }

            @Override
            public void showNetResult(Object baseResultEntityListEntity) throws JSONException {
                // The refresh layout has refresh and load-more disabled, so these calls only end
                // any indicator left running.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // The result's toString is parsed as a JSON array of departments.
                String datajson = baseResultEntityListEntity.toString();
                Type listType = new TypeToken<List<QBCDicttreelistBean>>() {
                }.getType();
                List<QBCDicttreelistBean> listBeans = GsonUtils.getGson().fromJson(datajson, listType);
                // alllistBeans is refilled in place rather than replaced, keeping the same list
                // object that search and clear read. Example: server returns [X, Y] with hasall
                // true, giving [科室 (empty code), X, Y].
                alllistBeans.clear();
                for (int i = 0; i < listBeans.size(); i++) {
                    alllistBeans.add(listBeans.get(i));
                }
                if (hasall) {
                    QBCDicttreelistBean mQBC_dept_groupBean = new QBCDicttreelistBean();
                    mQBC_dept_groupBean.setDeptName("科室");
                    mQBC_dept_groupBean.setDeptCode("");
                    alllistBeans.add(0, mQBC_dept_groupBean);
                }
                mQBCBootom_keshiall_Adapter.setNewData(alllistBeans);
            }
        });
    }

    /**
     * 联网获取
     */
    public void getdata(final boolean hasall, String DIST_ID) {
        // Like onlygetdata, but also reports a default pick to the stored listener: the first
        // entry after any prepend, or a synthetic "科室" entry with empty codes when the list is
        // empty or the request fails.
        mQBCFuwufangan_Presenter.listBizDept(DIST_ID, "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorMessageModel) {
                if (iqbcBootom_Click != null) {
                    QBCDicttreelistBean curQBC_dept_groupBean = new QBCDicttreelistBean();
                    curQBC_dept_groupBean.setDeptName("科室");
                    curQBC_dept_groupBean.setThirdDeptCode("");
                    curQBC_dept_groupBean.setDeptCode("");
                    iqbcBootom_Click.setData(curQBC_dept_groupBean);
                }

            }

            @Override
            public void showNetResult(Object baseResultEntityListEntity) throws JSONException {


                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = baseResultEntityListEntity.toString();
                Type listType = new TypeToken<List<QBCDicttreelistBean>>() {
                }.getType();
                List<QBCDicttreelistBean> listBeans = GsonUtils.getGson().fromJson(datajson, listType);
                alllistBeans.clear();
                for (int i = 0; i < listBeans.size(); i++) {
                    alllistBeans.add(listBeans.get(i));
                }
                if (hasall) {
                    QBCDicttreelistBean mQBC_dept_groupBean = new QBCDicttreelistBean();
                    mQBC_dept_groupBean.setDeptName("科室");
                    mQBC_dept_groupBean.setDeptCode("");
                    alllistBeans.add(0, mQBC_dept_groupBean);
                }
                mQBCBootom_keshiall_Adapter.setNewData(alllistBeans);
                // With hasall true the first entry is always the synthetic one, so the default
                // pick is the empty-code entry.
                if ((alllistBeans != null) && (alllistBeans.size() > 0)) {
                    if (iqbcBootom_Click != null) {
                        iqbcBootom_Click.setData(alllistBeans.get(0));
                    }
                } else {
                    if (iqbcBootom_Click != null) {
                        QBCDicttreelistBean curQBC_dept_groupBean = new QBCDicttreelistBean();
                        curQBC_dept_groupBean.setDeptName("科室");
                        curQBC_dept_groupBean.setThirdDeptCode("");
                        curQBC_dept_groupBean.setDeptCode("");
                        iqbcBootom_Click.setData(curQBC_dept_groupBean);
                    }
                }
            }
        });
    }

    /**
     * 联网获取
     */
    public void getdata(final boolean hasall, String DIST_ID, final IQBCBootom_Click mCall_Click) {
        // Same flow as getdata above, but reports to the given callback, which is used without a
        // null check; the prepended entry is named "全部" while the fallback entry is still "科室".
        mQBCFuwufangan_Presenter.listBizDept(DIST_ID, "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorMessageModel) {
                QBCDicttreelistBean curQBC_dept_groupBean = new QBCDicttreelistBean();
                curQBC_dept_groupBean.setDeptName("科室");
                curQBC_dept_groupBean.setThirdDeptCode("");
                curQBC_dept_groupBean.setDeptCode("");
                mCall_Click.setData(curQBC_dept_groupBean);

            }

            @Override
            public void showNetResult(Object baseResultEntityListEntity) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = baseResultEntityListEntity.toString();
                Type listType = new TypeToken<List<QBCDicttreelistBean>>() {
                }.getType();
                List<QBCDicttreelistBean> listBeans = GsonUtils.getGson().fromJson(datajson, listType);
                alllistBeans.clear();
                for (int i = 0; i < listBeans.size(); i++) {
                    alllistBeans.add(listBeans.get(i));
                }
                if (hasall) {
                    QBCDicttreelistBean mQBC_dept_groupBean = new QBCDicttreelistBean();
                    mQBC_dept_groupBean.setDeptName("全部");
                    mQBC_dept_groupBean.setDeptCode("");
                    alllistBeans.add(0, mQBC_dept_groupBean);
                }
                mQBCBootom_keshiall_Adapter.setNewData(alllistBeans);
                if ((alllistBeans != null) && (alllistBeans.size() > 0)) {
                    mCall_Click.setData(alllistBeans.get(0));
                } else {
                    QBCDicttreelistBean curQBC_dept_groupBean = new QBCDicttreelistBean();
                    curQBC_dept_groupBean.setDeptName("科室");
                    curQBC_dept_groupBean.setThirdDeptCode("");
                    curQBC_dept_groupBean.setDeptCode("");
                    mCall_Click.setData(curQBC_dept_groupBean);
                }
            }
        });
    }

    /**
     * 清空选中
     */
    public void clear() {
        // Clears the search box, guarded in case the views do not exist yet, then shows the full
        // top level with an empty trail; QBCBean is left as it was, so close still reports the
        // earlier pick.
        try {
            et_search.setText("");
        } catch (Exception e) {
        }
        if (alllistBeans != null) {
            mQBCBootom_keshiall_Adapter.setNewData(alllistBeans);
            tList.clear();
            qbcBootom_keshi_t_adapter.setNewData(tList);
        }

    }

    /**
     * 递归获取全部科室
     */
    public void digui_list(List<QBCDicttreelistBean> curlist) {
        // Depth-first, pre-order walk: each node is appended before its children. Example: [A
        // (children A1, A2), B] appends A, A1, A2, B. A blank children string is skipped, and a
        // JSON error is logged before the walk moves on to the next sibling.
        if (curlist != null && curlist.size() > 0) {
            for (int i = 0; i < curlist.size(); i++) {
                QBCDicttreelistBean tree_Bean = curlist.get(i);
                diguialllistBeans.add(curlist.get(i));
                String json = GsonUtils.getGson().toJson(tree_Bean);
                JSONObject mJSONObject;
                try {
                    mJSONObject = new JSONObject(json);
                    if (mJSONObject.has("children")) {
                        String children = mJSONObject.getString("children");
                        if (StringUtils.isBlank(children)) {

                        } else {
                            Type listType = new TypeToken<List<QBCDicttreelistBean>>() {
                            }.getType();
                            List<QBCDicttreelistBean> listBeans = GsonUtils.getGson().fromJson(children, listType);
                            digui_list(listBeans);
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }

            }
        }
    }

}
