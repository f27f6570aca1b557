/*
 * A full-screen bottom popup for picking one entry from a list loaded from the server, with local
 * text filtering. getdata asks QBCFuwufangan_Presenter for the data and parses the JSON into
 * QBCJiBingBean. It keeps the result in alllistBeans with an added first entry and shows it. Each
 * edit in the search box filters alllistBeans by substring into a new list. clear() empties the
 * search and shows the full list again. Picking an item stores it in QBCBean, passes it to the
 * callback and dismisses; the close button re-sends the stored pick. onCreatePopupView must run
 * before getdata, clear or setContent, because they use the views and adapter it creates.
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

public class QBCBootom_jinbing_DATA extends BasePopupWindow {
    public ImageView close;
    public TextView content;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    IQBCBootom_Click iqbcBootom_Click;
    public QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    QBCJiBiangAdapter qbcJiBiangAdapter;
    public RecyclerView mRecyclerView;
    /**
     * Typed with QBCChufang_ZhuzhenduanPop's OntextChange interface, not the one declared in this
     * class. It is called on each text change when non-null.
     */
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
    /**
     * The full, unfiltered list. It is never null because it is initialised here. It is cleared
     * and refilled on each load, and handed to the adapter unchanged whenever everything is to be
     * shown.
     */
    List<QBCJiBingBean.ListBean> alllistBeans=new ArrayList<>();
    EditText  et_search;
    /**
     * The last item picked. It stays null until an item is tapped while a callback is set.
     */
    QBCJiBingBean.ListBean QBCBean;
    public interface OntextChange {
        void OntextChange(Editable s);
    }

    public interface IQBCBootom_Click {
        void setData(QBCJiBingBean.ListBean patientInfoBeans);
    }
    public QBCBootom_jinbing_DATA(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;

    }


    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        Animation scaleAnimation = getScaleAnimation(0, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(scaleAnimation);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        set.setInterpolator(decelerateInterpolator);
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
        View view = createPopupById(R.layout.qbc_pop_bottom_jibing);
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(getContext());
        AutoUtils.auto(view);
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    // QBCBean is only assigned inside the callback null check at item click, so
                    // when it is non-null the callback is non-null too.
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
                    // Remembered before delivery so that a later close tap can deliver it again.
                    QBCBean = (QBCJiBingBean.ListBean) adapter.getData().get(position);
                    iqbcBootom_Click.setData((QBCJiBingBean.ListBean) adapter.getData().get(position));
                }
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(qbcJiBiangAdapter);
        et_search = (EditText)  view.findViewById(R.id.et_search);
        content = (TextView)  view.findViewById(R.id.content);
        View noDataView = new View(getContext());
        try {
            noDataView =  View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);

        } catch (Exception e) {

        }
        qbcJiBiangAdapter.setEmptyView(noDataView);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key; event is
                // null for plain IME actions, so it is checked first.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() ==KeyEvent.KEYCODE_ENTER)) {

                    et_search.clearFocus();
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Any failure in hiding the keyboard is swallowed, for example when no
                        // view holds focus after clearFocus.
                        inputManager.hideSoftInputFromWindow(getContext().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {

                    }

                    // Consumes the action. Filtering has already happened in the text watcher, so
                    // nothing is reloaded here.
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
                // Keeps entries whose dictValue contains the typed text. The match is
                // case-sensitive, so "ab" keeps "xaby" but not "XABY". An empty string matches
                // everything, including the added first entry.
                if (alllistBeans!=null){
                    List<QBCJiBingBean.ListBean> showlist=new ArrayList<>();
                    showlist.clear();
                    for (int i=0 ;i<alllistBeans.size();i++){
                        if (alllistBeans.get(i).getDictValue().contains(s.toString())){
                            showlist.add(alllistBeans.get(i));
                        }
                    }
                    // Shows a new filtered list and leaves alllistBeans untouched, so later
                    // searches always start from the full data.
                    qbcJiBiangAdapter.setNewData(showlist);
                }

            }
        });

        // Both gestures are off; data arrives only through getdata.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        return view;
    }

    public TextView getContent(){
        return content;
    }

    /**
     * content is null until onCreatePopupView has run, so calling this earlier throws.
     */
    public void setContent(String mcontent){
        content.setText(mcontent);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Always requests page 1. The result callback stops any refresh indicators, then rebuilds
     * alllistBeans.
     */
    public void getdata(boolean hasall, String deptGroup) {
            mQBCFuwufangan_Presenter.getxjpop(1, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    String datajson = o.toString();
                    QBCJiBingBean qbcJiBingBean= GsonUtils.getGson().fromJson(datajson, QBCJiBingBean.class);
                    // Clearing before refilling means repeated calls never pile up entries.
                    // Example: 5 server items become 6 entries, with the added one at index 0 and
                    // an empty id.
                    alllistBeans.clear();
                    alllistBeans.addAll(qbcJiBingBean.getList());
                    QBCJiBingBean.ListBean bean = new QBCJiBingBean.ListBean();
                    bean.setDictValue("全部");
                    bean.setId("");
                    alllistBeans.add(0, bean);
                    qbcJiBiangAdapter.setNewData(alllistBeans);
                    if (alllistBeans != null && alllistBeans.size() > 0) {
                    }
                }

                // Errors are ignored, so the list keeps whatever it showed before.
                @Override
                public void showErrorInfo(String s) {

                }
            });
    }

    public void clear(){
        try {
            // Setting empty text fires the text watcher, which shows every entry. The try swallows
            // a failure when the search box does not exist yet.
            et_search.setText("");
        } catch (Exception e) {

        }
        if (alllistBeans!=null){
            // Shows the full list directly, whether or not the watcher already did.
            qbcJiBiangAdapter.setNewData(alllistBeans);
        }
    }

}
