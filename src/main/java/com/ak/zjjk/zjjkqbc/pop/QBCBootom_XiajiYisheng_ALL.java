/*
 * Shows a full-screen popup with two lists: lower-level organisations on top and the staff of the
 * selected organisation below, with a search box that filters staff by real name. getdata loads
 * the organisations, marks the first one checked and calls getysadata for it; tapping another
 * organisation moves the check and calls getysadata again. getysadata keeps the full staff list in
 * alllistBeans and shows only the entries matching the current search text, and typing re-filters
 * that same list. Tapping a staff item's child view passes that bean to the IQBCBootom_Click
 * callback and closes the popup.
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
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCFuwufangan_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCStafflistByStaffTypeBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXiaJiJiGuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

/**
 * 下级机构医生 弹框
 */
public class QBCBootom_XiajiYisheng_ALL extends BasePopupWindow {
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView recycleview_jigou;
    public QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    public ImageView close;
    public TextView content;
    /**
     * Starts as ADMIN_DOCTOR and is reachable through getStaffType and setStaffType below.
     */
    private String staffType = "ADMIN_DOCTOR";

    /**
     * Receives the chosen staff bean; it may be null, and the child-click handler checks it before
     * use.
     */
    IQBCBootom_Click iqbcBootom_Click;

    public QBCBootom_XiajiYisheng_ALL(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Scales both axes from 0 to full size; pivot values 1f and 0 relative to the view put the
        // origin at its top-right corner, so the panel grows out of that corner while the default
        // alpha fades it in.
        Animation mscaleAnimation = getScaleAnimation(0, 1f, 0, 1f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        Animation mAnimation = getDefaultAlphaAnimation();
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(mscaleAnimation);
        set.addAnimation(mAnimation);
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        // No Animator is supplied; showing uses the AnimationSet built in initShowAnimation.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup root is returned as the view whose taps dismiss the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_xiaji_yishengorjianguanshi);
        // The presenter is created here, so getdata and getysadata only work after the popup view
        // has been built.
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(getContext());

        AutoUtils.auto(view);

        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against calling dismiss on a popup that is not showing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        recycleview_jigou = (RecyclerView) view.findViewById(R.id.recycleview_jigou);
        // Starts with no data; getdata fills it once the organisation request returns.
        mQBCBootom_xiayijijigou_Adapter = new QBCBootom_xiayijijigou_Adapter(null);
        recycleview_jigou.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleview_jigou.setAdapter(mQBCBootom_xiayijijigou_Adapter);
        mQBCBootom_xiayijijigou_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int curp) {
                List<QBCXiaJiJiGuBean> data = mQBCBootom_xiayijijigou_Adapter.getData();
                // Tapping the organisation that is already checked does nothing, so no repeat
                // request is sent. With three items and a tap on index 2, the flags become false,
                // false, true.
                if (!data.get(curp).ischeck) {
                    for (int i = 0; i < data.size(); i++) {
                        if (curp == i) {
                            data.get(i).ischeck = true;
                        } else {
                            data.get(i).ischeck = false;
                        }
                    }
                    String orgcode = data.get(curp).getOrgCode();
                    getysadata(orgcode);
                    // Redraws the list so the old check mark clears and the new one appears.
                    mQBCBootom_xiayijijigou_Adapter.notifyDataSetChanged();
                }
            }
        });

        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);

        mQBCBootom_xiayijiyisheng_Adapter = new QBCBootom_xiayijiyisheng_Adapter(null);
        mQBCBootom_xiayijiyisheng_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (iqbcBootom_Click != null) {
                    // The tapped row's bean is passed on as the chosen staff member.
                    iqbcBootom_Click.setData((QBCStafflistByStaffTypeBean) adapter.getData().get(position));
                }
                // Dismisses even when no callback was given.
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_xiayijiyisheng_Adapter);
        et_search = view.findViewById(R.id.et_search);
        content = view.findViewById(R.id.content);
        // 搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only drops focus and hides the keyboard; filtering already
                // happens in the text watcher below. Returning true consumes the search action,
                // and any other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    et_search.clearFocus();//搜索
                    // 关闭虚拟键盘
                    try {
                        // A failure to get the input service or hide the keyboard is ignored, and
                        // the action is still reported as handled.
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                    } catch (Exception ignored) {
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
                // The external listener is notified before the local filtering runs.
                if (mlistener != null)
                    mlistener.OntextChange(s);
                // Filters the full list of the selected organisation, never the list already on
                // screen, so deleting characters brings entries back. An empty box keeps everyone,
                // since every string contains the empty string.
                if (alllistBeans != null) {
                    List<QBCStafflistByStaffTypeBean> showlist = new ArrayList<>();
                    showlist.clear();
                    for (int i = 0; i < alllistBeans.size(); i++) {
                        //根据输入过滤姓名
                        String realName = alllistBeans.get(i).getRealName();
                        // A missing name is treated as empty, so that entry shows only while the
                        // search box is empty.
                        if ((realName == null ? "" : realName).contains(s.toString())) {
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    // 过滤完毕后，更新数据
                    mQBCBootom_xiayijiyisheng_Adapter.setNewData(showlist);
                }
            }
        });

        // Both gestures are off; the staff list changes only through getysadata and the search
        // filter.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);

        return view;
    }

    public TextView getContent() {
        return content;
    }

    public void setContent(String mcontent) {
        // Needs onCreatePopupView to have run, since content is found there.
        this.content.setText(mcontent);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String curstaffType) {
        this.staffType = curstaffType;
    }

    QBCBootom_xiayijijigou_Adapter mQBCBootom_xiayijijigou_Adapter;
    QBCBootom_xiayijiyisheng_Adapter mQBCBootom_xiayijiyisheng_Adapter;

    /**
     * Unfiltered staff of the selected organisation; the adapter only ever gets filtered copies of
     * it.
     */
    List<QBCStafflistByStaffTypeBean> alllistBeans = new ArrayList<>();

    /**
     * Call after the popup view exists. Error responses are ignored, so the lists stay as they
     * were.
     */
    public void getdata() {
        mQBCFuwufangan_Presenter.loworglist(new SubscriberNetWork() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                List<QBCXiaJiJiGuBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCXiaJiJiGuBean>>() {
                }.getType());
                // With a non-empty result the first organisation becomes the default choice and
                // its staff are requested at once. An empty result sends no staff request.
                if (listBeans != null && listBeans.size() > 0) {
                    listBeans.get(0).ischeck = true;
                    String orgcode = listBeans.get(0).getOrgCode();
                    getysadata(orgcode);
                }
                // The flag is set on the bean before it reaches the adapter, so the first row is
                // drawn already checked.
                mQBCBootom_xiayijijigou_Adapter.setNewData(listBeans);
            }

            @Override
            public void showErrorInfo(String message) {

            }
        });
    }

    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    EditText et_search;

    /**
     * 按机构加载下级医生
     *
     * @param orgcode 机构编码
     */
    public void getysadata(String orgcode) {
        // Each response replaces the staff shown, whichever organisation it belongs to. Error
        // responses are ignored.
        mQBCFuwufangan_Presenter.stafflistByOrg(orgcode, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String message) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // Ends any refresh or load-more state on the layout before the new data is shown.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                List<QBCStafflistByStaffTypeBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCStafflistByStaffTypeBean>>() {
                }.getType());
                // The previous organisation's staff are cleared before the new list is copied in,
                // so staff never pile up across organisations.
                alllistBeans.clear();
                for (int i = 0; i < listBeans.size(); i++) {
                    alllistBeans.add(listBeans.get(i));
                }
                if (alllistBeans != null) {
                    List<QBCStafflistByStaffTypeBean> showlist = new ArrayList<>();
                    showlist.clear();
                    for (int i = 0; i < alllistBeans.size(); i++) {
                        //根据输入过滤姓名
                        String realName = alllistBeans.get(i).getRealName();
                        // Applies the text already in the search box, so a filter typed earlier
                        // still holds after switching organisation.
                        if ((realName == null ? "" : realName).contains(et_search.getText().toString())) {
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    // 过滤完毕后，更新数据
                    mQBCBootom_xiayijiyisheng_Adapter.setNewData(showlist);
                }
            }
        });
    }

    public interface OntextChange {
        /**
         * Callback shape that takes the edited text after each change.
         */
        public void OntextChange(Editable s);
    }

    public interface IQBCBootom_Click {
        /**
         * Implemented by the caller to receive the staff bean chosen in the popup.
         */
        public void setData(QBCStafflistByStaffTypeBean mQBCStafflistByStaffTypeBean);
    }
}
