/*
 * Builds a new label: the user types its name in the search box and picks members through
 * QBC_AddHuanZheActivity, whose returned rows are added to this screen's list. Opening the picker
 * passes the IDs already listed as DATA_LIST so the picker leaves them out, and the picker answers
 * with the chosen rows as JSON under DATA for request code 711. Saving needs a non-empty name and
 * at least one member, then sends every listed ID with the name and closes the screen on success.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * @ClassName: QBC_Add_BiaoqianActivity 标签添加
 */
public class QBC_Add_BiaoqianActivity extends QBCCommonAppCompatActivity {
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    TextView add_huanzhe_xz, bq_hzoff, add_hz_bc, bqcy_tv;
    /**
     * Despite its id, this box holds the label name that setData sends.
     */
    EditText et_search;
    QBCBiaoQian_Presenter qbcBiaoQian_presenter;
    QBC_PatientListWithBiaoqian_Adapter mQBC_PatientListWithBiaoqian_Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbc_add_biaoqian);
        qbcBiaoQian_presenter = new QBCBiaoQian_Presenter(this);
        initCreate();

    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        bqcy_tv = findViewById(R.id.bqcy_tv);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        add_huanzhe_xz = findViewById(R.id.add_huanzhe_xz);
        bq_hzoff = findViewById(R.id.bq_hzoff);
        et_search = findViewById(R.id.et_search);
        add_hz_bc = findViewById(R.id.add_hz_bc);
    }

    @Override
    protected void initData() {
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        // Starts empty; rows come only from picker results handled in onActivityResult.
        mQBC_PatientListWithBiaoqian_Adapter = new QBC_PatientListWithBiaoqian_Adapter(null);
        mQBC_PatientListWithBiaoqian_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        qbc_RecyclerView.setAdapter(mQBC_PatientListWithBiaoqian_Adapter);
    }

    @Override
    protected void initListener() {
        add_huanzhe_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QBC_Add_BiaoqianActivity.this, QBC_AddHuanZheActivity.class);
                // The IDs of current members go to the picker, which filters them out, so patients
                // already listed are not offered again.
                List<String> listID = new ArrayList<String>();
                for (int i = 0; i < mQBC_PatientListWithBiaoqian_Adapter.getData().size(); i++) {
                    listID.add(mQBC_PatientListWithBiaoqian_Adapter.getData().get(i).getId());
                }
                intent.putExtra("DATA_LIST", GsonUtils.getGson().toJson(listID));
                startActivityForResult(intent, 711);
            }
        });
        bq_hzoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add_hz_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked before the members, so with both missing only the name
                // prompt appears.
                if (!TextUtils.isEmpty(et_search.getText().toString())) {
                    if (mQBC_PatientListWithBiaoqian_Adapter.getData() != null && mQBC_PatientListWithBiaoqian_Adapter.getData().size() > 0) {
                        setData();
                    } else {
                        ToastCenterUtils.toastCentershow("请选择患者");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("请输入标签名称");
                }
            }
        });
    }

    public static void toActivityQBC_Add_BiaoqianActivity(String labelManageDetailId, @NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("IabelManageDetailId", labelManageDetailId);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The count is reset first, so any call without usable data leaves the brackets empty.
        bqcy_tv.setText("标签成员（）");
        if (requestCode == 711 && data != null) {
            String datastr = data.getStringExtra("DATA");
            List<QBCBiaoQianHzLIstBean> listBeans = GsonUtils.getGson().fromJson(datastr, new TypeToken<List<QBCBiaoQianHzLIstBean>>() {
            }.getType());
            // Existing members get the returned rows appended, otherwise the list is replaced;
            // with 2 members and 3 returned rows the label reads 标签成员（5）.
            if (mQBC_PatientListWithBiaoqian_Adapter.getData() != null && mQBC_PatientListWithBiaoqian_Adapter.getData().size() > 0) {
                mQBC_PatientListWithBiaoqian_Adapter.addData(listBeans);
                bqcy_tv.setText("标签成员（" + mQBC_PatientListWithBiaoqian_Adapter.getData().size() + "）");
                mQBC_PatientListWithBiaoqian_Adapter.notifyDataSetChanged();
            } else {
                mQBC_PatientListWithBiaoqian_Adapter.setNewData(listBeans);
                bqcy_tv.setText("标签成员（" + listBeans.size() + "）");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setData() {
        showProgressDialog();
        String string = et_search.getText().toString();
        List<String> Idlist = new ArrayList<String>();
        // IDs come from every row in list order; the name is the search-box text as typed, without
        // trimming.
        for (int i = 0; i < mQBC_PatientListWithBiaoqian_Adapter.getData().size(); i++) {
            Idlist.add(mQBC_PatientListWithBiaoqian_Adapter.getData().get(i).getId());
        }
        // On failure the dialog closes and the server message is shown; on success the screen
        // closes.
        qbcBiaoQian_presenter.addbqhzpatient(Idlist, string, new SubscriberNetWork<Object>() {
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
