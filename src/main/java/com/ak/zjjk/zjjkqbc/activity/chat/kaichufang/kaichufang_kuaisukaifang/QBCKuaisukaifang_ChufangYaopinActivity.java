/*
 * Shows a list of saved drug entries that arrives in the launching Intent and, when one is tapped,
 * looks that drug up by name and opens the drug detail screen prefilled from the entry.
 * toActivitywithdata puts the list under the "data" extra, and getData reads it back into the
 * adapter when initData runs. initListener uses the adapter that initData creates, so initData has
 * to run before it. The tap path goes through getypdata, which waits on a network lookup and then
 * builds a QBCYaopinxiangqingBean from the server record plus the entry's own frequency, usage,
 * days and dosage.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * des :快速开方 处方所包含的药品
 */
public class QBCKuaisukaifang_ChufangYaopinActivity extends QBCCommonAppCompatActivity {
    RecyclerView qbc_RecyclerView;
    QBCShoucangyaopinAdapter mQBCKuaisukaifang_SearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaisukaifang_chufangyaopin);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);

    }

    @Override
    protected void initData() {
        // The adapter starts with no data; getData fills it straight after, from the Intent extra.
        mQBCKuaisukaifang_SearchAdapter = new QBCShoucangyaopinAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCKuaisukaifang_SearchAdapter);
        getData();
    }

    @Override
    protected void initListener() {
        mQBCKuaisukaifang_SearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list taken from
                // the Intent.
                getypdata(mQBCKuaisukaifang_SearchAdapter.getData().get(position));
            }
        });

    }

    QBCKaichufang_Presenter qbcKaichufang_presenter;

    /**
     * Starts a physiclist lookup keyed on the entry's item name and shows a progress dialog that
     * both callbacks dismiss. The server result supplies the drug record itself, while the
     * prescription fields come from the tapped entry, so the detail screen opens with the entry's
     * earlier choices rather than defaults.
     */
    public void getypdata(QBCgetcyypBean.ListBean ywyaopin) {
        String ypname = ywyaopin.getItemName();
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
                                                    // Only the first element of the parsed list is used;
                                                    // a null result, a missing list or an empty list all
                                                    // fall through to the toast in the else branch.
                                                    QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                                                    if (mQBCDictlistBean != null && mQBCDictlistBean.getList() != null && mQBCDictlistBean.getList().size() != 0) {
                                                        QBCPhysiclistBean.ListBean listBean = mQBCDictlistBean.getList().get(0);
                                                        QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                                                        mQBCPhysicInfoABean.setMyaopindata(listBean);
                                                        // Fresh frequency and usage beans are built here and
                                                        // filled only with the code and text fields copied
                                                        // from the entry.
                                                        QBCFrequenyBean.ListBean mFrequenyBean = new QBCFrequenyBean.ListBean();
                                                        QBCUsageBean.ListBean mQBCUsageBean = new QBCUsageBean.ListBean();
                                                        mFrequenyBean.setFreqMemo(ywyaopin.getFrequency());
                                                        mFrequenyBean.setFreqDescribeCode(ywyaopin.getFrequencyCode());
                                                        mQBCPhysicInfoABean.setPhysicFrequeny(mFrequenyBean);
                                                        mQBCUsageBean.setUsageCode(ywyaopin.getUsageCode());
                                                        mQBCUsageBean.setUsageName(ywyaopin.getUsageName());
                                                        mQBCPhysicInfoABean.setPhysicUsage(mQBCUsageBean);
                                                        mQBCPhysicInfoABean.setPhysicDays(ywyaopin.getDayCount());
                                                        mQBCPhysicInfoABean.setPhysicCijiliang(ywyaopin.getDrugDosage());
                                                        mQBCPhysicInfoABean.setPhysicCijiliangdanwei(ywyaopin.getDrugDosageUnit());

                                                        // Opens the detail screen with the assembled bean;
                                                        // this screen stays on the back stack.
                                                        QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(QBCKuaisukaifang_ChufangYaopinActivity.this, mQBCPhysicInfoABean);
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
        // Unchecked cast of the Serializable extra; when the extra is missing, list is null and is
        // handed to the adapter as is.
        List<QBCgetcyypBean.ListBean> list = (List<QBCgetcyypBean.ListBean>) getIntent().getSerializableExtra("data");
        mQBCKuaisukaifang_SearchAdapter.setNewData(list);
    }

    /**
     * Launcher used to open this screen. The list is passed as an ArrayList so that it goes
     * through putExtra's Serializable overload, and getData reads it back from the same "data"
     * key.
     */
    public static void toActivitywithdata(@NonNull Context context, ArrayList<QBCgetcyypBean.ListBean> mdata) {
        Intent intent = new Intent(context, QBCKuaisukaifang_ChufangYaopinActivity.class);
        intent.putExtra("data", mdata);
        context.startActivity(intent);
    }
}
