/*
 * Runs keyword searches over items for the deptCode and type extras, and keeps a search history
 * for each user in the greenDAO table behind QBCXJSSBean. Each edit of the search field swaps
 * between the history chips and the results list and calls getSs, which clears the results and
 * asks QBCXuanJiao_Presenter.getXJlistSS for the matching page. A term enters the history when the
 * search key is pressed with text, or when a result is picked. setLiSi writes the row and setlishi
 * reloads the chips, and tapping a chip puts its text back into the field, which starts a new
 * search. A picked result is either returned as JSON to the caller or opened in the in-app
 * browser.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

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
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCSqliteConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEditTextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.greendao.qbcdao.QBCXJSSBeanDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class QBCXJSsActivity extends QBCCommonAppCompatActivity {
    AutoLinearLayout lishily;
    EditText serach_et;
    ImageView qingchulishi;
    View serachView;
    QBCXuanJiao_Presenter qbcXuanJiao_presenter;
    RecyclerView qbc_RecyclerView;
    /**
     * Adapter for the search results; it is created with mode 1 and no data, and getSs fills it.
     */
    QBCXJMyDataDetailsAdapter qbcxjResources_dataAdapter;
    String deptCode;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    TagFlowLayout qbc_TagFlowLayout_lishi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcxjss);
        qbcXuanJiao_presenter = new QBCXuanJiao_Presenter(this);
        deptCode = "";
        // Department code passed in by toActivityQBCXJSsActivity and sent with every search.
        deptCode = getIntent().getStringExtra("deptCode");
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qingchulishi = findViewById(R.id.qingchulishi);
        lishily = findViewById(R.id.lishily);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_TagFlowLayout_lishi = findViewById(R.id.tagflowlayout);
        serachView = findViewById(R.id.search_view);
        setSearchView(serachView);
        // The history panel shows first; the results view takes its place once the field has text.
        lishily.setVisibility(View.VISIBLE);
        qbcxjResources_dataAdapter = new QBCXJMyDataDetailsAdapter(1, this, null);
        qbcxjResources_dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                String s = GsonUtils.getGson().toJson(qbcxjResources_dataAdapter.getData().get(position));
                // Picking a result also stores its title as a history term for the current user.
                setLiSi(qbcxjResources_dataAdapter.getData().get(position).getTitle());
                // When the static ISQF flag of QBCXuanJiaoActivity is set, the picked row goes
                // back to the caller as the "Data" extra. Otherwise it opens at /render-article
                // with that activity's page type and dialogue bean.
                if (QBCXuanJiaoActivity.ISQF) {
                    // hand the chosen item back to the calling activity
                    Intent intent = getIntent();
                    intent.putExtra("Data", s);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("id", qbcxjResources_dataAdapter.getData().get(position).getId());
                    map.put("editType", "0");
                    map.put("pageType", QBCXuanJiaoActivity.Type);
                    map.put("Data", s);
                    map.put("qbcGetdialogueBean",QBCXuanJiaoActivity.qbcGetdialogueBean);
                    QBCUrlH5Config.toBrowser(QBCXJSsActivity.this, "/render-article", map);
                }
            }
        });
        qbcxjResources_dataAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(qbcxjResources_dataAdapter);
    }

    @Override
    protected void initData() {
        setlishi();
    }

    @Override
    protected void initListener() {
        // Opens the soft keyboard on the search field 300 ms after set-up, through mHandler.
        mHandler.sendEmptyMessageDelayed(0, 300);
        qingchulishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the history first asks for confirmation in a popup.
                QBCBasePop mQBCBasePop = new QBCBasePop(QBCXJSsActivity.this);
                mQBCBasePop.neirong.setText("是否清空历史搜索记录");
                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteAll removes every row of the history table, not only the current
                        // user's rows. The chips are then rebuilt from the now empty table.
                        QBCSqliteConfig.getDaoSession().getQBCXJSSBeanDao().deleteAll();
                        setlishi();
                        mQBCBasePop.dismiss();
                    }
                });
                mQBCBasePop.showPopupWindow();
            }
        });
    }

    /**
     * Starts unitedClass with the deptCode and type extras. onCreate reads deptCode, and getSs
     * reads type on each search.
     */
    public static void toActivityQBCXJSsActivity(@NonNull Context context, @NonNull Class<?> unitedClass, String deptCode, String type) {
        Intent intent = new Intent(context, unitedClass);
        intent.putExtra("type", type);
        intent.putExtra("deptCode", deptCode);
        context.startActivity(intent);
    }

    public void setSearchView(View mSearchView) {
        serach_et = (EditText) mSearchView.findViewById(R.id.et_search);
        final ImageView ivClear = (ImageView) mSearchView.findViewById(R.id.iv_clear);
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
                // Blank text shows the history and hides the results; any other text does the
                // reverse.
                if (StringUtils.isBlank(String.valueOf(serach_et.getText()))) {
                    ivClear.setVisibility(View.INVISIBLE);
                    lishily.setVisibility(View.VISIBLE);
                    qbc_SmartRefreshLayout.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    lishily.setVisibility(View.INVISIBLE);
                    qbc_SmartRefreshLayout.setVisibility(View.VISIBLE);
                }
                // Every edit runs a search with the trimmed text, blank text included, so typing
                // searches live. Text set by the clear button or by a history chip also passes
                // through here.
                getSs(serach_et.getText().toString().trim());
            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the IME search action and a hardware Enter key. event is null for plain
                // IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();

                    hideKeyboard();


                    // Only a non-empty term is saved to history and searched. Whenever the key
                    // matches, the handler returns true, so the key is consumed.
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


    public void setlishi() {
        // Loads only the history rows whose Loginid matches the uid of the current user.
        final List<QBCXJSSBean> qbcxjssBeans = QBCSqliteConfig.getDaoSession().getQBCXJSSBeanDao().queryBuilder().where(QBCXJSSBeanDao.Properties.Loginid.eq(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())).list();
        TagAdapter mTagAdapter = new TagAdapter<QBCXJSSBean>(qbcxjssBeans) {
            @Override
            public View getView(FlowLayout parent, int position, QBCXJSSBean o) {
                View flowView = View.inflate(QBCXJSsActivity.this, R.layout.qbc_flow_item_lishi, null);
                TextView flowtv = flowView.findViewById(R.id.flow_tv);
                flowtv.setText(qbcxjssBeans.get(position).getContentText());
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
        // A max select count of 0 keeps tags from being selected, so taps act only as clicks.
        qbc_TagFlowLayout_lishi.setMaxSelectCount(0);
        qbc_TagFlowLayout_lishi.setAdapter(mTagAdapter);
        qbc_TagFlowLayout_lishi.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Putting the term into the field fires afterTextChanged, which shows the results
                // view and runs the search; returning false leaves the tap otherwise unhandled.
                serach_et.setText(qbcxjssBeans.get(position).getContentText());
                return false;
            }
        });
    }

    /**
     * Its only job is to show the keyboard for the delayed message sent from initListener. It
     * skips the call while serach_et is still null.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (serach_et != null) {
                QBCEditTextUtil.showKeyBord(serach_et);
            }
            return false;
        }
    });

    /**
     * Stores a history term for the current user through insertOrReplace, then rebuilds the chips
     * so the term shows at once.
     */
    private void setLiSi(String strclick) {
        QBCXJSSBean qbcxjssBean = new QBCXJSSBean();
        qbcxjssBean.setLoginid(QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
        qbcxjssBean.setContentText(strclick);
        QBCSqliteConfig.getDaoSession().getQBCXJSSBeanDao().insertOrReplace(qbcxjssBean);
        setlishi();
    }



    private void getSs(String s) {
        // Clears the results before the request, so rows from the previous term do not stay on
        // screen while waiting for the reply.
        qbcxjResources_dataAdapter.setNewData(null);
        List<String> stringList = new ArrayList<>();
        // Sends deptCode, the term, the type extra and an empty list, along with pageIndex and
        // PAGE_SIZE from the base class. pageIndex is never changed in this class.
        qbcXuanJiao_presenter.getXJlistSS(deptCode, s, getIntent().getStringExtra("type"), stringList, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // On error only the refresh and load-more animations are stopped; the list stays
                // cleared.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object beanResult) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = beanResult.toString();
                QBCXJListDataBean qbcxjListDataBean = GsonUtils.getGson().fromJson(datajson, QBCXJListDataBean.class);
                if (pageIndex == 1) {
                    qbcxjResources_dataAdapter.setNewData(qbcxjListDataBean.getList());
                } else {
                    qbcxjResources_dataAdapter.addData(qbcxjListDataBean.getList());
                }
                // Pages are ceil(count / PAGE_SIZE), so load more turns off once pageIndex reaches
                // that number; a count of 0 turns it off at once.
                int page = (int) Math.ceil(qbcxjListDataBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }

                qbcxjResources_dataAdapter.notifyDataSetChanged();
            }
        });
    }
}
