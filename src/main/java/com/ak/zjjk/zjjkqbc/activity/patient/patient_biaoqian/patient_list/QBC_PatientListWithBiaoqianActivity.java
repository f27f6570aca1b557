/*
 * Shows the patients attached to one label, fetched through QBCBiaoQian_Presenter with the label
 * id and a name filter taken from the search box. getdata is the single fetch path: it runs on
 * every onResume, on pull-to-refresh, on the keyboard search action and whenever the search box is
 * emptied, and each time it replaces the whole list and the member count. When started with Type
 * "GR", a title-bar icon opens a menu to rename the label (XgData) or delete it (OffData, which
 * closes the screen on success). The label id read from the Intent is shared by every request and
 * passed to the add-patient screen.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_GuanliBianqianPop;
import com.ak.zjjk.zjjkqbc.pop.QBCTianxieChufangPop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;

public class QBC_PatientListWithBiaoqianActivity extends QBCCommonAppCompatActivity {
    TextView add_huanzhe;
    QBCBiaoQian_Presenter qbcBiaoQian_presenter;
    QBCTitleView titleView;
    RecyclerView qbc_RecyclerView;
    QBC_PatientListWithBiaoqian_Adapter mQBC_PatientListWithBiaoqian_Adapter;
    TextView bqcy_tv;
    EditText serach_et;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Search text captured by the most recent getdata call.
     */
    String name;
    /**
     * Label id read from the "IabelManageDetailId" extra in initData; it is sent with the list,
     * rename and delete requests and forwarded to QBC_AddHuanZheActivity.
     */
    String IabelManageDetailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcpatient_list_with_biaoqian);
        // The presenter is built before initCreate() so it already exists when setup code or early
        // callbacks trigger a fetch.
        qbcBiaoQian_presenter = new QBCBiaoQian_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        bqcy_tv = findViewById(R.id.bqcy_tv);
        add_huanzhe = findViewById(R.id.add_huanzhe);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        serach_et = findViewById(R.id.et_search);
        serach_et.setHint("输入患者名称或患者首字母");
        titleView = findViewById(R.id.title_view);
        // The label management menu is wired only when the launcher passed Type "GR"; for any
        // other Type, or none, the title's right area keeps whatever the layout gives it.
        if (getIntent().hasExtra("Type")) {
            if ("GR".equals(getIntent().getStringExtra("Type"))) {
                titleView.getRightViewGroup().setVisibility(View.VISIBLE);
                titleView.getRightTv().setVisibility(View.GONE);
                titleView.getRightIv().setVisibility(View.VISIBLE);
                titleView.getRightIv().setImageResource(R.mipmap.qbc_icon_kcf_gd);
                titleView.getRightIv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /**
                         * 管理标签
                         */
                        QBCBootom_GuanliBianqianPop mQBCBootom_GuanliBianqianPop = new QBCBootom_GuanliBianqianPop(QBC_PatientListWithBiaoqianActivity.this);
                        // The menu header shows the label name from the "NEAM" extra, which is the
                        // name argument of QBC_PatientListWithBiaoqiantoActivity.
                        mQBCBootom_GuanliBianqianPop.neirong.setText(getIntent().getStringExtra("NEAM"));
                        mQBCBootom_GuanliBianqianPop.bianjitv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mQBCBootom_GuanliBianqianPop.dismiss();
                                QBCTianxieChufangPop mQBCBasePop = new QBCTianxieChufangPop(QBC_PatientListWithBiaoqianActivity.this);
                                mQBCBasePop.neirong.setText("修改标签名称");
                                mQBCBasePop.mEditText.setHint("请输入标签名称");
                                mQBCBasePop.et_num.setVisibility(View.GONE);
                                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A name that is empty or only whitespace is refused with
                                        // a toast and the popup stays open; otherwise the rename
                                        // request is sent and the popup closes at once, before the
                                        // server answers.
                                        if (StringUtils.isBlank(mQBCBasePop.mEditText.getText().toString())) {
                                            ToastCenterUtils.toastCentershow("标签名称不允许为空");
                                        } else {
                                            XgData(mQBCBasePop.mEditText.getText().toString());
                                            mQBCBasePop.dismiss();
                                        }
                                    }
                                });
                                mQBCBasePop.showPopupWindow();
                            }
                        });
                        mQBCBootom_GuanliBianqianPop.shanchutv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mQBCBootom_GuanliBianqianPop.dismiss();
                                QBCBasePop mZJJKslowPop = new QBCBasePop(QBC_PatientListWithBiaoqianActivity.this);
                                mZJJKslowPop.neirong.setText("确认删除该标签？");
                                mZJJKslowPop.queding.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The confirm popup closes right away; the screen itself
                                        // only closes if the delete request succeeds.
                                        OffData();
                                        mZJJKslowPop.dismiss();
                                    }
                                });
                                mZJJKslowPop.close.setText("取消");
                                mZJJKslowPop.queding.setText("删除");
                                // The generic dialog's confirm button is relabelled as delete and
                                // turned red.
                                mZJJKslowPop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
                                mZJJKslowPop.showPopupWindow();
                            }
                        });
                        mQBCBootom_GuanliBianqianPop.showPopupWindow();
                    }
                });
            }
        }
        add_huanzhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QBC_PatientListWithBiaoqianActivity.this, QBC_AddHuanZheActivity.class);
                // The add-patient screen gets the label id and the label name (as "TYPE_NAME");
                // the list here is refetched by onResume when the user comes back.
                intent.putExtra("IabelManageDetailId", IabelManageDetailId);
                intent.putExtra("TYPE_NAME", getIntent().getStringExtra("NEAM"));
                startActivity(intent);
            }
        });
        if (getIntent().hasExtra("NEAM")) {
            titleView.getTvTitle().setText(getIntent().getStringExtra("NEAM"));
        }
        // getdata always loads the full list in one request, so load-more is turned off and a pull
        // simply reruns the fetch.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getdata();
            }
        });
    }

    @Override
    protected void initData() {
        IabelManageDetailId = getIntent().getStringExtra("IabelManageDetailId");
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts empty; getdata fills it with setNewData.
        mQBC_PatientListWithBiaoqian_Adapter = new QBC_PatientListWithBiaoqian_Adapter(null);
        // Child clicks come from the view the adapter registers per row; the row's patient id
        // opens the patient detail screen.
        mQBC_PatientListWithBiaoqian_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QBCPatientInfoActivity.toActivitywithid(QBC_PatientListWithBiaoqianActivity.this,
                        mQBC_PatientListWithBiaoqian_Adapter.getData().get(position).getId());
            }
        });
        qbc_RecyclerView.setAdapter(mQBC_PatientListWithBiaoqian_Adapter);
    }

    @Override
    protected void initListener() {
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the soft keyboard's search action and also to an Enter key event
                // (event is null for some IME actions, hence the check); returning true consumes
                // it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Focus is dropped and the keyboard hidden before the fetch, so the results
                    // are not hidden behind the keyboard.
                    serach_et.clearFocus();
                    hideKeyboard();
                    getdata();
                    return true;
                }
                return false;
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
                // Clearing the box reloads the unfiltered list immediately; typing text does not
                // fetch anything until the search action fires.
                if (TextUtils.isEmpty(serach_et.getText())) {
                    getdata();
                }
            }
        });
    }

    private void getdata() {
        // The current box text becomes the filter; an empty box sends an empty string and returns
        // every member.
        name = serach_et.getText().toString();
        qbcBiaoQian_presenter.getBiaoQianlist("0", name, IabelManageDetailId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // Both refresh and load-more are finished on either outcome so the pull indicator
                // never stays spinning.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object obj) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // The response is turned back into JSON with toString and parsed as a list of
                // QBCBiaoQianHzLIstBean; setNewData replaces the old rows rather than appending.
                List<QBCBiaoQianHzLIstBean> listBeans = GsonUtils.getGson().fromJson(obj.toString(), new TypeToken<List<QBCBiaoQianHzLIstBean>>() {
                }.getType());
                mQBC_PatientListWithBiaoqian_Adapter.setNewData(listBeans);
                // The header count is the size of this response, e.g. 3 returned patients gives
                // "标签成员（3）".
                bqcy_tv.setText("标签成员（" + listBeans.size() + "）");
            }
        });
    }

    /**
     * Launcher used by other screens; the extra keys it writes ("IabelManageDetailId", "NEAM",
     * "Type") are exactly the ones this activity reads, so they must stay in step. cls chooses the
     * activity class actually started.
     */
    public static void QBC_PatientListWithBiaoqiantoActivity(String Type, String name, String labelManageDetailId, @NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("IabelManageDetailId", labelManageDetailId);
        intent.putExtra("NEAM", name);
        intent.putExtra("Type", Type);
        context.startActivity(intent);
    }

    private void OffData() {
        // The progress dialog stays up until the delete request answers, blocking further taps
        // meanwhile.
        showProgressDialog();
        qbcBiaoQian_presenter.qb_remove(IabelManageDetailId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object obj) throws JSONException {
                dismissProgressDialog();
                // On success the label no longer exists, so the screen closes and returns to the
                // caller; on failure it stays open with a toast.
                finish();
            }
        });
    }

    private void XgData(String name) {
        showProgressDialog();
        qbcBiaoQian_presenter.BQ_modify(IabelManageDetailId, name, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object obj) throws JSONException {
                dismissProgressDialog();
                // Calling onResume() directly reruns getdata to reload the members (and also runs
                // the superclass onResume), then the title switches to the new name without
                // waiting for that reload.
                onResume();
                titleView.getTvTitle().setText(name);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The count is blanked first, so any result other than request 711 with data leaves
        // "标签成员（）" until the next fetch.
        bqcy_tv.setText("标签成员（）");
        if (requestCode == 711) {
            if (data != null) {
                String datastr = data.getStringExtra("DATA");
                // The "DATA" extra holds a JSON list of added patients, which is appended; e.g. 5
                // shown plus 2 returned gives "标签成员（7）". onResume runs after this callback and
                // refetches, replacing the appended rows with the server's list.
                List<QBCBiaoQianHzLIstBean> listBeans = GsonUtils.getGson().fromJson(datastr, new TypeToken<List<QBCBiaoQianHzLIstBean>>() {
                }.getType());
                mQBC_PatientListWithBiaoqian_Adapter.addData(listBeans);
                bqcy_tv.setText("标签成员（" + mQBC_PatientListWithBiaoqian_Adapter.getData().size() + "）");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // Fetches every time the screen comes to the foreground, including first display and
        // returns from the add-patient and detail screens.
        getdata();
        super.onResume();
    }
}
