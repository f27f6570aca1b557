/*
 * Lets the user build or edit a saved prescription template of drug entries and save it to the
 * server. When a template arrives in the "data" extra, init takes its id and initData turns each
 * stored detail row into a QBCYaopinxiangqingBean in yaopinList, which the RecyclerView adapter
 * shows. Entries are added through the drug picker popup and edited through a fresh server lookup;
 * both hand off to QBCKaichufang_yaopinxiangqingActivity, and the result comes back as a
 * QBCEvent.UpdateYaopinChufang event. saveRp maps yaopinList into request beans and calls
 * collectedadd when id is blank, otherwise collectedmodify.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcycfBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_TianjiayaopinPop;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEditTextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCMoban_Xiyao_Add_Activity extends QBCCommonAppCompatActivity {
    TextView content_tv;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView mRecyclerView;
    EditText serach_et;
    AutoLinearLayout bottom_ly;
    AutoLinearLayout mobantoply;

    QBCMoban_Xiyao_Add_Adapter mQBCMoban_Xiyao_Add_Adapter;
    /**
     * Backing list for the screen; the adapter is built on this same instance, so code below
     * changes it in place and then refreshes the adapter.
     */
    List<QBCYaopinxiangqingBean> yaopinList = new ArrayList<>();
    QBCChufang_TianjiayaopinPop mQBCChufang_TianjiayaopinPop;
    /**
     * Row index taken when a row's modify button is tapped; the type "1" event handler writes the
     * edited values back into the row at this index.
     */
    public int xiugaipostion = 0;
    public int xiugaichildpostion = 0;
    // Shows the keyboard for the popup's search field once the popup is up
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The popup or its search field may not exist yet when the delayed message arrives, so
            // the keyboard is only requested when both are there.
            if (mQBCChufang_TianjiayaopinPop != null && mQBCChufang_TianjiayaopinPop.et_search != null) {
                QBCEditTextUtil.showKeyBord(mQBCChufang_TianjiayaopinPop.et_search);
            }
            return false;
        }
    });
    /**
     * Template being edited; stays null when there is no "data" extra or the extra holds null, and
     * the screen then starts empty.
     */
    QBCgetcycfBean.ListBean listBean;

    /**
     * Empty string means a new template; saveRp tests this with isBlank to choose between creating
     * and modifying on the server.
     */
    public String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_moban_xiyao_add_activity);
        initCreate();
    }


    @Override
    protected void init() {
        if (getIntent().hasExtra("data")) {
            listBean = (QBCgetcycfBean.ListBean) getIntent().getSerializableExtra("data");
        }
        if (listBean != null) {
            id = listBean.getId();
        }
        // The picker popup is created here because initListener attaches a click listener to its
        // adapter and would fail without it.
        mQBCChufang_TianjiayaopinPop = new QBCChufang_TianjiayaopinPop(this);
        mQBCChufang_TianjiayaopinPop.setmBiaoti("药品", true);

    }

    @Override
    protected void initView() {
        content_tv = findViewById(R.id.content_tv);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        mRecyclerView = findViewById(R.id.yaopinrv);
        mRecyclerView.setNestedScrollingEnabled(false);
        serach_et = findViewById(R.id.serach_et);
        bottom_ly = findViewById(R.id.bottom_ly);
        mobantoply = findViewById(R.id.mobantoply);
    }

    @Override
    protected void initData() {
        if (listBean != null) {
            // serach_et holds the template name, which saveRp later sends as the template content.
            serach_et.setText(QBCBeanUtil.getString(listBean.getRecipeMasterTemplateName()));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mQBCMoban_Xiyao_Add_Adapter = new QBCMoban_Xiyao_Add_Adapter(yaopinList);


        // Clearing after the adapter was built keeps the same list object, so the rows filled in
        // below show up at notifyDataSetChanged.
        yaopinList.clear();
        if (listBean != null) {
            if (listBean.getRecipeDetailRecOneRespList() != null) {
                for (int i = 0; i < listBean.getRecipeDetailRecOneRespList().size(); i++) {
                    // Each stored detail row is copied field by field into the drug, frequency and
                    // usage beans that the adapter and saveRp read.
                    QBCgetcyypBean.ListBean ywyaopin = listBean.getRecipeDetailRecOneRespList().get(i);
                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                    QBCPhysiclistBean.ListBean mMyaopindata = new QBCPhysiclistBean.ListBean();
                    mMyaopindata.setPhysicName(ywyaopin.getItemName());
                    mMyaopindata.setPhysicCode(ywyaopin.getItemCode());
                    mMyaopindata.setPhysicPrice(ywyaopin.getItemPrice());
                    mMyaopindata.setDoseUnitName(ywyaopin.getDrugDosageUnit());
                    mMyaopindata.setPhysicUnitName(ywyaopin.getItemUnit());

                    QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                    // The platform drug code is kept in a nested dictionary bean because saveRp
                    // reads it back through getSysStdPhysicDictResp().getPhysicCode().
                    sysStdPhysicDictRespBean.setPhysicCode(ywyaopin.getPlatDrugCode());
                    mMyaopindata.setPhysicSpec(ywyaopin.getItemSpec());

                    mMyaopindata.setDoseUnitName(ywyaopin.getDrugDosageUnit());
                    mMyaopindata.setPackUnitName(ywyaopin.getDrugAmountUnit());
                    mMyaopindata.setFactoryName(ywyaopin.getFactoryName());
                    // The stored item quantity goes into packSpec as it stands; saveRp turns it
                    // back into a whole number.
                    mMyaopindata.setPackSpec(ywyaopin.getItemQuantity());
                    mMyaopindata.setPhysicUnitName(ywyaopin.getItemUnit());
                    mMyaopindata.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);
                    mQBCPhysicInfoABean.setMyaopindata(mMyaopindata);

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
                    mQBCPhysicInfoABean.setPhysicCounts(ywyaopin.getDrugAmount());
                    yaopinList.add(mQBCPhysicInfoABean);
                }
            }
        }
        mRecyclerView.setAdapter(mQBCMoban_Xiyao_Add_Adapter);
        mQBCMoban_Xiyao_Add_Adapter.notifyDataSetChanged();
    }

    /**
     * Cap on the number of drug entries; canadd shows the tips toast when it is reached.
     */
    int maxY = 25;
    String tips = "药品种类已达最大值";

    /**
     * Returns false at or above maxY, so with 24 entries the picker opens and with 25 it is
     * blocked. It is only checked before opening the picker.
     */
    public boolean canadd() {
        if (yaopinList != null && yaopinList.size() >= maxY) {
            ToastCenterUtils.toastCentershow(tips);
            return false;
        }
        return true;
    }

    @Override
    protected void initListener() {
        content_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canadd()) {
                    mQBCChufang_TianjiayaopinPop.showPopupWindow(mobantoply);
                    // The 300 ms delay gives the popup time to show before mHandler requests the
                    // keyboard for its search field.
                    mHandler.sendEmptyMessageDelayed(0, 300);

                }

            }
        });
        mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed first; the chosen drug then goes to the detail screen
                // instead of straight into yaopinList.
                mQBCChufang_TianjiayaopinPop.dismiss();

                QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();

                mQBCPhysicInfoABean.setMyaopindata(mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData().get(position));
                // The dose starts at the drug's outpatient default so the detail screen opens
                // prefilled.
                mQBCPhysicInfoABean.setPhysicCijiliang(mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData().get(position).getOutpatientDefaultDosage());
                // Called without a type argument; the entry reaches yaopinList only when an
                // UpdateYaopinChufang event with type "0" arrives.
                QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(QBCMoban_Xiyao_Add_Activity.this, mQBCPhysicInfoABean);
            }
        });


        // Pull-to-refresh and load-more are both turned off, so the refresh layout only holds the
        // list.
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);


        mQBCMoban_Xiyao_Add_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.yaopinxiangqing_xiugai) {
                    //修改 重新获取药品详情
                    xiugaipostion = position;
                    // The bean is the row object itself, so the setMyaopindata call in the lookup
                    // result changes the row before the detail screen returns.
                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = mQBCMoban_Xiyao_Add_Adapter.getData().get(xiugaipostion);

                    String ypname = mQBCPhysicInfoABean.getMyaopindata().getPhysicName();

                    showProgressDialog();
                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCMoban_Xiyao_Add_Activity.this);
                    // Looks the drug up again by its name to get current data. An empty or missing
                    // result shows a toast that the drug is no longer offered and leaves the row
                    // unchanged.
                    mQBCKaichufang_Presenter.physiclist(new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String error) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(error);
                        }

                        @Override
                        public void showNetResult(Object response) throws JSONException {
                            dismissProgressDialog();
                            String str = response.toString();

                            final QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(str, QBCPhysiclistBean.class);

                            if (mQBCDictlistBean == null || mQBCDictlistBean.getList() == null || mQBCDictlistBean.getList().size() == 0) {
                                ToastCenterUtils.toastCentershow("该药品已经下架，请重新选择");
                            } else {
                                // Only the first match is used, so with several drugs of the same
                                // name the row takes whichever the server lists first.
                                QBCPhysiclistBean.ListBean listBean = mQBCDictlistBean.getList().get(0);
                                mQBCPhysicInfoABean.setMyaopindata(listBean);
                                // Passing "1" marks this as an edit; the current quantity is
                                // passed along so the detail screen keeps it.
                                QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(QBCMoban_Xiyao_Add_Activity.this, mQBCPhysicInfoABean, "1", mQBCPhysicInfoABean.getPhysicCounts());

                            }
                        }
                    }, ypname, 1, 1);


                } else if (view.getId() == R.id.yaopinxiangqing_shanchu) {
                    //删除
                    try {
                        final QBCBasePop mQBCBasePop = new QBCBasePop(QBCMoban_Xiyao_Add_Activity.this);
                        mQBCBasePop.neirong.setText("确定删除该药品");
                        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // position is the index from the tap that opened the confirm
                                // popup; the row is removed only when delete is confirmed.
                                yaopinList.remove(position);
                                // setNewData gets the same list back, which refreshes the rows
                                // after the removal.
                                mQBCMoban_Xiyao_Add_Adapter.setNewData(yaopinList);
                                mQBCBasePop.dismiss();
                            }
                        });
                        mQBCBasePop.close.setText("取消");
                        mQBCBasePop.queding.setText("删除");
                        mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
                        mQBCBasePop.showPopupWindow();
                    } catch (Exception e) {
                    }

                }
            }
        });


        bottom_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves with whatever the name field holds; saveRp checks that it is not blank.
                saveRp(serach_et.getText().toString());
            }
        });
    }


    /**
     * Start point for this screen; the template goes in the "data" extra that init reads back.
     */
    public static void toActivitywithData(Context mContext, QBCgetcycfBean.ListBean listBean) {
        Intent mIntent = new Intent(mContext, QBCMoban_Xiyao_Add_Activity.class);
        mIntent.putExtra("data", listBean);
        mContext.startActivity(mIntent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang(final QBCEvent.UpdateYaopinChufang event) {
        try {
            if (event.getType().equals("0")) {
                //添加新药品
                final QBCYaopinxiangqingBean mQBCPhysicInfoABean = GsonUtils.getGson().fromJson(event.getMsg(), QBCYaopinxiangqingBean.class);
                yaopinList.add(mQBCPhysicInfoABean);
                mQBCMoban_Xiyao_Add_Adapter.setNewData(yaopinList);

                // Asks the application helper to finish back to this activity, so the user lands
                // on the updated list.
                QBCApplicationHelper.getInstance().finishToActivity(QBCMoban_Xiyao_Add_Activity.class, true);

            } else if (event.getType().equals("1")) {
                //修改旧药品

                final QBCYaopinxiangqingBean mQBCPhysicInfoABean = GsonUtils.getGson().fromJson(event.getMsg(), QBCYaopinxiangqingBean.class);
                // The existing row object is kept and its fields are replaced one by one, so its
                // place in the list does not change.
                if (yaopinList != null && yaopinList.get(xiugaipostion) != null) {
                    yaopinList.get(xiugaipostion).setMyaopindata(mQBCPhysicInfoABean.getMyaopindata());
                    yaopinList.get(xiugaipostion).setPhysicCijiliang(mQBCPhysicInfoABean.getPhysicCijiliang());
                    yaopinList.get(xiugaipostion).setPhysicCijiliangdanwei(mQBCPhysicInfoABean.getPhysicCijiliangdanwei());
                    yaopinList.get(xiugaipostion).setPhysicCounts(mQBCPhysicInfoABean.getPhysicCounts());
                    yaopinList.get(xiugaipostion).setPhysicDays(mQBCPhysicInfoABean.getPhysicDays());
                    yaopinList.get(xiugaipostion).setPhysicFrequeny(mQBCPhysicInfoABean.getPhysicFrequeny());
                    yaopinList.get(xiugaipostion).setPhysicUsage(mQBCPhysicInfoABean.getPhysicUsage());
                }

                mQBCMoban_Xiyao_Add_Adapter.setNewData(yaopinList);

                QBCApplicationHelper.getInstance().finishToActivity(QBCMoban_Xiyao_Add_Activity.class, true);
            }
        } catch (Exception e) {

        }


    }

    /**
     * Builds one request bean per entry in yaopinList order and sends them with the name in
     * Content. An empty list is rejected before a blank name, and neither case shows the progress
     * dialog.
     */
    public void saveRp(String Content) {

        List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs = new ArrayList<>();

        if (yaopinList == null || yaopinList.size() == 0) {
            ToastCenterUtils.toastCentershow("请添加药品");
            return;
        }

        if (StringUtils.isBlank(Content)) {
            ToastCenterUtils.toastCentershow("请输入模板名称");
            return;
        }
        // The dialog is shown before the mapping loop, and only the network callbacks below
        // dismiss it.
        showProgressDialog();
        for (int i = 0; i < yaopinList.size(); i++) {
            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
            QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
            // Each entry must have drug, frequency and usage beans, because the getters below are
            // called on them without null checks.
            mPrescriptionRecipeDetailReqsBean.physicRemark = qbcYaopinxiangqingBean.getMyaopindata().physicRemark;
            mPrescriptionRecipeDetailReqsBean.setDayCount(qbcYaopinxiangqingBean.getPhysicDays());
            mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.getPhysicCounts());
            mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.getPhysicCijiliang());
            mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getPhysicCijiliangdanwei());
            mPrescriptionRecipeDetailReqsBean.setFrequency(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqMemo());
            mPrescriptionRecipeDetailReqsBean.setFrequencyCode(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode());
            mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
            mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());

            mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getMyaopindata().getSysStdPhysicDictResp().getPhysicCode());
            mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.getPhysicUsage().getUsageName());
            mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode());
            mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec());
            mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());
            mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());
            mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getMyaopindata().getPhysicPrice());
            mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getMyaopindata().getFactoryName());
            try {
                // packSpec is a string; it is parsed as a double and truncated, so "2.5" becomes
                // 2, while a null or non-numeric value falls back to 0.
                mPrescriptionRecipeDetailReqsBean.setItemQuantity((int) Double.parseDouble(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec()));
            } catch (Exception e) {
                mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
            }
            mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());

            prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);
        }

        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(QBCMoban_Xiyao_Add_Activity.this);


        // A blank id creates a new template; otherwise the existing template with this id is
        // replaced. Both calls pass "A" and a null first argument.
        if (StringUtils.isBlank(id)) {
            qbcKaichufang_presenter.collectedadd(null, prescriptionRecipeDetailReqs, Content, "A", new SubscriberNetWork<Object>() {

                @Override
                public void showNetResult(Object response) throws JSONException {
                    dismissProgressDialog();
                    // Posting UpdateChufangMoban lets subscribers refresh their template lists
                    // before this screen closes.
                    EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
                    ToastCenterUtils.toastCentershow("处方保存成功");
                    finish();
                }

                @Override
                public void showErrorInfo(String error) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("" + error);
                }
            });

        } else {
            // Same success and error handling as the create branch; only the presenter call and
            // the added id differ.
            qbcKaichufang_presenter.collectedmodify(null, prescriptionRecipeDetailReqs, Content, "A", id, new SubscriberNetWork<Object>() {

                @Override
                public void showNetResult(Object response) throws JSONException {
                    dismissProgressDialog();
                    EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
                    ToastCenterUtils.toastCentershow("处方保存成功");
                    finish();
                }

                @Override
                public void showErrorInfo(String error) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("" + error);
                }
            });
        }


    }
}
