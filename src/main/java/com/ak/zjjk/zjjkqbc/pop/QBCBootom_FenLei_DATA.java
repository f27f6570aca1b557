/*
 * Shows a full-screen bottom popup that lists category entries, lets the user filter them by text
 * and reports the chosen entry through IQBCBootom_Click. onCreatePopupView builds the presenter,
 * adapter and listeners. getdata relies on those objects, so it must run after the view exists. It
 * fetches the entries, stores them in alllistBeans behind a synthetic first entry, and
 * auto-reports that first entry. Typing in the search box rebuilds the shown list from
 * alllistBeans by substring match. A tap on an item records it in QBCBean, reports it and
 * dismisses. The close button reports QBCBean again if one exists, and clear resets the search and
 * the list.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_FenLei_DATA extends BasePopupWindow {
    public ImageView close;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    public TextView content;
    public RecyclerView mRecyclerView;
    QBCJiBiangAdapter qbcJiBiangAdapter;
    /**
     * The full, unfiltered list: the shown list is a subset of it. After getdata, index 0 holds
     * the synthetic entry. Filtering builds new lists, so this list keeps every fetched entry.
     */
    List<QBCJiBingBean.ListBean> alllistBeans = new ArrayList<>();
    EditText et_search;
    IQBCBootom_Click iqbcBootom_Click;

    public QBCBootom_FenLei_DATA(Activity context, IQBCBootom_Click qbcBootom_click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = qbcBootom_click;
    }

    /**
     * Scales from 0 to full size on both axes around the right-top corner (pivot at 1.0 of the
     * width and 0 of the height) while fading in. The shared decelerating interpolator makes it
     * slow down at the end.
     */
    protected Animation initShowAnimation() {


        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;

    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    /**
     * Hands the library the popup's root view as the area whose click dismisses the popup.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {

        View view = createPopupById(R.layout.qbc_pop_bottom_jibing);
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(getContext());
        AutoUtils.auto(view);

        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    // Re-reports the last tapped entry, so the caller ends with that selection
                    // even when the popup closes through this button. Before any tap, it only
                    // dismisses.
                    if (QBCBean != null) {
                        iqbcBootom_Click.setData(QBCBean);
                        dismiss();
                    } else {
                        dismiss();
                    }
                }

            }
        });
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);

        qbcJiBiangAdapter = new QBCJiBiangAdapter(null);
        qbcJiBiangAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (iqbcBootom_Click != null) {
                    // Stored before reporting so the close button can report it later. The
                    // position indexes the adapter's current data, which may be a filtered list
                    // rather than alllistBeans.
                    QBCBean = (QBCJiBingBean.ListBean) adapter.getData().get(position);
                    iqbcBootom_Click.setData((QBCJiBingBean.ListBean) adapter.getData().get(position));
                }
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcJiBiangAdapter);
        et_search = (EditText) view.findViewById(R.id.et_search);


        content = (TextView) view.findViewById(R.id.content);
        // Fallback used if inflating the no-data layout throws, in which case the empty state is a
        // blank view.
        View noDataView = new View(getContext());
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams lp = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(lp);
        } catch (Exception e) {

        }
        qbcJiBiangAdapter.setEmptyView(noDataView);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Handles the keyboard search action or an Enter key event; event is null for
                // plain IME actions, hence the null check. Filtering already happens on every text
                // change, so this only drops focus and hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    et_search.clearFocus();
                    // If no view has focus, getCurrentFocus returns null and the resulting
                    // exception is swallowed, so the keyboard may stay open.
                    try {
                        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getContext().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {

                    }
                    // Returning true consumes the action so the editor does not handle it further.
                    handled = true;
                }
                return handled;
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
                // Case-sensitive substring match on dictValue against the whole query. An empty
                // query matches every entry, so clearing the box shows the full list again,
                // synthetic entry included. A query of "a" keeps only entries whose dictValue
                // contains "a".
                if (alllistBeans != null) {
                    List<QBCJiBingBean.ListBean> showlist = new ArrayList<>();
                    showlist.clear();
                    for (int i = 0; i < alllistBeans.size(); i++) {
                        if (alllistBeans.get(i).getDictValue().contains(s.toString()) ) {
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    qbcJiBiangAdapter.setNewData(showlist);
                }

            }
        });
        // Both pull gestures are off; the list changes only through getdata, filtering and clear.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);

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
     * Requests type 2 from the presenter. On success it replaces the list and selects the first
     * entry. The error callback is empty, so a failed request leaves the current list and
     * selection as they were.
     */
    public void getdata(boolean hasall, String deptGroup) {
        mQBCFuwufangan_Presenter.getxjpop(2, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                // Stops any refresh or load-more indicator before the result is applied.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCJiBingBean qbcJiBingBean = com.ak.commonlibrary.rxandroid.GsonUtils.getGson().fromJson(datajson, QBCJiBingBean.class);

                // Clearing first keeps repeated calls from piling up duplicates. The adapter may
                // hold this same list from an earlier call, and it is re-set just below.
                alllistBeans.clear();

                alllistBeans.addAll(qbcJiBingBean.getList());

                // Synthetic entry carrying only a display value, inserted at index 0 so it always
                // leads the list.
                QBCJiBingBean.ListBean b=new QBCJiBingBean.ListBean();
                b.setDictValue("全部");
                alllistBeans.add(0,b);

                qbcJiBiangAdapter.setNewData(alllistBeans);

                //自动选择第一个选项卡
                if (alllistBeans!=null&&alllistBeans.size()>0&&iqbcBootom_Click!=null){
                // Reports the synthetic entry as the initial choice. QBCBean is not set here, so
                // the close button re-reports only an entry the user actually tapped.
                iqbcBootom_Click.setData(alllistBeans.get(0));
            }
            }

            @Override
            public void showErrorInfo(String msg) {


            }
        });
    }

    /**
     * 恢复默认状态
     */
    public void clear() {
        try {
            // Setting empty text fires afterTextChanged, whose empty query matches everything. The
            // line below then hands the adapter alllistBeans itself.
            et_search.setText("");
        }catch (Exception e){

        }
        if (alllistBeans!=null){
            qbcJiBiangAdapter.setNewData(alllistBeans);
        }

    }
    /**
     * Receives the chosen entry from an item tap, from the close button, and once after each
     * successful load.
     */
    public interface IQBCBootom_Click {
        void setData(QBCJiBingBean.ListBean qbcBean);
    }

    public interface OntextChange {
        void OntextChange(Editable editable);
    }

    /**
     * Last entry the user tapped; null until the first tap and read by the close button.
     */
    QBCJiBingBean.ListBean QBCBean;
}
