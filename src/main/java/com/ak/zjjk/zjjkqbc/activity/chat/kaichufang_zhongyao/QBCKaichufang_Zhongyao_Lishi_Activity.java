/*
 * Loads a paged list of past traditional Chinese medicine prescriptions from the server and shows
 * them in a RecyclerView with pull-to-refresh and load-more. getData turns each server record into
 * a QBCZhongyao_ALLBean that carries the diagnosis, the dosage-form type, the drug rows and a list
 * of usage-plan rows. Tapping a row first reads the prescriptions stored in SPUtils under wz_id
 * and blocks the choice with a toast if one with the same physicClass is already there; otherwise
 * the record goes to QBCKaichufang_Zhongyao_AddyaopinActivity. The screen closes when an
 * UpdateYaopinChufang_Zhongyao event arrives.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcycfBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

//中药历史处方-activity
public class QBCKaichufang_Zhongyao_Lishi_Activity extends QBCCommonAppCompatActivity {

    public RecyclerView mRecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Rows are QBCZhongyao_ALLBean objects built in showNetResult, and the click handler reads the
     * tapped row's mQBCZhongyao_Type_Bean back through getData().
     */
    QBCZhongyaoLishiAdapter mQBCZhongyaoLishiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbckaichufang_zhongyao_lishi_activity);
        initCreate();
    }

    /**
     * Consultation id taken from the "id" extra; while it stays blank the click handler skips the
     * duplicate check and always opens the add screen.
     */
    public String wz_id = "";

    @Override
    protected void init() {
        // Without the extra, wz_id keeps its empty default rather than becoming null, so the
        // StringUtils.isBlank check in the click handler still works.
        if (getIntent().hasExtra("id")) {
            wz_id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        // The adapter starts with no data and shows noDataView until the first page arrives or
        // whenever a page-1 reply is empty.
        mQBCZhongyaoLishiAdapter = new QBCZhongyaoLishiAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mQBCZhongyaoLishiAdapter);
        mQBCZhongyaoLishiAdapter.setEmptyView(noDataView);

    }

    @Override
    protected void initData() {
        // Requests the first page using the current pageIndex; later pages come only from the
        // load-more listener.
        getData();
    }

    @Override
    protected void initListener() {
        // Resetting pageIndex to 1 makes showNetResult replace the list with setNewData instead of
        // appending to it.
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                pageIndex = 1;
                getData();
            }
        });
        // pageIndex is raised before the request; showErrorInfo lowers it again if the call fails,
        // so the next load-more asks for the same page.
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                pageIndex++;
                getData();
            }

        });

        mQBCZhongyaoLishiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // canadd stays true unless a stored prescription shares the tapped record's
                // physicClass, and type then holds the tapped record's name for the toast.
                boolean canadd = true;
                String type = "";
                if (!StringUtils.isBlank(wz_id)) {
                    List<QBCZhongyao_ALLBean> mQBCZhongyao_ALLBean = new ArrayList();
                    // getSP refills this new list in place, leaving it empty when nothing is
                    // stored for wz_id.
                    getSP(mQBCZhongyao_ALLBean);

                    //判断选择的是否已经存在
                    if (mQBCZhongyao_ALLBean != null && mQBCZhongyao_ALLBean.size() != 0) {
                        QBCZhongyao_Type_Bean mQBCZhongyao_type_bean = mQBCZhongyaoLishiAdapter.getData().get(position).mQBCZhongyao_Type_Bean;
                        String physicClass = mQBCZhongyao_type_bean.physicClass;
                        // Every stored prescription is compared, so any single match blocks the
                        // add; for example, if the stored list holds one prescription with the
                        // same physicClass as the tap, the toast reads that record's name followed
                        // by "已添加".
                        for (int i = 0; i < mQBCZhongyao_ALLBean.size(); i++) {
                            QBCZhongyao_ALLBean qbcZhongyao_allBean = mQBCZhongyao_ALLBean.get(i);
                            String physicClass1 = qbcZhongyao_allBean.mQBCZhongyao_Type_Bean.physicClass;
                            if (physicClass.equals(physicClass1)) {
                                canadd = false;
                                type = mQBCZhongyao_type_bean.name;
                            }
                        }
                    }
                }


                if (canadd) {
                    // The tapped record's type bean and the whole record are passed on together
                    // with the fixed flags "1" and "0".
                    QBCKaichufang_Zhongyao_AddyaopinActivity.
                            toActivitywithdata(QBCKaichufang_Zhongyao_Lishi_Activity.this,
                                    mQBCZhongyaoLishiAdapter.getData().get(position).mQBCZhongyao_Type_Bean, "1", mQBCZhongyaoLishiAdapter.getData().get(position), "0");

                } else {
                    ToastCenterUtils.toastCentershow(type + "已添加");
                }


            }
        });
    }

    /**
     * Reads the JSON kept under the name "chufangRpList_zy" plus three QBCAppConfig values,
     * together with wz_id, and decodes it into a QBCZhongyao_ALLBean list. The result goes into
     * the caller's list rather than being returned.
     */
    private void getSP(List<QBCZhongyao_ALLBean> datas) {
        String chufangRpList_str = (String) SPUtils.get(this, "chufangRpList_zy" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type,
                wz_id, "");
        List<QBCZhongyao_ALLBean> cun_chufangRpList = GsonUtils.getGson().fromJson(chufangRpList_str, new TypeToken<List<QBCZhongyao_ALLBean>>() {
        }.getType());
        // When nothing is stored, the "" default reaches Gson, which yields null for empty input;
        // that case, like an empty array, only clears the target list.
        if (cun_chufangRpList == null || cun_chufangRpList.size() == 0) {
            datas.clear();
        } else {
            datas.clear();
            datas.addAll(cun_chufangRpList);
        }
    }
    //----------------------------------------接口------------------------------------------

    private void getData() {
        // The progress dialog stays up until one of the two callbacks below dismisses it, and
        // every call uses a new presenter with the shared pageIndex and PAGE_SIZE.
        showProgressDialog();
        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        // The reply is handled as an untyped Object and parsed from its toString form into
        // QBCgetcycfBean.
        qbcKaichufang_presenter.gethistorycf(pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                ToastCenterUtils.toastCentershow(message.toString());
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Undoes the load-more increment. For example, a failed request for page 3 sets
                // pageIndex back to 2, while a failed page-1 request leaves it at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                // Both indicators are stopped before parsing, so they end even when the reply has
                // no list and nothing else changes.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = result.toString();
                QBCgetcycfBean mQBCgetcycfBean = GsonUtils.getGson().fromJson(datajson, QBCgetcycfBean.class);
                // A null bean or null list leaves the adapter data and the load-more state
                // untouched.
                if (mQBCgetcycfBean != null && mQBCgetcycfBean.getList() != null) {
                    List<QBCgetcycfBean.ListBean> curlist = mQBCgetcycfBean.getList();
                    List<QBCZhongyao_ALLBean> list = new ArrayList();

                    for (int i = 0; i < curlist.size(); i++) {
                        QBCgetcycfBean.ListBean listBean = curlist.get(i);
                        QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = new QBCZhongyao_ALLBean();
                        mQBCZhongyao_ALLBean.setChiDiagnoseCode(listBean.getChiDiagnoseCode());
                        mQBCZhongyao_ALLBean.setChiDiagnoseName(listBean.getChiDiagnoseName());
                        mQBCZhongyao_ALLBean.setIcdCode(listBean.getIcdCode());
                        mQBCZhongyao_ALLBean.setIcdName(listBean.getIcdName());
                        mQBCZhongyao_ALLBean.setDrugCount(listBean.getDrugCount());
                        mQBCZhongyao_ALLBean.setRecipeTime(listBean.getRecipeTime());
                        mQBCZhongyao_ALLBean.setMoban_id(listBean.getId());

                        // The dosage form's name and code from the record become the type bean,
                        // and its physicClass later picks the usage-plan rows and drives the
                        // duplicate check.
                        QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean(listBean.getTcmDosageFormName(), 0, listBean.getTcmDosageFormCode());
                        mQBCZhongyao_ALLBean.setmQBCZhongyao_Type_Bean(mQBCZhongyao_Type_Bean);
                        String beizhu_content = listBean.getRemark();
                        mQBCZhongyao_ALLBean.setBeizhu_content(beizhu_content);
                        mQBCZhongyao_ALLBean.setMoban_content(QBCBeanUtil.getString(listBean.getRecipeMasterTemplateName()));

                        //处理小药品
                        List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();
                        // Each drug row takes the item name and code, falling back to the drug
                        // name and code when those are blank; dosage and usage go into the
                        // zhongyao_jiliang and zhongyao_yongfa fields.
                        for (int j = 0; j < listBean.getRecipeDetailRecOneRespList().size(); j++) {
                            QBCgetcyypBean.ListBean ypBean = listBean.getRecipeDetailRecOneRespList().get(j);
                            QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
                            mListBean.setPhysicName(ypBean.getItemName());
                            mListBean.setPhysicCode(ypBean.getItemCode());
                            if (StringUtils.isBlank(mListBean.getPhysicName()))
                                mListBean.setPhysicName(ypBean.getDrugName());
                            if (StringUtils.isBlank(mListBean.getPhysicCode()))
                                mListBean.setPhysicCode(ypBean.getDrugCode());
                            mListBean.setPhysicPrice(ypBean.getItemPrice());
                            mListBean.zhongyao_jiliang = ypBean.getDrugDosage();
                            mListBean.zhongyao_yongfa = new QBCCancel_listBean();
                            mListBean.zhongyao_yongfa.setDictCode(ypBean.getUsageCode());
                            mListBean.zhongyao_yongfa.setDictValue(ypBean.getUsageName());

                            // The platform drug code is carried inside a separate
                            // SysStdPhysicDictResp object attached to the drug row.
                            QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                            sysStdPhysicDictRespBean.setPhysicCode(ypBean.getPlatDrugCode());
                            mListBean.setDoseUnitName(ypBean.getDosageUnit());
                            mListBean.setPhysicSpec(ypBean.getItemSpec());
                            mListBean.setPackSpec(ypBean.getItemQuantity());
                            mListBean.setPhysicUnitName(ypBean.getItemUnit());
                            mListBean.setFactoryName(ypBean.getFactoryName());
                            mListBean.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);


                            yaopinList.add(mListBean);
                        }


                        //设置用药方案
                        List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<>();
                        // Records whose physicClass contains "C01", "C03" or "C04" get nine plan
                        // rows, including the soaking, decoction and juice rows; any other class
                        // gets the five shared rows. The last field of each row is the dictName
                        // that the fill loop below matches on.
                        if (mQBCZhongyao_Type_Bean != null && (mQBCZhongyao_Type_Bean.physicClass.contains("C01") || mQBCZhongyao_Type_Bean.physicClass.contains("C03") || mQBCZhongyao_Type_Bean.physicClass.contains("C04"))) {
                            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", false, 0, "TCM_COURSE_TREATMENT"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false, 0, "TCM_FREQUENCY"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "", false, 0, "TCM_USAGE_WAY"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式", "", false, 0, "TCM_MAKING_WAY"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("浸泡", "", false,  0,"TCM_SOAK"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("煎药时间", "", false, 0, "TCM_MAKING_DURATION"));
                            // The "400" default and the flag 1 are used only for this row, and the
                            // fill loop replaces the content with the record's TCM making
                            // quantity, even when that value is null.
                            yfyldatas.add(new QBCZhongyao_YFYLBean("取汁", "400", false, 1, "QBC_QUZHI"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量", "", false, 0,"TCM_DOSAGE"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数", "", false, 0, "TCM_USAGE_TIMES"));
                        } else {
                            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", false, 0, "TCM_COURSE_TREATMENT"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false,0,  "TCM_FREQUENCY"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "", false, 0, "TCM_USAGE_WAY"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量", "", false, 0,"TCM_DOSAGE"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数", "", false, 0, "TCM_USAGE_TIMES"));
                        }
                        //再循环画值
                        for (int j = 0; j < yfyldatas.size(); j++) {
                            QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(j);
                            if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")) {
                                qbcZhongyao_yfylBean.content = listBean.getTcmUsageQuantityName();
                                qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageQuantityName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageQuantity());
                            }
                            if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")) {
                                qbcZhongyao_yfylBean.content = listBean.getTcmFrequencyName();
                                qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmFrequencyName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmFrequencyCode());
                            }
                            if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")) {
                                qbcZhongyao_yfylBean.content = listBean.getTcmUsageWayName();
                                qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageWayName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageWayCode());
                            }
                            if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")) {
                                qbcZhongyao_yfylBean.content = listBean.gettcmMakingWayName();
                                qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.gettcmMakingWayName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.gettcmMakingWayCode());
                            }
                            if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")) {
                                qbcZhongyao_yfylBean.content = listBean.getTcmMakingSoakName();
                                qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingSoakName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingSoakCode());
                            }
                            if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")) {
                                qbcZhongyao_yfylBean.content = listBean.getTcmMakingDurationName();
                                qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingDurationName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingDurationCode());
                            }
                            // The juice row has no code of its own in the record, so the row's
                            // dict name is stored as its code.
                            if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")) {
                                qbcZhongyao_yfylBean.content = listBean.getTcmMakingQuantity();
                                qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingQuantity());
                                qbcZhongyao_yfylBean.contentBean.setDictCode("QBC_QUZHI");
                            }
                            if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")) {
                                qbcZhongyao_yfylBean.content = listBean.getTcmDosageName();
                                qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmDosageName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmDosageCode());
                            }
                            if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")) {
                                qbcZhongyao_yfylBean.content = listBean.getTcmUsageTimesName();
                                qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageTimesName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageTimesCode());
                            }

                        }


                        mQBCZhongyao_ALLBean.setYfyldatas(yfyldatas);
                        mQBCZhongyao_ALLBean.setYaopinList(yaopinList);
                        mQBCZhongyao_ALLBean.setYongfa_content(listBean.getTcmMedicineUsage());
                        list.add(mQBCZhongyao_ALLBean);
                    }
                    // Only page 1 replaces the adapter data; any higher page is appended after the
                    // rows already shown.
                    if (pageIndex == 1) {
                        mQBCZhongyaoLishiAdapter.setNewData(list);
                    } else {
                        mQBCZhongyaoLishiAdapter.addData(list);
                    }

                    // Total page count from the server's record count. For example, a count of 25
                    // with a page size of 10 gives ceil(2.5) = 3, so load-more stays on for pages
                    // 1 and 2 and turns off once page 3 is loaded; a count of 0 gives 0 pages and
                    // turns it off at once.
                    int page = (int) Math.ceil(mQBCgetcycfBean.getCount() * 1.0 / PAGE_SIZE);

                    if (pageIndex >= page) {
                        qbc_SmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        qbc_SmartRefreshLayout.setEnableLoadMore(true);
                    }
                    mQBCZhongyaoLishiAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    //选择完成了处方，关闭这个界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang_Zhongyao(QBCEvent.UpdateYaopinChufang_Zhongyao event) {
        // Runs on the main thread and closes this list once a prescription update is posted, for
        // example after the add screen opened from here completes.
        try {
            finish();
        } catch (Exception e) {

        }
    }

    //-----------------------------------------跳转-----------------------------------------

    public static void toActivitywithid(@NonNull Context context,
                                        @NonNull Class<?> cls, String id) {
        // Starts the given class with the id in the "id" extra; when the class is this activity,
        // init reads it into wz_id.
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
