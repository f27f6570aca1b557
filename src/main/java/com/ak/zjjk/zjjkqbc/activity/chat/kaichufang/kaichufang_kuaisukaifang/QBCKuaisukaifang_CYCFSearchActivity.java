/*
 * Searches common prescription templates by keyword and keeps a per-user search history. The
 * history tags and the paged result list share one area, and the search text decides which is
 * visible. Every text change resets paging and asks the presenter for page 1. Refresh, load-more
 * and the text listener all drive the shared pageIndex counter, and getData reads it back when a
 * reply arrives. Pressing search or tapping a result saves the text into the greenDAO history
 * table and rebuilds the tags. Tapping a result also opens the drug screen with that template's
 * detail list.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCChufangLishisousuoBean;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCSqliteConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEditTextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.greendao.qbcdao.QBCChufangLishisousuoBeanDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCKuaisukaifang_CYCFSearchActivity extends QBCCommonAppCompatActivity {
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    QBCChangyongchufangAdapter mQBCKuaisukaifang_SearchAdapter;

    ImageView qingchulishi;
    AutoLinearLayout lishily;
    TagFlowLayout qbc_TagFlowLayout_lishi;

    View serachView;
    EditText serach_et;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaisukaifang_cycf);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        initCreate();
        // The 300 ms delay lets the window settle before the handler raises the soft keyboard on
        // the search field.
        mHandler.sendEmptyMessageDelayed(0,300);
    }

    @Override
    protected void init() {

    }
    Handler mHandler  = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            // serach_et is only assigned in setSearchView, so this guard avoids a crash if the
            // message arrives before the field has been bound.
            if (serach_et != null)QBCEditTextUtil.showKeyBord(serach_et);
            return false;
        }
    });
    @Override
    protected void initView() {
        qingchulishi = findViewById(R.id.qingchulishi);
        lishily = findViewById(R.id.lishily);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_TagFlowLayout_lishi = findViewById(R.id.tagflowlayout);
        serachView = findViewById(R.id.search_view);
        // This must run before anything touches serach_et, because this call is where the field
        // gets assigned.
        setSearchView(serachView);

        // The screen starts in the empty-query state, with history shown and results hidden. This
        // matches what afterTextChanged does for blank text.
        lishily.setVisibility(View.VISIBLE);
        qbc_SmartRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        setlishi();
        // The adapter starts with no data. initListener uses this adapter, so initData has to run
        // before it.
        mQBCKuaisukaifang_SearchAdapter = new QBCChangyongchufangAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCKuaisukaifang_SearchAdapter);
    }







    /**
     * Loads the history rows whose Loginid equals the current user's uid and builds a new tag
     * adapter over them. It runs again after every insert or delete, so the tags always match the
     * table.
     */
    public void setlishi() {
        //刷新历史
        List<QBCChufangLishisousuoBean> mQBCChufangLishisousuoBeans = QBCSqliteConfig.getDaoSession().getQBCChufangLishisousuoBeanDao().queryBuilder().where(QBCChufangLishisousuoBeanDao.Properties.Loginid.eq(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())).list();
        // The getView method and the tag click listener both index this captured list by position.
        // Each tag therefore stands for the query row at the same index.
        TagAdapter mTagAdapter = new TagAdapter(mQBCChufangLishisousuoBeans) {

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View flowView = View.inflate(QBCKuaisukaifang_CYCFSearchActivity.this, R.layout.qbc_flow_item_lishi, null);
                TextView flowtv = (TextView) flowView.findViewById(R.id.flow_tv);

                flowtv.setText((mQBCChufangLishisousuoBeans.get(position)).getContentText());

                return flowView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView view1 = (TextView) view.findViewById(R.id.flow_tv);


            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView view1 = (TextView) view.findViewById(R.id.flow_tv);


            }
        };
        // A max select count of zero stops tags from being selected, so they only act as click
        // targets. The onSelected and unSelected overrides add nothing beyond the super call.
        qbc_TagFlowLayout_lishi.setMaxSelectCount(0);

        qbc_TagFlowLayout_lishi.setAdapter(mTagAdapter);

        qbc_TagFlowLayout_lishi.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text fires afterTextChanged. That switches the view to results and
                // requests page 1 for the tag's text.
                serach_et.setText(mQBCChufangLishisousuoBeans.get(position).getContentText());
                return false;
            }
        });
    }
    @Override
    protected void initListener() {
        mQBCKuaisukaifang_SearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The template name is saved as history, so a later tag tap searches by that name.
                String strclick = mQBCKuaisukaifang_SearchAdapter.getData().get(position).getRecipeMasterTemplateName();
                QBCChufangLishisousuoBean mQBCChufangLishisousuoBean = new QBCChufangLishisousuoBean();
                mQBCChufangLishisousuoBean.setLoginid(QBCUserInfoBean.getQBCUserInfoBean(QBCKuaisukaifang_CYCFSearchActivity.this).getUid());
                mQBCChufangLishisousuoBean.setContentText(strclick);
                QBCSqliteConfig.getDaoSession().getQBCChufangLishisousuoBeanDao().insertOrReplace(mQBCChufangLishisousuoBean);
                setlishi();
                // The template's detail list is cast to ArrayList before being handed to the drug
                // screen.
                QBCKuaisukaifang_ChufangYaopinActivity.toActivitywithdata(QBCKuaisukaifang_CYCFSearchActivity.this, (ArrayList<QBCgetcyypBean.ListBean>) mQBCKuaisukaifang_SearchAdapter.getData().get(position).getRecipeDetailRecOneRespList());

            }
        });

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes getData replace the adapter's data instead of appending to it.
                pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is bumped before the request. If the request fails, showErrorInfo
                // steps it back.
                pageIndex++;
                getData();
            }
        });

        qingchulishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCBasePop mQBCBasePop = new QBCBasePop(QBCKuaisukaifang_CYCFSearchActivity.this);
                mQBCBasePop.neirong.setText("是否清空历史搜索记录");
                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteAll clears the whole history table, not just the current user's
                        // rows. The tags are then rebuilt from the now-empty query.
                        QBCSqliteConfig.getDaoSession().getQBCChufangLishisousuoBeanDao().deleteAll();
                        setlishi();
                        mQBCBasePop.dismiss();
                    }
                });
                mQBCBasePop.showPopupWindow();
            }
        });
    }
    public void setSearchView(View mSearchView) {
        serach_et = ((EditText) mSearchView.findViewById(R.id.et_search));
        ImageView ivClear = ((ImageView) mSearchView.findViewById(R.id.iv_clear));


        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires afterTextChanged, which shows history again. getData
                // then returns early because the text is blank.
                serach_et.setText("");
            }
        });
        serach_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text counts as blank when it is empty or all whitespace. In that case the
                // clear icon and the results are hidden.
                if (StringUtils.isBlank(String.valueOf(serach_et.getText()))) {
                    ivClear.setVisibility(View.INVISIBLE);
                    //搜索框为空时 历史记录
                    lishily.setVisibility(View.VISIBLE);
                    qbc_SmartRefreshLayout.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    lishily.setVisibility(View.INVISIBLE);
                    qbc_SmartRefreshLayout.setVisibility(View.VISIBLE);
                }
                // Each edit restarts from page 1 so that results for the old text are replaced,
                // not appended to.
                pageIndex = 1;
                getData();
            }
        });

        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;

                // The IME search button sends IME_ACTION_SEARCH, usually with a null event. A
                // hardware Enter key comes with a key event instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    // Only trimmed, non-empty text is saved to history and searched.
                    if (!TextUtils.isEmpty(serach_et.getText().toString().trim())) {
                        String strclick = serach_et.getText().toString().trim();
                        QBCChufangLishisousuoBean mQBCChufangLishisousuoBean = new QBCChufangLishisousuoBean();
                        mQBCChufangLishisousuoBean.setLoginid(QBCUserInfoBean.getQBCUserInfoBean(QBCKuaisukaifang_CYCFSearchActivity.this).getUid());
                        mQBCChufangLishisousuoBean.setContentText(strclick);
                        QBCSqliteConfig.getDaoSession().getQBCChufangLishisousuoBeanDao().insertOrReplace(mQBCChufangLishisousuoBean);
                        setlishi();
                        pageIndex = 1;
                        getData();
                    }
                    // The action is consumed even when the text is blank, so Enter never falls
                    // through to the default editor handling.
                    isSearch = true;
                }

                return isSearch;
            }
        });
    }


    private void getData() {
        // Blank text never reaches the presenter. This covers a cleared field and refresh or
        // load-more on an empty query.
        if (StringUtils.isBlank(serach_et.getText().toString().trim())) return;
        // The trimmed text is passed in two argument positions, and the page and page size are
        // passed as well.
        qbcKaichufang_presenter.getcycf("", "A", serach_et.getText().toString().trim(), serach_et.getText().toString().trim(), "", pageIndex, PAGE_SIZE, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String str) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // A failed load-more is undone, so the next attempt asks for the same page again.
                // A failed first page stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object obj) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = obj.toString();
                QBCgetcycfBean mQBCgetcycfBean = GsonUtils.getGson().fromJson(datajson, QBCgetcycfBean.class);
                // A missing body or list leaves the adapter and the load-more setting as they
                // were. The refresh and load-more indicators have already been stopped above.
                if (mQBCgetcycfBean == null || mQBCgetcycfBean.getList() == null) return;
                List<QBCgetcycfBean.ListBean> list = mQBCgetcycfBean.getList();
                // Page 1 replaces the list, for a new text, refresh or search. Later pages are
                // appended in order.
                if (pageIndex == 1) {
                    mQBCKuaisukaifang_SearchAdapter.setNewData(list);
                } else {
                    mQBCKuaisukaifang_SearchAdapter.addData(list);
                }
                // The server's total count becomes a page count. For example, a count of 45 with a
                // page size of 20 gives ceil(2.25) = 3. Load-more is then turned off once
                // pageIndex reaches 3. A count of 0 gives 0 pages, which turns load-more off at
                // once.
                int page = (int) Math.ceil(mQBCgetcycfBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                mQBCKuaisukaifang_SearchAdapter.notifyDataSetChanged();
            }
        });
    }

}
