/*
 * Runs a questionnaire search screen that keeps a per-user search history. The history is stored
 * in a local greenDAO table and shown as tags. Typing triggers a remote search through
 * QBCWenJuan_Presenter, and the results fill a RecyclerView. A blank box shows the history panel;
 * any other text shows the results. Tapping a result records its title in the history. It then
 * either hands the item back to the caller as JSON or opens the "/render-form" H5 page, depending
 * on the static QBCXuanJiaoActivity.ISQF flag. Recording a history entry always re-reads the table
 * and rebuilds the tag layout.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXJMyDataDetailsAdapter;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCSqliteConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEditTextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.greendao.qbcdao.QBCWJSsBeanDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 搜索
 */
public class QBCWJSsActivity extends QBCCommonAppCompatActivity {
    QBCWenJuan_Presenter qbcWenJuan_presenter;
    QBCXJMyDataDetailsAdapter qbcxjResources_dataAdapter;
    /**
     * Department filter forwarded to every search request; it is null when the launching intent
     * carries no "deptCode" extra.
     */
    String deptCode;
    QBCWJMyDataDetailsAdapter qbcwjMyDataDetailsAdapter;
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    EditText serach_et;
    TagFlowLayout qbc_TagFlowLayout_lishi;
    ImageView qingchulishi;
    AutoLinearLayout lishily;
    View serachView;
    /**
     * Runs once, 300 ms after initListener posts message 0, and opens the soft keyboard on the
     * search box. Returning false lets the Handler's own handleMessage run afterwards.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (serach_et != null)
                QBCEditTextUtil.showKeyBord(serach_et);
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcwjss);
        qbcWenJuan_presenter = new QBCWenJuan_Presenter(this);
        deptCode = "";
        // Overwrites the empty default, so a missing "deptCode" extra leaves this null rather than
        // "".
        deptCode = getIntent().getStringExtra("deptCode");
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        // Starts with no data; results arrive only through getSs. noDataView is the inherited
        // placeholder shown while the list is empty.
        qbcwjMyDataDetailsAdapter = new QBCWJMyDataDetailsAdapter(null);
        qbcwjMyDataDetailsAdapter.setEmptyView(noDataView);
        qbcwjMyDataDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QBCWJDataBean.ListBean qbcwjmydataDetails = (QBCWJDataBean.ListBean) adapter.getData().get(position);
                // Records the tapped item's title as a history entry before leaving, so it shows
                // up as a tag on the next visit.
                setLiSi(qbcwjmydataDetails.getQuestionnaireTitle());
                String s = GsonUtils.getGson().toJson(qbcwjmydataDetails);
                // When ISQF is set, the screen acts as a picker: the serialized item goes back to
                // the caller in the "Data" extra of a RESULT_OK result, and this activity closes.
                if (QBCXuanJiaoActivity.ISQF) {
                    Intent intent = getIntent();
                    intent.putExtra("Data", s);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Otherwise the H5 form page is opened with editType "2", with pageType and
                    // the dialogue bean taken from static fields on QBCWJActivity.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", qbcwjmydataDetails.getId());
                    map.put("editType", "2");
                    map.put("pageType", QBCWJActivity.Type);
                    map.put("Data", s);
                    map.put("qbcGetdialogueBean", QBCWJActivity.qbcGetdialogueBean);
                    QBCUrlH5Config.toBrowser(QBCWJSsActivity.this, "/render-form", map);
                }
            }
        });

        qingchulishi = findViewById(R.id.qingchulishi);
        lishily = findViewById(R.id.lishily);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(QBCWJSsActivity.this));
        qbc_RecyclerView.setAdapter(qbcwjMyDataDetailsAdapter);
        qbc_TagFlowLayout_lishi = findViewById(R.id.tagflowlayout);
        serachView = findViewById(R.id.search_view);
        // Must run after the lists are bound, because its text watcher toggles lishily and
        // qbc_SmartRefreshLayout.
        setSearchView(serachView);
        lishily.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        setlishi();
    }

    @Override
    protected void initListener() {
        // Delays the keyboard so the layout has time to attach before the search box asks for
        // input focus.
        mHandler.sendEmptyMessageDelayed(0, 300);
        qingchulishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final QBCBasePop mQBCBasePop = new QBCBasePop(QBCWJSsActivity.this);
                mQBCBasePop.neirong.setText("是否清空历史搜索记录");
                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 删除表 QBCWJSsBean
                        QBCSqliteConfig.getDaoSession().getQBCWJSsBeanDao().deleteAll();
                        setlishi();
                        mQBCBasePop.dismiss();
                    }
                });
                mQBCBasePop.showPopupWindow();

            }
        });
    }

    /**
     * Wires the search box inside mSearchView: the clear icon, a live text watcher and the
     * keyboard search action. It must run before setlishi, because tag clicks write into
     * serach_et.
     */
    public void setSearchView(View mSearchView) {
        serach_et = mSearchView.findViewById(R.id.et_search);
        final ImageView ivClear = mSearchView.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // A blank box shows history and hides results; any non-blank text does the
                // reverse. The clear icon is visible only when there is text to clear.
                if (StringUtils.isBlank(String.valueOf(serach_et.getText()))) {
                    ivClear.setVisibility(View.INVISIBLE);
                    lishily.setVisibility(View.VISIBLE);
                    qbc_SmartRefreshLayout.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    lishily.setVisibility(View.INVISIBLE);
                    qbc_SmartRefreshLayout.setVisibility(View.VISIBLE);
                }
                // Runs on every edit, including a blank box, so typing, clearing or a tag click
                // all start a fresh search.
                getSs(serach_et.getText().toString().trim());
            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key event. The event is
                // null for plain IME actions, which is why it is null-checked.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    /*隐藏软键盘*/
                    serach_et.clearFocus();
                    hideKeyboard();
                    // Only a non-empty trimmed query is added to history, then searched again.
                    // Returning true consumes the action either way.
                    if (!TextUtils.isEmpty(serach_et.getText().toString().trim())) {
                        setLiSi(serach_et.getText().toString().trim());
                        getSs(serach_et.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Loads the history rows whose Loginid equals the current user's uid and binds them to the tag
     * layout. The anonymous adapter and click listener both read the same final list, so tag
     * positions map straight to rows.
     */
    public void setlishi() {

        final List<QBCWJSsBean> qbcwjSsBeans = QBCSqliteConfig.getDaoSession().getQBCWJSsBeanDao().queryBuilder()
                .where(QBCWJSsBeanDao.Properties.Loginid.eq(QBCUserInfoBean.getQBCUserInfoBean(this).getUid()))
                .list();
        TagAdapter mTagAdapter = new TagAdapter(qbcwjSsBeans) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View flowView = View.inflate(QBCWJSsActivity.this, R.layout.qbc_flow_item_lishi, null);
                TextView flowtv = flowView.findViewById(R.id.flow_tv);
                flowtv.setText(qbcwjSsBeans.get(position).getContentText());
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
        // A maximum selection count of 0 keeps tags from holding a selected state, so they act
        // only as clickable shortcuts.
        qbc_TagFlowLayout_lishi.setMaxSelectCount(0);
        qbc_TagFlowLayout_lishi.setAdapter(mTagAdapter);
        qbc_TagFlowLayout_lishi.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text fires afterTextChanged, which switches to results and runs the
                // search. The tag itself is not re-recorded in history.
                serach_et.setText(qbcwjSsBeans.get(position).getContentText());
                return false;
            }
        });

    }


    /**
     * Stores strclick for the current user through insertOrReplace, then refreshes the tag layout
     * so the new entry appears at once.
     */
    private void setLiSi(String strclick) {
        QBCWJSsBean qbcwjSsBean = new QBCWJSsBean();
        qbcwjSsBean.setLoginid(QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
        qbcwjSsBean.setContentText(strclick);
        QBCSqliteConfig.getDaoSession().getQBCWJSsBeanDao().insertOrReplace(qbcwjSsBean);

        setlishi();
    }


    /**
     * zlass is the activity class to start. The "type" and "deptCode" extras are read back in
     * onCreate and getSs.
     */
    public static void toActivityQBCWJSsActivity(@NonNull Context context, @NonNull Class<?> zlass, String deptCode, String type) {
        Intent intent = new Intent(context, zlass);
        intent.putExtra("type", type);
        intent.putExtra("deptCode", deptCode);
        context.startActivity(intent);
    }


    /**
     * Clears the visible results, then requests page pageIndex of PAGE_SIZE items matching s. It
     * passes deptCode, the "type" extra and an empty string argument.
     */
    private void getSs(String s) {
        qbcwjMyDataDetailsAdapter.setNewData(null);
        qbcWenJuan_presenter.getSsWj(deptCode, s, getIntent().getStringExtra("type"), "", pageIndex, PAGE_SIZE, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String message) {
                // Both the error and success paths stop the refresh and load-more indicators, so
                // neither stays spinning.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object model) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = model.toString();
                QBCWJDataBean qbcworkbenchBean = GsonUtils.getGson().fromJson(datajson, QBCWJDataBean.class);
                // Page 1 replaces the list; any later page is appended to what is already shown.
                if (pageIndex == 1) {
                    qbcwjMyDataDetailsAdapter.setNewData(qbcworkbenchBean.getList());
                } else {
                    qbcwjMyDataDetailsAdapter.addData(qbcworkbenchBean.getList());
                }

                // Total pages = ceil(count / PAGE_SIZE). For example, with count 25 and PAGE_SIZE
                // 10 this gives 3, so page 1 keeps load-more enabled. With count 0 it gives 0, so
                // page 1 disables it.
                int page = (int) Math.ceil(qbcworkbenchBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    //完成加载并标记没有更多数据
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }

                qbcwjMyDataDetailsAdapter.notifyDataSetChanged();

            }
        });


    }


}
