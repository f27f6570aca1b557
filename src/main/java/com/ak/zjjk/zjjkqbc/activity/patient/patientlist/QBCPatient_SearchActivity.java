/*
 * Runs a patient search screen that sends the trimmed text from the search box to the presenter's
 * pmpatientlist call. It shows the reply as two lists, a service list and a manage list, each with
 * its own header and background that appear only when that list has rows. Past searches are stored
 * per login uid through greenDAO and shown as tags. Tapping a tag refills the box and searches
 * again. Pressing the search key or opening a patient from either list saves a history entry and
 * redraws the tags. The presenter and serach_et must both be set before getData runs, since it
 * reads both.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import android.os.Bundle;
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
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCSqliteConfig;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCpatientLishisousuoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.greendao.qbcdao.QBCpatientLishisousuoBeanDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 患者搜索
 */
public class QBCPatient_SearchActivity extends QBCCommonAppCompatActivity {

    @Override
    protected void init() {

    }

    /**
     * Runs on the main thread when an UpdateHZ_List event arrives, and repeats the search with
     * whatever text is currently in the box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateHZ_List(QBCEvent.UpdateHZ_List event){
        pageIndex=1;
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_search);
        // The presenter is created before initCreate, so any getData call made while the screen is
        // built finds it non-null.
        mQBCfuwuzhongxin_Presenter = new QBCfuwuzhongxin_Presenter(this);
        initCreate();
    }
    /**
     * qbchuanzhebiaotitv heads the service list and huanzhebiaotitv heads the manage list;
     * setbiaoti toggles both.
     */
    TextView huanzhebiaotitv, qbchuanzhebiaotitv;
    ImageView qingchulishi;
    AutoLinearLayout lishily;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView, qbc_RecyclerViewguanli;
    TagFlowLayout qbc_TagFlowLayout_lishi;
    View serachView,bg_1;
    TextView bg_2;
    EditText serach_et;
    QBCfuwuzhongxin_Presenter mQBCfuwuzhongxin_Presenter;

    @Override
    protected void initView() {
        //设置标题
        huanzhebiaotitv = (TextView) findViewById(R.id.huanzhebiaotitv);
        qbchuanzhebiaotitv = (TextView) findViewById(R.id.qbchuanzhebiaotitv);

        //清除历史
        qingchulishi = (ImageView) findViewById(R.id.qingchulishi);
        //搜索历史
        lishily = (AutoLinearLayout) findViewById(R.id.lishily);

        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        // Nested scrolling is turned off on both stacked lists, so they do not take part in nested
        // scroll dispatch with their parent.
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        qbc_RecyclerViewguanli = (RecyclerView) findViewById(R.id.qbc_RecyclerViewguanli);
        qbc_RecyclerViewguanli.setNestedScrollingEnabled(false);

        qbc_TagFlowLayout_lishi = (TagFlowLayout) findViewById(R.id.tagflowlayout);
        serachView = findViewById(R.id.search_view);
        bg_1=findViewById(R.id.bg_1);
        bg_2=(TextView) findViewById(R.id.bg_2);
        // Binds serach_et and its listeners; getData reads serach_et, so this must run before any
        // search.
        setSearchView(serachView);

        lishily.setVisibility(View.VISIBLE);
        qbc_SmartRefreshLayout.setVisibility(View.VISIBLE);
        // Passing nulls hides both headers, because setbiaoti treats null the same as an empty
        // list.
        setbiaoti(null, null);
    }

    QBCPatientSearchListAdapter mQBCPatientSearchListAdapter;
    QBCPatientSearchList_GuanliAdapter mQBCPatientSearchList_GuanliAdapter;

    @Override
    protected void initData() {
        setlishi();
        // Both adapters start with null data and are filled later by setNewData in getData.
        mQBCPatientSearchListAdapter = new QBCPatientSearchListAdapter(null);
        mQBCPatientSearchList_GuanliAdapter = new QBCPatientSearchList_GuanliAdapter(null);
        View.inflate(this, R.layout.qbc_common_nodata, null);

        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCPatientSearchListAdapter);

        qbc_RecyclerViewguanli.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerViewguanli.setAdapter(mQBCPatientSearchList_GuanliAdapter);


    }

    /**
     * Loads the history rows whose Loginid equals the current user's uid and builds a fresh
     * TagAdapter over them, so calling it again after an insert or delete redraws the tags.
     */
    public void setlishi() {
        List<QBCpatientLishisousuoBean> mQBCpatientLishisousuoBeans = QBCSqliteConfig.getDaoSession()
                .getQBCpatientLishisousuoBeanDao()
                .queryBuilder()
                .where(QBCpatientLishisousuoBeanDao.Properties.Loginid.eq(QBCUserInfoBean.getQBCUserInfoBean(this).getUid()))
                .list();
        TagAdapter mTagAdapter = new TagAdapter(mQBCpatientLishisousuoBeans) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View flowView = View.inflate(QBCPatient_SearchActivity.this, R.layout.qbc_flow_item_lishi, null);
                TextView flowtv = (TextView) flowView.findViewById(R.id.flow_tv);
                // Reads the text by position from the list captured at query time, not from the
                // database.
                flowtv.setText(mQBCpatientLishisousuoBeans.get(position).getContentText());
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
                // Setting the text fires the watcher from setSearchView, which swaps the history
                // panel for the results; getData then queries with the new text.
                serach_et.setText(mQBCpatientLishisousuoBeans.get(position).getContentText());
                getData();

                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        mQBCPatientSearchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the tapped patient's name as a history entry, then opens the info screen
                // by archive id.
                setLiSi(mQBCPatientSearchListAdapter.getData().get(position).getPatientName());
                QBCPatientInfoActivity.toActivitywithid(QBCPatient_SearchActivity.this,
                        mQBCPatientSearchListAdapter.getData().get(position).getPatientArchiveId());
            }
        });


        mQBCPatientSearchList_GuanliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same flow as the service list, using rows from the manage adapter.
                setLiSi(mQBCPatientSearchList_GuanliAdapter.getData().get(position).getPatientName());
                QBCPatientInfoActivity.toActivitywithid(QBCPatient_SearchActivity.this,
                        mQBCPatientSearchList_GuanliAdapter.getData().get(position).getPatientArchiveId());
            }
        });

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // Both gestures are switched off here, so the two listeners above only change pageIndex if
        // the gestures are enabled again.
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qingchulishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCBasePop mQBCBasePop = new QBCBasePop(QBCPatient_SearchActivity.this);
                mQBCBasePop.neirong.setText("是否清空历史搜索记录");
                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteAll empties the whole history table, including rows stored under
                        // other login ids; setlishi then redraws an empty tag list.
                        QBCSqliteConfig.getDaoSession().getQBCpatientLishisousuoBeanDao().deleteAll();
                        setlishi();
                        mQBCBasePop.dismiss();
                    }
                });
                mQBCBasePop.showPopupWindow();
            }
        });
    }

    public void setSearchView(View mSearchView) {
        serach_et = (EditText) mSearchView.findViewById(R.id.et_search);
        final ImageView ivClear = (ImageView) mSearchView.findViewById(R.id.iv_clear);
        // Clearing the text fires afterTextChanged, which hides this icon and shows the history
        // again.
        ivClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                serach_et.setText("");
            }
        });
        serach_et.addTextChangedListener(new TextWatcher() {
                                                 public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                 }

                                                 public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                 }

                                                 public void afterTextChanged(Editable s) {

                                                     // Blank text shows history and makes the results
                                                     // INVISIBLE, which keeps their layout space. Any
                                                     // other text hides history and runs a query on every
                                                     // edit.
                                                     if (StringUtils.isBlank(String.valueOf(serach_et.getText()))) {
                                                         ivClear.setVisibility(View.GONE);
                                                         lishily.setVisibility(View.VISIBLE);
                                                         qbc_SmartRefreshLayout.setVisibility(View.INVISIBLE);
                                                     } else {
                                                         ivClear.setVisibility(View.VISIBLE);
                                                         lishily.setVisibility(View.GONE);
                                                         qbc_SmartRefreshLayout.setVisibility(View.VISIBLE);
                                                         getData();
                                                     }
                                                 }
                                             }
        );
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key; the event can be
                // null for IME actions, so it is checked before reading its key code.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    // Whitespace-only input is not sent or saved to history, but the key press is
                    // still consumed by returning true.
                    if (!TextUtils.isEmpty(serach_et.getText().toString().trim())) {
                        getData();
                        setLiSi(serach_et.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }


    //获取数据
    private void getData() {
        // Both callbacks end the refresh and load-more indicators, so a failed request does not
        // leave them spinning.
        mQBCfuwuzhongxin_Presenter.pmpatientlist(serach_et.getText().toString().trim(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                qbc_SmartRefreshLayout.finishRefresh(); // 刷新完成
                qbc_SmartRefreshLayout.finishLoadMore(); // 加载完成
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh(); // 刷新完成
                qbc_SmartRefreshLayout.finishLoadMore(); // 加载完成


                String datajson = o.toString();

                // The result is turned back into JSON text with toString and parsed by Gson into a
                // bean that carries both lists.
                QBCpmpatientlistBean mQBCpmpatientlistBean = GsonUtils.getGson().fromJson(datajson, QBCpmpatientlistBean.class);


                List<QBCpmpatientlistBean.ServiceListBean> list1 = mQBCpmpatientlistBean.getServiceList();
                List<QBCpmpatientlistBean.ManageListBean> list2 = mQBCpmpatientlistBean.getManageList();
                // setNewData replaces the whole list. For example, a reply with 3 service rows and
                // 0 manage rows shows bg_1 and the service header, and hides bg_2 and the manage
                // header.
                mQBCPatientSearchListAdapter.setNewData(list1);
                if (mQBCPatientSearchListAdapter.getData() != null && mQBCPatientSearchListAdapter.getData().size()>0){
                    bg_1.setVisibility(View.VISIBLE);
                }else {
                    bg_1.setVisibility(View.GONE);
                }
                mQBCPatientSearchList_GuanliAdapter.setNewData(list2);
                if (mQBCPatientSearchList_GuanliAdapter.getData() != null && mQBCPatientSearchList_GuanliAdapter.getData().size()>0){
                    bg_2.setVisibility(View.VISIBLE);
                }else {
                    bg_2.setVisibility(View.GONE);
                }
                //加载更多
                qbc_SmartRefreshLayout.setEnableLoadMore(false);

                setbiaoti(list1, list2);
            }
        });
    }

    /**
     * Hides both headers first, then shows each one only when its list is non-null and non-empty,
     * so a stale header from an earlier search never remains.
     */
    public void setbiaoti(List<QBCpmpatientlistBean.ServiceListBean> list1, List<QBCpmpatientlistBean.ManageListBean> list2) {
        huanzhebiaotitv.setVisibility(View.GONE);
        qbchuanzhebiaotitv.setVisibility(View.GONE);
        if (list1 != null && list1.size() != 0) {
            qbchuanzhebiaotitv.setVisibility(View.VISIBLE);

        }
        if (list2 != null && list2.size() != 0) {
            huanzhebiaotitv.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Builds a history bean from the current user's uid and the given text, writes it with
     * insertOrReplace, and redraws the tags.
     */
    private void setLiSi(String string) {
        String strclick = string;
        QBCpatientLishisousuoBean mQBCpatientLishisousuoBean = new QBCpatientLishisousuoBean();
        mQBCpatientLishisousuoBean.setLoginid(QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
        mQBCpatientLishisousuoBean.setContentText(strclick);
        QBCSqliteConfig.getDaoSession().getQBCpatientLishisousuoBeanDao().insertOrReplace(mQBCpatientLishisousuoBean);
        setlishi();

    }
}
