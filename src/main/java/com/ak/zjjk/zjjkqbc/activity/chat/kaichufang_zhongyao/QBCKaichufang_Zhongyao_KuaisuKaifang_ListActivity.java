/*
 * Lists a doctor's saved Chinese-medicine prescription templates for one dosage-form type, with
 * paging, pull-to-refresh and keyword search, and opens QBCKaichufang_Zhongyao_AddyaopinActivity
 * to use, edit or add a template. The activity reads the type and mode from the launching Intent
 * in init, binds views in initView, builds the adapter and loads page 1 in initData, and wires the
 * listeners in initListener. That order is required, because initData needs the type bean and
 * mode, and initListener needs the adapter. getData turns each server template into a
 * QBCZhongyao_ALLBean with drug rows and usage rows for the adapter. Deleting a template posts an
 * UpdateChufangMoban event, and this activity's own subscriber answers it by reloading from page
 * 1.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcycfBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Paging state (pageIndex, PAGE_SIZE), the progress dialog, noDataView and hideKeyboard come from
 * QBCCommonAppCompatActivity. This class only changes pageIndex and reads the rest.
 */
public class QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity extends QBCCommonAppCompatActivity {


    public RecyclerView mRecyclerView;
    public QBCTitleView title_view;
    public EditText serach_et;
    /**
     * Type chosen by the caller. Its name is used in the title and its physicClass filters the
     * server query. It is never null after init, which falls back to an empty bean when the extra
     * is missing.
     */
    public QBCZhongyao_Type_Bean curQBCZhongyao_Type_Bean;
    /**
     * Holds the merged rows of every page loaded so far. getData replaces its data on page 1 and
     * appends on later pages.
     */
    public QBCZhongyaoTianjiayaopinAdapter mQBCZhongyaoTianjiayaopinAdapter;
    SmartRefreshLayout qbc_SmartRefreshLayout;

    /**
     * Add-template button bar. It is shown only in mode "2", where list items cannot be picked.
     */
    public AutoLinearLayout bottom_ly;

    /**
     * 1可以选择，2不能选择
     */
    String mType = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initCreate is expected to drive the init, initView, initData and initListener hooks
        // below. The layout has to be set first, because initView looks up views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_zhongyao_qbckaichufang_kuaisukaifang_list);
        initCreate();
    }

    @Override
    protected void init() {
        eventBusRegister();
        // The extra is optional. Without it the title becomes just the suffix and the query uses
        // the fallback bean's physicClass.
        if (getIntent().hasExtra("Zhongyao_type")) {
            curQBCZhongyao_Type_Bean = (QBCZhongyao_Type_Bean) getIntent().getSerializableExtra("Zhongyao_type");
        } else {
            curQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean("", 0, "");
        }
        // Mode stays "1" (selectable) unless the caller passes another value. initData later
        // parses it as an int, so it must be a numeric string.
        if (getIntent().hasExtra("cur_type")) {
            mType = getIntent().getStringExtra("cur_type");
        }
    }

    @Override
    protected void initView() {
        bottom_ly = (AutoLinearLayout) findViewById(R.id.bottom_ly);
        mRecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        serach_et = (EditText) findViewById(R.id.et_search);
        // The search box matches on template name or the initials of the name. The same trimmed
        // text is sent twice in getData.
        serach_et.setHint("输入模板名称或名称首字母");
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);

    }

    @Override
    protected void initData() {
        // The title is the type name followed by the word for template, so the fallback bean gives
        // a title of the suffix alone.
        title_view.getTvTitle().setText(curQBCZhongyao_Type_Bean.name + "模板");
        // Starts with no data. The first getData call fills it, and until then the empty view from
        // the base class is shown.
        mQBCZhongyaoTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopinAdapter(null);
        // A one-column grid, which lays the templates out as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mQBCZhongyaoTianjiayaopinAdapter);
        mQBCZhongyaoTianjiayaopinAdapter.setEmptyView(noDataView);
        // The adapter gets the same mode number, so its row layout matches what this screen
        // allows: 1 for picking and 2 for managing.
        mQBCZhongyaoTianjiayaopinAdapter.setUiType(Integer.parseInt(mType));
        // The first load runs with whatever pageIndex the base class starts with, since nothing
        // here resets it before this call.
        getData();
    }

    @Override
    protected void initListener() {
        // The bar is hidden first and shown again only in mode "2". A mode "1" screen therefore
        // never offers the add button.
        bottom_ly.setVisibility(View.GONE);
        if (mType.equals("2")) {
            bottom_ly.setVisibility(View.VISIBLE);
        }
        bottom_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor for a new template of the current type. No template bean is
                // passed, unlike the item handlers below.
                QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this, curQBCZhongyao_Type_Bean, "0", "1");
            }
        });
        // Tapping a row does something only in mode "1". It opens the editor with that row's own
        // dosage-form bean and the full row, so the template's drugs and usage fields carry over.
        mQBCZhongyaoTianjiayaopinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (mType.equals("1")) {
                    QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this, mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).mQBCZhongyao_Type_Bean, "1", mQBCZhongyaoTianjiayaopinAdapter.getData().get(position), "0");
                }
            }
        });
        // The adapter reports taps inside a row's nested list through this callback. Only the
        // outer row position is used, and it opens exactly what a whole-row tap opens.
        mQBCZhongyaoTianjiayaopinAdapter.setmInterfaceCallBack(new QBCZhongyaoTianjiayaopinAdapter.InterfaceCallBack() {
            @Override
            public void mInterfaceCallBack(int position, int childpostion) {
                if (mType.equals("1")) {
                    QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this, mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).mQBCZhongyao_Type_Bean, "1", mQBCZhongyaoTianjiayaopinAdapter.getData().get(position), "0");
                }
            }
        });
        // The three child buttons are told apart by view id. Each branch reads the row by position
        // when it runs, so it sees the adapter's current data.
        mQBCZhongyaoTianjiayaopinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Delete asks for confirmation in a popup first. Only the confirm button sends the
                // delete request, and then it closes the popup.
                if (view.getId() == R.id.yaopinxiangqing_shanchu) {
                    try {
                        final QBCBasePop mQBCBasePop = new QBCBasePop(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this);
                        mQBCBasePop.neirong.setText("确定删除该处方");
                        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is read at confirm time by the position captured when
                                // the popup opened. Its template id becomes the delete key.
                                QBCZhongyao_ALLBean listBean=mQBCZhongyaoTianjiayaopinAdapter.getData().get(position);
                                collecteddelete(listBean.getMoban_id());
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
                // Edit opens the editor like a pick does, with the same bean and row, but works in
                // any mode. It passes "1" as the last argument where a pick passes "0".
                if (view.getId() == R.id.yaopinxiangqing_xiugai) {
                    QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this, mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).mQBCZhongyao_Type_Bean, "1", mQBCZhongyaoTianjiayaopinAdapter.getData().get(position), "1");
                }
                if (view.getId() == R.id.yaopinxiangqing_baocun) {
                }

            }
        });


        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1, so in showNetResult the result replaces
                // the list instead of being appended.
                QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this.pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request is sent. If that request fails,
                // showErrorInfo lowers it again.
                QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this.pageIndex++;
                getData();
            }
        });

        //软键盘监听
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the keyboard's search action, or on an Enter key event (event can be
                // null for IME actions, hence the null check). A new search restarts at page 1, so
                // the results replace the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    pageIndex = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Launch helper that packs the type bean and mode under the extra keys that init reads back.
     */
    public static void toActivitywithdata(@NonNull Context context, QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean, String mType) {
        Intent intent = new Intent(context, QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.class);
        intent.putExtra("Zhongyao_type", mQBCZhongyao_Type_Bean);
        intent.putExtra("cur_type", mType);
        context.startActivity(intent);
    }

    /**
     * Sends one page request for the current type, search text and pageIndex, using a new
     * presenter each time. Both callbacks dismiss the progress dialog and stop the refresh and
     * load-more animations, so neither spinner is left running.
     */
    private void getData() {
        showProgressDialog();
        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this);
        // The type's physicClass and the fixed class "C" go with the trimmed search text, which
        // fills two parameters, then an empty string, the page number and the page size.
        qbcKaichufang_presenter.getcycf(curQBCZhongyao_Type_Bean.physicClass, "C", serach_et.getText().toString().trim(),
                serach_et.getText().toString().trim(), "", pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        // Shows the server message, then undoes a load-more increment. Example: if
                        // loading page 3 fails, pageIndex goes back to 2, so the next load-more
                        // asks for page 3 again. A failed page 1 stays at 1.
                        ToastCenterUtils.toastCentershow(s.toString());
                        dismissProgressDialog();
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        String datajson = o.toString();
                        // The raw result is turned back into JSON text and parsed with Gson into
                        // the template list bean, which carries the list and a total count.
                        QBCgetcycfBean mQBCgetcycfBean = GsonUtils.getGson().fromJson(datajson, QBCgetcycfBean.class);
                        // A missing body or list leaves the adapter alone, except on page 1 where
                        // it is cleared to show the empty view.
                        if (mQBCgetcycfBean != null && mQBCgetcycfBean.getList() != null) {
                            List<QBCgetcycfBean.ListBean> curlist = mQBCgetcycfBean.getList();
                            List<QBCZhongyao_ALLBean> list = new ArrayList<>();
                            for (int i = 0; i < curlist.size(); i++) {
                                QBCgetcycfBean.ListBean listBean = curlist.get(i);
                                QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = new QBCZhongyao_ALLBean();
                                mQBCZhongyao_ALLBean.setMoban_id(listBean.getId());
                                // Each template gets its own dosage-form bean from its name and
                                // code. The editor opens with this bean, not the screen's type
                                // bean.
                                QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean=new QBCZhongyao_Type_Bean(listBean.getTcmDosageFormName(),0,listBean.getTcmDosageFormCode());
                                mQBCZhongyao_ALLBean.setmQBCZhongyao_Type_Bean(mQBCZhongyao_Type_Bean);


                                String beizhu_content = listBean.getRemark();
                                mQBCZhongyao_ALLBean.setBeizhu_content(beizhu_content);
                                mQBCZhongyao_ALLBean.setMoban_content(QBCBeanUtil.getString(listBean.getRecipeMasterTemplateName()));
                                // Turns each of the template's drug entries into the drug-list
                                // bean the editor uses. This copies the name, code, price, dose,
                                // usage code and name, units, specs, factory, and the platform
                                // drug code wrapped in a dictionary bean.
                                List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();
                                // getRecipeDetailRecOneRespList is read with no null check, so
                                // every template in the response must carry a drug list, even an
                                // empty one.
                                for (int j = 0; j < listBean.getRecipeDetailRecOneRespList().size(); j++) {
                                    QBCgetcyypBean.ListBean ypBean = listBean.getRecipeDetailRecOneRespList().get(j);
                                    QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
                                    // selfFlag is copied as a field, not through a setter, like
                                    // the dose and usage fields below.
                                    mListBean.selfFlag=ypBean.selfFlag;
                                    mListBean.setPhysicName(ypBean.getItemName());
                                    mListBean.setPhysicCode(ypBean.getItemCode());
                                    mListBean.setPhysicPrice(ypBean.getItemPrice());
                                    mListBean.zhongyao_jiliang = ypBean.getDrugDosage();
                                    mListBean.zhongyao_yongfa = new QBCCancel_listBean();
                                    mListBean.zhongyao_yongfa.setDictCode(ypBean.getUsageCode());
                                    mListBean.zhongyao_yongfa.setDictValue(ypBean.getUsageName());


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


                                // Builds the usage-and-dosage rows for this template. Which rows
                                // exist depends on the dosage-form code and on a config flag, and
                                // the loop after this fills them in from the template.
                                List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<>();
                                // Codes containing C01, C03 or C04 get the longer row set in the
                                // default configuration. contains is used, so any code that
                                // includes one of those strings counts.
                                if(mQBCZhongyao_Type_Bean!=null&&(mQBCZhongyao_Type_Bean.physicClass.contains("C01")||mQBCZhongyao_Type_Bean.physicClass.contains("C03")||mQBCZhongyao_Type_Bean.physicClass.contains("C04"))){
                                    // With this flag set, both dosage-form branches build the same
                                    // four rows, and three of them take true as the third
                                    // argument.
                                    if (QBCAppConfig.is_shirenmin_zuhu) {
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", true, 0, "TCM_COURSE_TREATMENT"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false, 0, "TCM_FREQUENCY"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "", true, 0, "TCM_USAGE_WAY"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式", "", true, 0, "TCM_MAKING_WAY"));
                                    } else {
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", false, 0, "TCM_COURSE_TREATMENT"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false, 0, "TCM_FREQUENCY"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "", false, 0, "TCM_USAGE_WAY"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式", "", false, 0, "TCM_MAKING_WAY"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("浸泡", "", false, 0, "TCM_SOAK"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("煎药时间", "", false, 0, "TCM_MAKING_DURATION"));
                                        // This row is the only one created with preset content
                                        // ("400") and 1 as its fourth argument. Its code is its
                                        // own name, not a server dictionary name.
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("取汁", "400", false, 1, "QBC_QUZHI"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量", "", false, 0, "TCM_DOSAGE"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数", "", false, 0, "TCM_USAGE_TIMES"));
                                    }
                                }else{
                                    // For other dosage forms the default set has four rows. The
                                    // fourth is the usage-times row instead of the decoction rows.
                                    if (QBCAppConfig.is_shirenmin_zuhu) {
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", true, 0, "TCM_COURSE_TREATMENT"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false, 0, "TCM_FREQUENCY"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "", true, 0, "TCM_USAGE_WAY"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式", "", true, 0, "TCM_MAKING_WAY"));
                                    } else {
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", false, 0, "TCM_COURSE_TREATMENT"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false, 0, "TCM_FREQUENCY"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "", false, 0, "TCM_USAGE_WAY"));
                                        yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数", "", false, 0, "TCM_USAGE_TIMES"));
                                    }
                                }


                                // Fills each row whose dictName matches one of the cases below
                                // with the template's display name and code, as content plus a new
                                // name-code bean. A row with no matching case keeps its empty
                                // content.
                                for (int j = 0; j < yfyldatas.size(); j++) {
                                    QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(j);
                                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")) {//用药付数
                                        qbcZhongyao_yfylBean.content = listBean.getTcmUsageQuantityName();
                                        qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                        qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageQuantityName());
                                        qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageQuantity());
                                    }
                                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")) {//用药频次
                                        qbcZhongyao_yfylBean.content = listBean.getTcmFrequencyName();
                                        qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                        qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmFrequencyName());
                                        qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmFrequencyCode());
                                    }
                                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")) {//使用方式
                                        qbcZhongyao_yfylBean.content = listBean.getTcmUsageWayName();
                                        qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                        qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageWayName());
                                        qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageWayCode());
                                    }
                                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")) {//煎药方式
                                        qbcZhongyao_yfylBean.content = listBean.gettcmMakingWayName();
                                        qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                        qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.gettcmMakingWayName());
                                        qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.gettcmMakingWayCode());
                                    }
                                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")) {//浸泡
                                        qbcZhongyao_yfylBean.content = listBean.getTcmMakingSoakName();
                                        qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                        qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingSoakName());
                                        qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingSoakCode());
                                    }
                                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")) {//煎药时间
                                        qbcZhongyao_yfylBean.content = listBean.getTcmMakingDurationName();
                                        qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                        qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingDurationName());
                                        qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingDurationCode());
                                    }
                                    // The server's value overwrites the preset "400", even when
                                    // that value is empty. The code is the row's own name, since
                                    // no dictionary code is sent for this value.
                                    if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")) {//取汁
                                        qbcZhongyao_yfylBean.content = listBean.getTcmMakingQuantity();
                                        qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                        qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingQuantity());
                                        qbcZhongyao_yfylBean.contentBean.setDictCode("QBC_QUZHI");
                                    }
                                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")) {//一次用量
                                        qbcZhongyao_yfylBean.content = listBean.getTcmDosageName();
                                        qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                        qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmDosageName());
                                        qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmDosageCode());
                                    }
                                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")) {//服用次数
                                        qbcZhongyao_yfylBean.content = listBean.getTcmUsageTimesName();
                                        qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                        qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageTimesName());
                                        qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageTimesCode());
                                    }
                                }
                                // Every row starts with a new, empty prescription-choice bean,
                                // along with its usage rows, drug list and usage text.
                                mQBCZhongyao_ALLBean.curyaofang = new QBCCancel_listBean();
                                mQBCZhongyao_ALLBean.setYfyldatas(yfyldatas);
                                mQBCZhongyao_ALLBean.setYaopinList(yaopinList);
                                mQBCZhongyao_ALLBean.setYongfa_content(listBean.getTcmMedicineUsage());
                                list.add(mQBCZhongyao_ALLBean);
                            }
                            // Page 1 replaces the list, as after a refresh, a search or a delete
                            // event. Later pages are appended below the rows already loaded.
                            if (pageIndex == 1) {
                                mQBCZhongyaoTianjiayaopinAdapter.setNewData(list);
                            } else {
                                mQBCZhongyaoTianjiayaopinAdapter.addData(list);
                            }
                            // The page count comes from the server's total count, rounded up. For
                            // example, a count of 25 with a page size of 10 gives 3 pages, so
                            // load-more turns off once pageIndex reaches 3. A count of 0 gives 0
                            // pages and turns it off at once.
                            int page = (int) Math.ceil(mQBCgetcycfBean.getCount() * 1.0 / PAGE_SIZE);
                            if (pageIndex >= page) {
                                qbc_SmartRefreshLayout.setEnableLoadMore(false);
                            } else {
                                qbc_SmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // Redraws the whole list after the data swap and the load-more toggle.
                            mQBCZhongyaoTianjiayaopinAdapter.notifyDataSetChanged();
                        }else {
                            if (pageIndex == 1) {
                                mQBCZhongyaoTianjiayaopinAdapter.setNewData(null);
                            }
                        }


                    }
                });
    }

    /**
     * When a prescription has been updated elsewhere, a mode "1" screen closes itself, because its
     * pick has been used. A mode "2" screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang_Zhongyao(QBCEvent.UpdateYaopinChufang_Zhongyao event) {
        try {
            if (mType.equals("1")) {
                finish();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Any change to templates, including this screen's own deletes, reloads the first page.
     * Templates loaded from later pages are dropped and reloading starts again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateChufangMoban(QBCEvent.UpdateChufangMoban event) {
        pageIndex = 1;
        getData();

    }

    /**
     * Deletes one template by id. On success the activity does not change the adapter itself; it
     * posts a template-changed event so that every subscriber, this activity included, reloads.
     */
    private void collecteddelete(String id) {
        showProgressDialog();
        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        qbcKaichufang_presenter.collecteddelete(id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The event is sent with two empty strings. This activity's handler ignores the
                // event's content and reloads from page 1.
                EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
            }

            @Override
            public void showErrorInfo(String s) {
                // On failure the list stays as it was. The server message is shown and only the
                // progress dialog is closed.
                ToastCenterUtils.toastCentershow(s.toString());
                dismissProgressDialog();
            }
        });
    }
}
