/*
 * Lets the user choose labels for the record named by the ID extra, shown as system, personal and
 * platform label groups in three lists. On every resume, getPTbiaoqian fetches the label catalogue
 * for that ID and fills the three adapters. It then pre-marks the entries that match the labels
 * passed as JSON in the DATA extra, and finally sets biaoQianLoaded. Tapping an item in the system
 * or personal list toggles its selected flag in place. The title's right text then collects the
 * selected detail IDs from those two lists, sends them with the ID, and closes the screen once the
 * request succeeds. Platform entries are matched and marked by name only and are never part of
 * what is sent.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list.QBCBiaoQianCouinttBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCBiaoQian_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QBCHZBiaoQianSetActivity extends QBCCommonAppCompatActivity {
    /**
     * qbc_RecyclerView shows the system label groups, qbc_RecyclerView_geren the personal group
     * and qbc_RecyclerView_pt the platform group; each list is paired with the adapter of the same
     * suffix declared below.
     */
    RecyclerView qbc_RecyclerView, qbc_RecyclerView_geren, qbc_RecyclerView_pt;
    QBCTitleView mQBCTitleView;
    QBC_set_BiaoqianAdapter mQBCSetBiaoqianAdapter, mQBCSetBiaoqianAdapter_geren, mQBCSetBiaoqianAdapter_pt;
    QBCBiaoQian_Presenter qbcBiaoQian_presenter;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Labels already attached, parsed from the DATA extra; it stays null when that extra is
     * absent, and then nothing is pre-marked after loading.
     */
    List<QBCPatientsimplegetBean.BiaoQianBean> BiaoQianlist;
    TextView grbq;
    /**
     * Set only at the end of a getPTbiaoqian response that parsed without throwing, after every
     * list is filled and pre-marked; the save click checks it. It is never reset to false, so it
     * stays true through later reloads.
     */
    boolean biaoQianLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbchzbiao_qian_set);
        initCreate();
    }

    @Override
    protected void init() {
        qbcBiaoQian_presenter = new QBCBiaoQian_Presenter(this);
    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // Pull-to-refresh and load-more are both off, so the lists are filled only by the fetch
        // started in onResume.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView_xitong);
        qbc_RecyclerView.setNestedScrollingEnabled(false);

        qbc_RecyclerView_pt = findViewById(R.id.qbc_RecyclerView_pt);
        qbc_RecyclerView_pt.setNestedScrollingEnabled(false);

        qbc_RecyclerView_geren = findViewById(R.id.qbc_RecyclerView_geren);
        qbc_RecyclerView_geren.setNestedScrollingEnabled(false);

        mQBCTitleView = findViewById(R.id.title_view);
        // The right side of the title bar is made visible, and its text view acts as the save
        // button whose handler is set in initListener.
        mQBCTitleView.getRightViewGroup().setVisibility(View.VISIBLE);
        mQBCTitleView.getRightTv().setText("保存");
        mQBCTitleView.getRightTv().setTextColor(getResources().getColor(R.color.qbc_main));
        mQBCTitleView.getRightTv().setVisibility(View.VISIBLE);


        grbq = findViewById(R.id.grbq);

    }

    @Override
    protected void initData() {
        // Each adapter starts with null data and is filled later by setNewData in the network
        // callback, which is why every reader of getData() checks for null or empty first.
        mQBCSetBiaoqianAdapter = new QBC_set_BiaoqianAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCSetBiaoqianAdapter);

        mQBCSetBiaoqianAdapter_geren = new QBC_set_BiaoqianAdapter(null);
        qbc_RecyclerView_geren.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView_geren.setAdapter(mQBCSetBiaoqianAdapter_geren);


        // DATA must be a JSON array of BiaoQianBean objects; of each entry, only
        // labelManageDetailId and labelName are read later, during pre-marking.
        if (getIntent().hasExtra("DATA")) {
            BiaoQianlist = GsonUtils.getGson().fromJson(getIntent().getStringExtra("DATA"), new TypeToken<List<QBCPatientsimplegetBean.BiaoQianBean>>() {
            }.getType());
        }

        mQBCSetBiaoqianAdapter_pt = new QBC_set_BiaoqianAdapter(null);
        qbc_RecyclerView_pt.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView_pt.setAdapter(mQBCSetBiaoqianAdapter_pt);

    }

    @Override
    protected void initListener() {
        // Only the system and personal adapters get a click handler here; no handler is registered
        // on the platform adapter in this activity.
        mQBCSetBiaoqianAdapter.setmQBCBiaoqian_Click(new QBC_set_BiaoqianAdapter.QBCBiaoqian_Click() {
            @Override
            public void setData(int position, int child_position) {
                // Flips the selected flag of detail item child_position inside group position and
                // redraws the whole list; one tap selects an unselected item and a second tap
                // clears it again.
                mQBCSetBiaoqianAdapter.getData().get(position).getDetailList().get(child_position).setIS(!mQBCSetBiaoqianAdapter.getData().get(position).getDetailList().get(child_position).isIS());
                mQBCSetBiaoqianAdapter.notifyDataSetChanged();
            }
        });

        // Same in-place toggle as above, applied to the personal list.
        mQBCSetBiaoqianAdapter_geren.setmQBCBiaoqian_Click(new QBC_set_BiaoqianAdapter.QBCBiaoqian_Click() {
            @Override
            public void setData(int position, int child_position) {
                mQBCSetBiaoqianAdapter_geren.getData().get(position).getDetailList().get(child_position).setIS(!mQBCSetBiaoqianAdapter_geren.getData().get(position).getDetailList().get(child_position).isIS());
                mQBCSetBiaoqianAdapter_geren.notifyDataSetChanged();

            }
        });

        mQBCTitleView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an ID extra, or before the label lists have loaded, the save button does
                // nothing.
                if (getIntent().hasExtra("ID") && biaoQianLoaded) {
                    // IDs are gathered group by group and item by item, selected personal items
                    // first and then selected system items; for example, personal item A selected
                    // plus system item C selected gives [A, C]. Platform items are never read
                    // here.
                    List<String> ListID = new ArrayList<>();
                    if (mQBCSetBiaoqianAdapter_geren.getData() != null && mQBCSetBiaoqianAdapter_geren.getData().size() > 0) {
                        for (int i = 0; i < mQBCSetBiaoqianAdapter_geren.getData().size(); i++) {
                            for (int j = 0; j < mQBCSetBiaoqianAdapter_geren.getData().get(i).getDetailList().size(); j++) {
                                if (mQBCSetBiaoqianAdapter_geren.getData().get(i).getDetailList().get(j).isIS()) {
                                    ListID.add(mQBCSetBiaoqianAdapter_geren.getData().get(i).getDetailList().get(j).getLabelManageDetailId());
                                }
                            }
                        }
                    }

                    if (mQBCSetBiaoqianAdapter.getData() != null && mQBCSetBiaoqianAdapter.getData().size() > 0) {
                        for (int i = 0; i < mQBCSetBiaoqianAdapter.getData().size(); i++) {
                            for (int j = 0; j < mQBCSetBiaoqianAdapter.getData().get(i).getDetailList().size(); j++) {
                                if (mQBCSetBiaoqianAdapter.getData().get(i).getDetailList().get(j).isIS()) {
                                    ListID.add(mQBCSetBiaoqianAdapter.getData().get(i).getDetailList().get(j).getLabelManageDetailId());
                                }
                            }
                        }
                    }
                    // The request goes out even when ListID is empty, that is, when nothing is
                    // selected.
                    setBiaoQian(getIntent().getStringExtra("ID"), ListID);
                }
            }
        });
    }

    /**
     * Loads the same personal and system groups as getPTbiaoqian and pre-marks them from
     * BiaoQianlist, but it reads no platformList and never sets biaoQianLoaded.
     */
    private void getData() {
        qbcBiaoQian_presenter.getBiaoQianlist_(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorMsg) {
                ToastCenterUtils.toastCentershow(errorMsg);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                String datajson = data.toString();

                // org.json's getString throws JSONException when a key is missing, and that ends
                // this callback at the point of the missing key.
                JSONObject data2 = new JSONObject(datajson);

                List<QBCBiaoQianCouinttBean.Bean> list = new ArrayList();
                if (!TextUtils.isEmpty(data2.getString("personalLabel"))) {
                    // The personal group arrives as one object and is wrapped in a one-element
                    // list, because the adapter takes a list of groups.
                    QBCBiaoQianCouinttBean.Bean personalLabelBean = GsonUtils.getGson().fromJson(data2.getString("personalLabel"), QBCBiaoQianCouinttBean.Bean.class);
                    list.add(personalLabelBean);
                    if (null != personalLabelBean && null != personalLabelBean.getDetailList() && personalLabelBean.getDetailList().size() > 0) {
                        grbq.setVisibility(View.VISIBLE);
                    } else {
                        grbq.setVisibility(View.GONE);
                    }
                    mQBCSetBiaoqianAdapter_geren.setNewData(list);
                } else {
                    grbq.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data2.getString("systemLabelList"))) {
                    List<QBCBiaoQianCouinttBean.Bean> listBeans = GsonUtils.getGson().fromJson(data2.getString("systemLabelList"), new TypeToken<List<QBCBiaoQianCouinttBean.Bean>>() {
                    }.getType());
                    mQBCSetBiaoqianAdapter.setNewData(listBeans);
                }

                // Every label from DATA is compared with every detail item by labelManageDetailId,
                // and each match is set selected; unmatched items keep whatever flag they were
                // parsed with.
                if (BiaoQianlist != null && BiaoQianlist.size() > 0) {
                    if (mQBCSetBiaoqianAdapter_geren.getData() != null && mQBCSetBiaoqianAdapter_geren.getData().size() > 0) {
                        for (int i = 0; i < BiaoQianlist.size(); i++) {
                            for (int j = 0; j < mQBCSetBiaoqianAdapter_geren.getData().size(); j++) {
                                for (int k = 0; k < mQBCSetBiaoqianAdapter_geren.getData().get(j).getDetailList().size(); k++) {
                                    if (BiaoQianlist.get(i).getLabelManageDetailId().equals(mQBCSetBiaoqianAdapter_geren.getData().get(j).getDetailList().get(k).getLabelManageDetailId())) {
                                        mQBCSetBiaoqianAdapter_geren.getData().get(j).getDetailList().get(k).setIS(true);
                                    }

                                }
                            }
                        }
                    }

                    if (mQBCSetBiaoqianAdapter.getData() != null && mQBCSetBiaoqianAdapter.getData().size() > 0) {
                        for (int i = 0; i < BiaoQianlist.size(); i++) {
                            for (int j = 0; j < mQBCSetBiaoqianAdapter.getData().size(); j++) {
                                for (int k = 0; k < mQBCSetBiaoqianAdapter.getData().get(j).getDetailList().size(); k++) {
                                    if (BiaoQianlist.get(i).getLabelManageDetailId().equals(mQBCSetBiaoqianAdapter.getData().get(j).getDetailList().get(k).getLabelManageDetailId())) {
                                        mQBCSetBiaoqianAdapter.getData().get(j).getDetailList().get(k).setIS(true);
                                    }
                                }
                            }
                        }
                    }
                    // Both adapters are redrawn here only when DATA held labels.
                    mQBCSetBiaoqianAdapter_geren.notifyDataSetChanged();
                    mQBCSetBiaoqianAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Sends the target ID and the chosen detail IDs through the presenter. On success the screen
     * closes; on failure the error message is toasted and the screen stays open with the current
     * selection intact.
     */
    private void setBiaoQian(String id, List<String> BiaoQianIds) {
        qbcBiaoQian_presenter.xgbc_BQ(id, BiaoQianIds, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorMsg) {
            ToastCenterUtils.toastCentershow(errorMsg);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {

                finish();

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not only the first. Each time, the lists present in the
        // response are rebuilt from fresh objects and the marks from DATA are applied again, so
        // toggles made before leaving the screen are replaced.
        getPTbiaoqian();
    }

    /**
     * The caller supplies the class to start, the target ID and the current labels as a JSON array
     * string. Both extras are always put, so the hasExtra checks in this class see them whenever
     * this helper is used.
     */
    public static void toActivityQBCHZBiaoQianSetActivity(String ID, String Data, @NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", ID);
        intent.putExtra("DATA", Data);
        context.startActivity(intent);
    }

    /**
     * Main loader: fetches the personal, system and platform label sets for the ID extra, fills
     * the three adapters, pre-marks entries from BiaoQianlist, and finally allows saving.
     */
    private void getPTbiaoqian() {

        qbcBiaoQian_presenter.BQHZId(getIntent().getStringExtra("ID"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorMsg) {
                ToastCenterUtils.toastCentershow(errorMsg);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {

                String datajson = data.toString();

                // A missing key makes getString throw JSONException, which leaves this callback
                // before biaoQianLoaded is set; after such a failure on the first load, the save
                // button keeps doing nothing.
                JSONObject data2 = new JSONObject(datajson);

                List<QBCBiaoQianCouinttBean.Bean> list = new ArrayList();
                if (!TextUtils.isEmpty(data2.getString("personalLabel"))) {
                    QBCBiaoQianCouinttBean.Bean personalLabelBean = GsonUtils.getGson().fromJson(data2.getString("personalLabel"), QBCBiaoQianCouinttBean.Bean.class);
                    if (personalLabelBean != null) {
                        list.add(personalLabelBean);
                    }
                    // The personal header is shown only when the personal group has at least one
                    // detail item.
                    if (null != personalLabelBean && null != personalLabelBean.getDetailList() && personalLabelBean.getDetailList().size() > 0) {
                        grbq.setVisibility(View.VISIBLE);
                    } else {
                        grbq.setVisibility(View.GONE);
                    }


                    // The personal adapter receives the one-element list, or an empty list when
                    // Gson gave null.
                    mQBCSetBiaoqianAdapter_geren.setNewData(list);
                } else {
                    grbq.setVisibility(View.GONE);
                }


                // systemLabelList is a JSON array of groups; when that field is empty, the system
                // adapter keeps whatever data it already had.
                if (!TextUtils.isEmpty(data2.getString("systemLabelList"))) {
                    List<QBCBiaoQianCouinttBean.Bean> listBeans = GsonUtils.getGson().fromJson(data2.getString("systemLabelList"), new TypeToken<List<QBCBiaoQianCouinttBean.Bean>>() {
                    }.getType());
                    mQBCSetBiaoqianAdapter.setNewData(listBeans);
                }

                // platformList carries only label names. Each name is wrapped in a new
                // DetailListBean holding just that name, and all of them go into one built-up
                // group; for example, ["X", "Y"] becomes one group with two items. No
                // labelManageDetailId is set on these items.
                if (!TextUtils.isEmpty(data2.getString("platformList"))) {

                    List<String> listBeans = GsonUtils.getGson().fromJson(data2.getString("platformList"), new TypeToken<List<String>>() {
                    }.getType());
                    List<QBCBiaoQianCouinttBean.DetailListBean> detailListBeanList = new ArrayList<>();
                    if (null != listBeans && listBeans.size() > 0) {
                        for (int i = 0; i < listBeans.size(); i++) {
                            QBCBiaoQianCouinttBean.DetailListBean detailListBean = new QBCBiaoQianCouinttBean.DetailListBean();
                            detailListBean.setLabelName(listBeans.get(i));
                            detailListBeanList.add(detailListBean);
                        }

                    }

                    QBCBiaoQianCouinttBean.Bean bean = new QBCBiaoQianCouinttBean.Bean();
                    bean.setDetailList(detailListBeanList);

                    List<QBCBiaoQianCouinttBean.Bean> beanList = new ArrayList<>();
                    beanList.add(bean);
                    mQBCSetBiaoqianAdapter_pt.setNewData(beanList);

                }


               //设置数据
                if (null != BiaoQianlist && BiaoQianlist.size() > 0) {
                    // Personal and system items are matched to DATA by labelManageDetailId;
                    // platform items are matched further down by name, since they carry no ID.
                    if (mQBCSetBiaoqianAdapter_geren.getData() != null && mQBCSetBiaoqianAdapter_geren.getData().size() > 0) {
                        for (int i = 0; i < BiaoQianlist.size(); i++) {
                            for (int j = 0; j < mQBCSetBiaoqianAdapter_geren.getData().size(); j++) {
                                for (int k = 0; k < mQBCSetBiaoqianAdapter_geren.getData().get(j).getDetailList().size(); k++) {
                                    if (BiaoQianlist.get(i).getLabelManageDetailId().equals(mQBCSetBiaoqianAdapter_geren.getData().get(j).getDetailList().get(k).getLabelManageDetailId())) {
                                        mQBCSetBiaoqianAdapter_geren.getData().get(j).getDetailList().get(k).setIS(true);
                                    }

                                }
                            }
                        }
                    }

                    if (mQBCSetBiaoqianAdapter.getData() != null && mQBCSetBiaoqianAdapter.getData().size() > 0) {
                        for (int i = 0; i < BiaoQianlist.size(); i++) {
                            for (int j = 0; j < mQBCSetBiaoqianAdapter.getData().size(); j++) {
                                for (int k = 0; k < mQBCSetBiaoqianAdapter.getData().get(j).getDetailList().size(); k++) {
                                    if (BiaoQianlist.get(i).getLabelManageDetailId().equals(mQBCSetBiaoqianAdapter.getData().get(j).getDetailList().get(k).getLabelManageDetailId())) {
                                        mQBCSetBiaoqianAdapter.getData().get(j).getDetailList().get(k).setIS(true);
                                    }
                                }
                            }
                        }
                    }


                    if (mQBCSetBiaoqianAdapter_pt.getData() != null && mQBCSetBiaoqianAdapter_pt.getData().size() > 0) {
                        for (int i = 0; i < BiaoQianlist.size(); i++) {
                            for (int j = 0; j < mQBCSetBiaoqianAdapter_pt.getData().size(); j++) {
                                for (int k = 0; k < mQBCSetBiaoqianAdapter_pt.getData().get(j).getDetailList().size(); k++) {
                                    // A platform item is marked when its name equals a DATA label
                                    // name or contains it; for example, a DATA name "AB" marks
                                    // both a platform item "AB" and one named "ABC".
                                    if (BiaoQianlist.get(i).getLabelName().equals(mQBCSetBiaoqianAdapter_pt.getData().get(j).getDetailList().get(k).getLabelName())) {
                                        mQBCSetBiaoqianAdapter_pt.getData().get(j).getDetailList().get(k).setIS(true);
                                    }
                                    if (mQBCSetBiaoqianAdapter_pt.getData().get(j).getDetailList().get(k).getLabelName().contains(BiaoQianlist.get(i).getLabelName())) {
                                        mQBCSetBiaoqianAdapter_pt.getData().get(j).getDetailList().get(k).setIS(true);
                                    }
                                }
                            }
                        }
                    }
                    // All three adapters are redrawn only inside this branch; when DATA is empty,
                    // no redraw is requested here beyond whatever setNewData itself does.
                    mQBCSetBiaoqianAdapter_pt.notifyDataSetChanged();
                    mQBCSetBiaoqianAdapter_geren.notifyDataSetChanged();
                    mQBCSetBiaoqianAdapter.notifyDataSetChanged();
                }
                // This line is reached only when nothing above threw, so a response with a missing
                // key never enables saving by itself.
                biaoQianLoaded = true;


            }
        });

    }


}
