/*
 * Searches the user's drug list by text, showing paged results in a pull-to-refresh list and a
 * per-user history of search terms as tags. Each text change resets pageIndex to 1 and calls
 * getData, which asks the presenter's getscyp for one page and either replaces or appends adapter
 * data. Refresh and load-more change the same pageIndex, and a failed request rolls back a
 * load-more step. History rows live in a greenDAO table filtered by the logged-in uid; every
 * insert or delete is followed by setlishi, which rebuilds the tags. Tapping a result records its
 * name and calls getypdata, which opens the detail screen with the server's default dosage.
 * initView must run setSearchView before the listeners and history tags use serach_et.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCShoucangYaopinLishisousuoBean;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCSqliteConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEditTextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.greendao.qbcdao.QBCShoucangYaopinLishisousuoBeanDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.json.JSONException;

/**
 * des :搜索 常用药品的
 */
public class QBCKuaisukaifang_SCYPSearchActivity extends QBCCommonAppCompatActivity {
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCShoucangyaopinAdapter mQBCKuaisukaifang_SearchAdapter;
    QBCKaichufang_Presenter qbcKaichufang_presenter;

    /**
     * Shows the history terms; it sits inside lishily, the panel that is visible while the search
     * text is blank.
     */
    TagFlowLayout qbc_TagFlowLayout_lishi;
    ImageView qingchulishi;
    AutoLinearLayout lishily;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaisukaifang_search);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        initCreate();
        // Posts an empty message with a 300 ms delay; mHandler then opens the soft keyboard on the
        // search field once serach_et has been set up.
        mHandler.sendEmptyMessageDelayed(0, 300);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

        qingchulishi = (ImageView) findViewById(R.id.qingchulishi);
        lishily = (AutoLinearLayout) findViewById(R.id.lishily);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        qbc_TagFlowLayout_lishi = (TagFlowLayout) findViewById(R.id.tagflowlayout);

        // setSearchView assigns serach_et here, so it exists before the tag click listener and
        // getData read it.
        serachView = findViewById(R.id.search_view);
        setSearchView(serachView);
        // The screen starts in its blank-text state, with history shown and results hidden;
        // afterTextChanged keeps these two views swapped from then on.
        lishily.setVisibility(View.VISIBLE);
        qbc_SmartRefreshLayout.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void initData() {
        // setlishi only needs the views from initView, so it can run before the result adapter is
        // created.
        setlishi();
        mQBCKuaisukaifang_SearchAdapter = new QBCShoucangyaopinAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCKuaisukaifang_SearchAdapter);

    }

    /**
     * Queries all history rows whose Loginid equals the current user's uid and binds them to a new
     * TagAdapter each time. Each insert and deleteAll in this class is followed by a call here, so
     * the tags always show the table's current rows for that user.
     */
    public void setlishi() {

        final List<QBCShoucangYaopinLishisousuoBean> qbcYaopinLishisousuoBeans =
                QBCSqliteConfig.getDaoSession()
                        .getQBCShoucangYaopinLishisousuoBeanDao()
                        .queryBuilder()
                        .where(QBCShoucangYaopinLishisousuoBeanDao.Properties.Loginid.eq(QBCUserInfoBean.getQBCUserInfoBean(this).getUid()))
                        .list();
        TagAdapter mTagAdapter = new TagAdapter<QBCShoucangYaopinLishisousuoBean>(qbcYaopinLishisousuoBeans) {
            @Override
            public View getView(FlowLayout parent, int position, QBCShoucangYaopinLishisousuoBean shoucangYaopinLishisousuoBean) {
                View flowView = View.inflate(QBCKuaisukaifang_SCYPSearchActivity.this, R.layout.qbc_flow_item_lishi, null);
                TextView flowtv = (TextView) flowView.findViewById(R.id.flow_tv);
                // Reads the text from the captured query list by position, so the tags match the
                // list that was current when this adapter was built.
                flowtv.setText(qbcYaopinLishisousuoBeans.get(position).getContentText());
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
        qbc_TagFlowLayout_lishi.setMaxSelectCount(0);
        qbc_TagFlowLayout_lishi.setAdapter(mTagAdapter);

        qbc_TagFlowLayout_lishi.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text fires afterTextChanged, which hides history, resets pageIndex
                // to 1 and starts the search.
                serach_et.setText(qbcYaopinLishisousuoBeans.get(position).getContentText());

                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads from the first page, and getData then replaces the
                // adapter data instead of appending.
                pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; if the request fails, showErrorInfo moves pageIndex back
                // so a later load-more asks for the same page again.
                pageIndex = pageIndex + 1;
                getData();
            }
        });
        mQBCKuaisukaifang_SearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped name is saved to history under the current uid, the tags are rebuilt,
                // and then the name is looked up to open the detail screen.
                String strclick = mQBCKuaisukaifang_SearchAdapter.getData().get(position).getItemName();
                QBCShoucangYaopinLishisousuoBean mQBCShoucangYaopinLishisousuoBean = new QBCShoucangYaopinLishisousuoBean();
                mQBCShoucangYaopinLishisousuoBean.setLoginid(QBCUserInfoBean.getQBCUserInfoBean(QBCKuaisukaifang_SCYPSearchActivity.this).getUid());
                mQBCShoucangYaopinLishisousuoBean.setContentText(strclick);
                QBCSqliteConfig.getDaoSession().getQBCShoucangYaopinLishisousuoBeanDao().insertOrReplace(mQBCShoucangYaopinLishisousuoBean);
                setlishi();
                getypdata(strclick);
            }
        });
        qingchulishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final QBCBasePop mQBCBasePop = new QBCBasePop(QBCKuaisukaifang_SCYPSearchActivity.this);
                mQBCBasePop.neirong.setText("是否清空历史搜索记录");
                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // deleteAll removes every row in the history table regardless of Loginid;
                        // setlishi then shows an empty tag list.
                        QBCSqliteConfig
                                .getDaoSession()
                                .getQBCShoucangYaopinLishisousuoBeanDao()
                                .deleteAll();
                        setlishi();
                        mQBCBasePop.dismiss();
                    }
                });
                mQBCBasePop.showPopupWindow();
            }
        });

    }

    EditText serach_et;
    View serachView;

    /**
     * Wires the search field, its clear icon and the keyboard search action. Every text change,
     * including the one made by the clear icon or a tag tap, resets paging and searches again.
     */
    public void setSearchView(View mSearchView) {
        serach_et = (EditText) mSearchView.findViewById(R.id.et_search);
        final ImageView ivClear = (ImageView) mSearchView.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the clear icon, shows
                // history again and calls getData, which does nothing for blank text.
                serach_et.setText("");
            }
        });
        serach_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank text shows history and hides results; any other text does the reverse. The
                // adapter keeps its last results while hidden, because getData sends no request
                // for blank text.
                if (StringUtils.isBlank(String.valueOf(serach_et.getText()))) {
                    ivClear.setVisibility(View.INVISIBLE);
                    lishily.setVisibility(View.VISIBLE);
                    qbc_SmartRefreshLayout.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    lishily.setVisibility(View.INVISIBLE);
                    qbc_SmartRefreshLayout.setVisibility(View.VISIBLE);
                }
                pageIndex = 1;
                getData();
            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search action or an Enter key event and returns true to
                // consume it. Other editor actions return false and are left to the default
                // handling.
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    // Non-blank text is stored in history under the current uid and page 1 is
                    // requested again, even though afterTextChanged has already searched for the
                    // same text.
                    if (!TextUtils.isEmpty(serach_et.getText().toString().trim())) {
                        String strclick = serach_et.getText().toString().trim();
                        QBCShoucangYaopinLishisousuoBean mQBCShoucangYaopinLishisousuoBean = new QBCShoucangYaopinLishisousuoBean();
                        mQBCShoucangYaopinLishisousuoBean.setLoginid(QBCUserInfoBean.getQBCUserInfoBean(QBCKuaisukaifang_SCYPSearchActivity.this).getUid());
                        mQBCShoucangYaopinLishisousuoBean.setContentText(strclick);
                        QBCSqliteConfig.getDaoSession().getQBCShoucangYaopinLishisousuoBeanDao().insertOrReplace(mQBCShoucangYaopinLishisousuoBean);
                        setlishi();
                        pageIndex = 1;
                        getData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Looks up the drug by name and opens the detail screen for the first match, with its dosage
     * set from the record's outpatient default dosage. Unlike the tap path on the saved-entry
     * screen, no frequency, usage or day values are filled in. A null, missing or empty result
     * list shows the toast instead.
     */
    public void getypdata(String ypname) {
        showProgressDialog();
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
        mQBCKaichufang_Presenter.physiclist(new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String s) {
                                                    dismissProgressDialog();
                                                    ToastCenterUtils.toastCentershow(s);
                                                }

                                                @Override
                                                public void showNetResult(Object o) throws JSONException {
                                                    dismissProgressDialog();
                                                    String datajson = o.toString();
                                                    QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                                                    if (mQBCDictlistBean != null && mQBCDictlistBean.getList() != null && mQBCDictlistBean.getList().size() != 0) {
                                                        QBCPhysiclistBean.ListBean listBean = mQBCDictlistBean.getList().get(0);
                                                        QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                                                        mQBCPhysicInfoABean.setMyaopindata(listBean);
                                                        mQBCPhysicInfoABean.setPhysicCijiliang(listBean.getOutpatientDefaultDosage());
                                                        QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(QBCKuaisukaifang_SCYPSearchActivity.this, mQBCPhysicInfoABean);
                                                    } else {
                                                        ToastCenterUtils.toastCentershow("该药品已经下架，请重新选择");
                                                    }

                                                }
                                            }
                , ypname
                , 1
                , 1);
    }


    private void getData() {
        // Blank or whitespace-only text sends no request, so neither the refresh nor the load-more
        // spinner is finished here.
        if (!StringUtils.isBlank(serach_et.getText().toString().trim())) {
            qbcKaichufang_presenter.getscyp(serach_et.getText().toString().trim(), "", "",
                    pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                            // Only load-more steps are rolled back; page 1 stays at 1. For
                            // example, a failed request for page 3 leaves pageIndex at 2.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            qbc_SmartRefreshLayout.finishRefresh();
                            qbc_SmartRefreshLayout.finishLoadMore();
                            String datajson = o.toString();
                            QBCgetcyypBean mQBCgetcyypBean = GsonUtils.getGson().fromJson(datajson, QBCgetcyypBean.class);
                            List<QBCgetcyypBean.ListBean> list = mQBCgetcyypBean.getList();
                            // Page 1 replaces the adapter data, so a new search or a refresh drops
                            // the earlier results; later pages are appended.
                            if (pageIndex == 1) {
                                mQBCKuaisukaifang_SearchAdapter.setNewData(list);
                            } else {
                                mQBCKuaisukaifang_SearchAdapter.addData(list);
                            }
                            // Gives the total page count from the server's count. The
                            // multiplication by 1.0 avoids integer division: with a count of 45
                            // and a page size of 20, ceil(2.25) = 3, whereas 45 / 20 would give 2
                            // and lose the last partial page. A count of 0 gives 0 pages, so
                            // load-more is turned off at page 1.
                            int page = (int) (Math.ceil(mQBCgetcyypBean.getCount() * 1.0 / PAGE_SIZE));
                            // Turns load-more off once the current page reaches or passes the last
                            // page. For example, with 3 pages, pageIndex 3 disables it and
                            // pageIndex 2 keeps it on.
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

    /**
     * The Handler is created with the Activity, on the thread that builds it. Its callback only
     * opens the keyboard on serach_et once the field has been found, and it returns false.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (serach_et != null) {
                QBCEditTextUtil.showKeyBord(serach_et);
            }
            return false;
        }
    });
}
