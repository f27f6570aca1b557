/*
 * Shows a searchable, pull-to-refresh list of patients that the user ticks, and works in one of
 * two modes chosen by whether the intent carries an IabelManageDetailId extra. With that extra,
 * rows come from getData_BQ, which drops patients whose label list already holds the TYPE_NAME
 * label, and the done button sends the chosen IDs to the server through addBiaoQian. Without it,
 * rows come from getData, which drops patients whose IDs arrived in DATA_LIST, and the done button
 * hands the chosen rows back to the caller as JSON. The selection in listBeanOK is rebuilt from
 * the adapter's ticked rows on every tap and emptied whenever a search or a cleared search box
 * reloads the list.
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
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * @Description: 标签添加患者
 */
public class QBC_AddHuanZheActivity extends QBCCommonAppCompatActivity {
    RecyclerView add_huanzhe_recycleview;
    QBCBiaoQian_Presenter qbcBiaoQian_presenter;
    TextView bq_hzoff, add_hz_wc;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Holds the rows on screen; the selection is always recomputed from this adapter's data, never
     * kept separately.
     */
    QBC_AddHuanAdapter qbc_addHuanAdapter;
    /**
     * Its text is the name filter sent by both loaders; a request runs only on the search key or
     * when the box becomes empty.
     */
    EditText serach_et;
    /**
     * 选中的
     */
    List<QBCBiaoQianHzLIstBean> listBeanOK;
    //对比数据
    List<String> listID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity__add_huan_zhe);
        add_huanzhe_recycleview = (RecyclerView) findViewById(R.id.add_huanzhe_recycleview);
        qbcBiaoQian_presenter = new QBCBiaoQian_Presenter(this);
        listBeanOK = new ArrayList<QBCBiaoQianHzLIstBean>();
        // Created with no data; rows arrive through setNewData once a load succeeds.
        qbc_addHuanAdapter = new QBC_AddHuanAdapter(null);
        // DATA_LIST is a JSON array of patient IDs the caller already has; without it listID stays
        // null and getData filters nothing out.
        if (getIntent().hasExtra("DATA_LIST")) {
            String datastr = getIntent().getStringExtra("DATA_LIST");
            listID = GsonUtils.getGson().fromJson(datastr, new TypeToken<List<String>>() {
            }.getType());
        }
        initCreate();

    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        serach_et = findViewById(R.id.et_search);
        add_hz_wc = findViewById(R.id.add_hz_wc);
        bq_hzoff = findViewById(R.id.bq_hzoff);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        // Flips the tapped row's isxz flag, then rebuilds listBeanOK from scratch by scanning
        // every row, so the selection follows list order and holds each row at most once; with row
        // 2 ticked, tapping row 0 gives [row 0, row 2] and the button reads 完成(2).
        qbc_addHuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                qbc_addHuanAdapter.getData().get(position).setIsxz(!qbc_addHuanAdapter.getData().get(position).isIsxz());
                listBeanOK.clear();
                for (int i = 0; i < qbc_addHuanAdapter.getData().size(); i++) {
                    if (qbc_addHuanAdapter.getData().get(i).isIsxz()) {
                        listBeanOK.add(qbc_addHuanAdapter.getData().get(i));
                    }
                }
                qbc_addHuanAdapter.notifyDataSetChanged();
                add_hz_wc.setText("完成(" + listBeanOK.size() + ")");
            }
        });
        qbc_addHuanAdapter.setEmptyView(noDataView);
        add_huanzhe_recycleview.setLayoutManager(new LinearLayoutManager(this));
        add_huanzhe_recycleview.setAdapter(qbc_addHuanAdapter);

        // The detail id extra picks the loader here, and the same check is repeated in every
        // reload path below.
        if (getIntent().hasExtra("IabelManageDetailId")) {
            getData_BQ();
        } else {
            getData();
        }
    }

    @Override
    protected void initListener() {
        //完成
        add_hz_wc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In detail-id mode an empty selection is refused before any server call; in the
                // other mode an empty selection is still returned, as the JSON array [].
                if (getIntent().hasExtra("IabelManageDetailId")) {
                    if (listBeanOK.size() > 0) {
                        addBiaoQian();
                    } else {
                        ToastCenterUtils.toastCentershow("请选择患者");
                    }
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("DATA", GsonUtils.getGson().toJson(listBeanOK));
                    // 711 is the request code the label-creation screen passes to
                    // startActivityForResult and checks in its onActivityResult.
                    setResult(711, mIntent);
                    finish();
                }


            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME search action or an Enter key; event can be null, so it is
                // checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    /*隐藏软键盘*/
                    serach_et.clearFocus();
                    hideKeyboard();
                    // The reload replaces every row, so the old selection is dropped and the
                    // counter shows 0 before the request goes out.
                    listBeanOK.clear();
                    add_hz_wc.setText("完成(" + listBeanOK.size() + ")");
                    if (getIntent().hasExtra("IabelManageDetailId")) {
                        getData_BQ();
                    } else {
                        getData();
                    }
                    return true;
                }
                return false;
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
                // Only an emptied box triggers a reload, bringing back the unfiltered list; typing
                // text alone sends no request.
                if (TextUtils.isEmpty(serach_et.getText())) {
                    listBeanOK.clear();
                    add_hz_wc.setText("完成(" + listBeanOK.size() + ")");
                    if (getIntent().hasExtra("IabelManageDetailId")) {
                        getData_BQ();
                    } else {
                        getData();
                    }
                }
            }
        });
        //关闭
        bq_hzoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads with the current search text and leaves listBeanOK and the counter as
                // they are.
                if (getIntent().hasExtra("IabelManageDetailId")) {
                    getData_BQ();
                } else {
                    getData();
                }
            }
        });
    }

    /**
     * Starts cls with no extras, so the started screen gets neither DATA_LIST nor a detail id.
     */
    public static void toActivityQBC_AddHuanZheActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    //获取标签列表
    private void getData() {
        // The search text is the only filter in this mode; the other two arguments are empty
        // strings.
        String name = serach_et.getText().toString();
        qbcBiaoQian_presenter.getBiaoQianlist("", name, "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                //先关掉刷新
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                //先关掉刷新
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                List<QBCBiaoQianHzLIstBean> listBeans = GsonUtils.getGson().fromJson(result.toString(), new TypeToken<List<QBCBiaoQianHzLIstBean>>() {
                }.getType());
                // Keeps a row only when its id matches no entry of listID: p counts the IDs that
                // differ, so p equals the list size only with no match. With listID [a, b], row c
                // gives p = 2 and is kept, row a gives p = 1 and is dropped; an empty listID keeps
                // every row.
                if (listID != null) {
                    List<QBCBiaoQianHzLIstBean> data = new ArrayList<QBCBiaoQianHzLIstBean>();
                    for (int j = 0; j < listBeans.size(); j++) {
                        boolean isdadd = false;
                        int p = 0;
                        for (int i = 0; i < listID.size(); i++) {
                            if (!listBeans.get(j).getId().equals(listID.get(i))) {
                                p++;
                            }
                        }
                        if (p == listID.size()) {
                            isdadd = true;
                        }
                        if (isdadd) {
                            data.add(listBeans.get(j));
                        }
                    }
                    qbc_addHuanAdapter.setNewData(data);
                } else {
                    // No DATA_LIST extra was given, so every returned row is shown.
                    qbc_addHuanAdapter.setNewData(listBeans);
                }
            }
        });
    }

    //查询病友列表
    private void getData_BQ() {
        String name = serach_et.getText().toString();
        // Sends "1" and the intent's detail id where getData sends empty strings, together with
        // the same search text.
        qbcBiaoQian_presenter.getBiaoQianlist("1", name, getIntent().getStringExtra("IabelManageDetailId"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                //先关掉刷新
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                //先关掉刷新
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                List<QBCBiaoQianHzLIstBean> listBeans = GsonUtils.getGson().fromJson(result.toString(), new TypeToken<List<QBCBiaoQianHzLIstBean>>() {
                }.getType());
                List<QBCBiaoQianHzLIstBean> data = new ArrayList<QBCBiaoQianHzLIstBean>();
                // Rows are filtered only when a TYPE_NAME extra exists; if it is empty or the
                // parse gave null, data stays empty and the list is cleared, and without the extra
                // the adapter keeps its previous rows.
                String TypeName = getIntent().getStringExtra("TYPE_NAME");
                if (getIntent().hasExtra("TYPE_NAME")) {
                    if (!TextUtils.isEmpty(TypeName) && listBeans != null) {
                        for (int i = 0; i < listBeans.size(); i++) {
                            boolean isdadd = false;
                            int p = 0;
                            // A row is added when p reaches the list size, meaning no label
                            // equals TypeName. A row with an empty label list is added too.
                            for (int j = 0; j < listBeans.get(i).getDetailLabelList().size(); j++) {
                                if (!TypeName.equals(listBeans.get(i).getDetailLabelList().get(j))) {
                                    p++;
                                }
                            }
                            if (p == listBeans.get(i).getDetailLabelList().size()) {
                                isdadd = true;
                            }
                            if (isdadd) {
                                data.add(listBeans.get(i));
                            }
                        }
                    }
                    qbc_addHuanAdapter.setNewData(data);
                }
            }
        });
    }

    /**
     * labelManageDetailId
     */
    private void addBiaoQian() {
        showProgressDialog();
        // A local list, separate from the listID field, holding the selected IDs in the order of
        // listBeanOK.
        List<String> listID = new ArrayList<String>();
        for (int i = 0; i < listBeanOK.size(); i++) {
            listID.add(listBeanOK.get(i).getId());
        }
        // On failure the dialog closes and the server message is shown while the selection is
        // kept, so the done button can send it again; on success the screen closes without setting
        // a result.
        qbcBiaoQian_presenter.addBQ_HZ(listID, getIntent().getStringExtra("IabelManageDetailId"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                finish();
            }
        });
    }
}
