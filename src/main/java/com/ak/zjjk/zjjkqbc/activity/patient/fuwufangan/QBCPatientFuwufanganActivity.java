/*
 * Shows a patient's service plans in a pull-to-refresh list and lets the user add, edit, stop or
 * delete a plan, expand it to see its tasks, or message about it. onCreate works out from the
 * global menu list and the launch extras whether add controls appear and whether only one plan is
 * shown. getdata loads the list through the presenter. It runs on first load, on pull-to-refresh,
 * after a successful stop or delete, and on every UpdateFangan event. getitemdata loads an item's
 * tasks the first time that item is expanded.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_GuanlifanganPop;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCPatientFuwufanganActivity extends QBCCommonAppCompatActivity {
    TextView shuaxintv;//刷新
    QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    QBCGuanlifanganAdapter QBCGuanlifanganAdapter;

    QBCTitleView mQBCTitleView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    AutoRelativeLayout nodataly;
    TextView tianjiafuwufangantv;//添加服务方案

    QBCPatientsimplegetBean mQBCPatientsimplegetBean;


    /**
     * Set in onCreate when any entry in QBCAppConfig.QBCAPPMenuBeans has resource code
     * "AN-D-BTN-001", forced back to false in single-plan mode, and read by initView to show or
     * hide both add controls.
     */
    public boolean hasaddbt=false;//是否有添加服务方案的已获权按钮

    /**
     * True when launched with an "id" extra; getdata then keeps only the plan whose id equals
     * curid and tells the adapter to hide its chat entry.
     */
    public boolean ischat=false;
    public String curid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_fuwufangan);
        // The loop does not stop at the first match, so a duplicate resource code just sets the
        // flag again.
        if (QBCAppConfig.QBCAPPMenuBeans!=null&&QBCAppConfig.QBCAPPMenuBeans.size()>0){
            for (int i=0;i<QBCAppConfig.QBCAPPMenuBeans.size();i++){
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-BTN-001")){
                    hasaddbt=true;
                }
            }
        }
        // This check comes after the permission scan so that a single-plan launch hides the add
        // controls even when the user holds the permission.
        if (getIntent().hasExtra("id")){
            ischat=true;
            hasaddbt=false;
            curid=getIntent().getStringExtra("id");
        }
        Log.e("onCreate: ",curid+ischat );
        initCreate();
    }

    @Override
    protected void init() {
        eventBusRegister();
        if (getIntent().hasExtra("patientInfo")) {
            mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");
        }
        mQBCFuwufangan_Presenter=new QBCFuwufangan_Presenter(this);
    }

    @Override
    protected void initView() {
        shuaxintv=findViewById(R.id.shuaxintv);
        mQBCTitleView = findViewById(R.id.title_view);
        // The right title text is made visible here, but initView hides it again below when
        // hasaddbt is false, so that later branch decides what the user sees.
        mQBCTitleView.getRightViewGroup().setVisibility(View.VISIBLE);
        mQBCTitleView.getRightTv().setVisibility(View.VISIBLE);
        mQBCTitleView.getRightTv().setText("添加");
        mQBCTitleView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCTianjiaFuwufanganActivity.toActivitywithinfo(QBCPatientFuwufanganActivity.this,mQBCPatientsimplegetBean);
            }
        });
        qbc_SmartRefreshLayout=findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView=findViewById(R.id.qbc_RecyclerView);
        nodataly=findViewById(R.id.nodataly);
        tianjiafuwufangantv=findViewById(R.id.tianjiafuwufangantv);

        // Both the list and the empty view start hidden; the first getdata response decides which
        // one appears.
        nodataly.setVisibility(View.GONE);
        qbc_RecyclerView.setVisibility(View.GONE);
        if (hasaddbt){
            mQBCTitleView.getRightTv().setVisibility(View.VISIBLE);
            tianjiafuwufangantv.setVisibility(View.VISIBLE);
        }else {
            shuaxintv.setText("暂无数据");
            mQBCTitleView.getRightTv().setVisibility(View.INVISIBLE);
            tianjiafuwufangantv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Starts with no data; getdata later fills it through setNewData. The patient bean is
        // handed over so the items can use it.
        QBCGuanlifanganAdapter=new QBCGuanlifanganAdapter(null);
        QBCGuanlifanganAdapter.setmQBCPatientsimplegetBean(mQBCPatientsimplegetBean);
        qbc_RecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        qbc_RecyclerView.setAdapter(QBCGuanlifanganAdapter);
        getdata();
    }

    @Override
    protected void initListener() {
        tianjiafuwufangantv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCTianjiaFuwufanganActivity.toActivitywithinfo(QBCPatientFuwufanganActivity.this,mQBCPatientsimplegetBean);
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getdata();
            }
        });

        // Uses the adapter field, so initData must have created it before this runs or this line
        // throws a NullPointerException.
        QBCGuanlifanganAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read once at click time; the stop and delete confirmations pass on
                // the position, and those methods look the item up again when they run.
                QBCPlanusersimplelistBean.ListBean listBean = QBCGuanlifanganAdapter.getData().get(position);
                if (view.getId()==R.id.qbc_cfsh_zhedi){
                    // Flips the expand flag first; getitemdata then either fetches the tasks or
                    // only redraws the row with the new flag.
                    QBCGuanlifanganAdapter.getData().get(position).setIszhankai(!QBCGuanlifanganAdapter.getData().get(position).isIszhankai());
                    getitemdata(position);
                }
                if (view.getId()==R.id.faxiaoxily){
                    //发消息
                    showProgressDialog();
                    // Both success and fail open the chat with the same dialogue id, so a failed
                    // addDialogue call still takes the user to the chat screen.
                    QBCImSingleBean.getInstance().addDialogue(QBCBeanUtil.getString(listBean.getUid()), QBCBeanUtil.getString(listBean.getDialogueId()), new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {
                            dismissProgressDialog();
                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(QBCBeanUtil.getString(listBean.getDialogueId()), QBCPatientFuwufanganActivity.this, QBCChatActivity.class,1);
                        }

                        @Override
                        public void fail(String params) {
                            dismissProgressDialog();
                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(QBCBeanUtil.getString(listBean.getDialogueId()), QBCPatientFuwufanganActivity.this, QBCChatActivity.class,1);
                        }
                    });
                }
                if (view.getId()==R.id.zhuanbing_caidan){//方案操作菜单
                    // Because && binds tighter than ||, the menu opens when the status is neither
                    // "2" nor "3", or when the status description is blank. For example, status
                    // "2" with a non-blank description opens nothing, while status "2" with a
                    // blank description opens the menu.
                    if (!QBCBeanUtil.getString(listBean.getSchemeStatus()).equals("2")&&!QBCBeanUtil.getString(listBean.getSchemeStatus()).equals("3") || StringUtils.isBlank(QBCBeanUtil.getString(listBean.getSchemeStatusDesc()))) {
                        QBCBootom_GuanlifanganPop mBootom_GuanlifanganPop = new QBCBootom_GuanlifanganPop(QBCPatientFuwufanganActivity.this);
                        mBootom_GuanlifanganPop.bianjitv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBootom_GuanlifanganPop.dismiss();
                                QBCShezhiFuwufanganActivity.toActivitywithinfo(QBCPatientFuwufanganActivity.this,mQBCPatientsimplegetBean,null,listBean);
                            }
                        });
                        mBootom_GuanlifanganPop.shanchutv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBootom_GuanlifanganPop.dismiss();
                                // Deleting needs a second confirmation; only the confirm button
                                // calls removeitemdata.
                                QBCBasePop mZJJKslowPop = new QBCBasePop(QBCPatientFuwufanganActivity.this);
                                mZJJKslowPop.neirong.setText("您确认删除该方案吗？");
                                mZJJKslowPop.queding.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mZJJKslowPop.dismiss();
                                        removeitemdata(position);
                                    }
                                });
                                mZJJKslowPop.showPopupWindow();

                            }
                        });
                        mBootom_GuanlifanganPop.tingzhitv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBootom_GuanlifanganPop.dismiss();
                                // Stopping also needs confirmation, and the confirm text warns
                                // that plan tasks not yet done will no longer run.
                                QBCBasePop mZJJKslowPop = new QBCBasePop(QBCPatientFuwufanganActivity.this);
                                mZJJKslowPop.neirong.setText("停止后,未执行的管理计划将不再执行！");
                                mZJJKslowPop.queding.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mZJJKslowPop.dismiss();
                                        stopitemdata(position);
                                    }
                                });
                                mZJJKslowPop.showPopupWindow();

                            }
                        });
                        mBootom_GuanlifanganPop.showPopupWindow();
                    }
                }
            }
        });
    }

    /**
     * Opens the full list for a patient; without the "id" extra the screen is in list mode.
     */
    public static void toActivitywithinfo(@NonNull Context context,  QBCPatientsimplegetBean curQBCPatientsimplegetBean) {
        Intent intent = new Intent(context, QBCPatientFuwufanganActivity.class);
        intent.putExtra("patientInfo", curQBCPatientsimplegetBean);
        context.startActivity(intent);
    }
    /**
     * Adds the "id" extra, which onCreate turns into single-plan mode with curid set to this id.
     */
    public static void toActivitywithinfo(@NonNull Context context,  QBCPatientsimplegetBean curQBCPatientsimplegetBean,String id) {
        Intent intent = new Intent(context, QBCPatientFuwufanganActivity.class);
        intent.putExtra("patientInfo", curQBCPatientsimplegetBean);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    //更改
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFangan(QBCEvent.UpdateFangan event) {
        getdata();
    }

    private void getdata() {
        // Without a patient bean the request is still sent, with an empty patient id.
        String id="";
        if (mQBCPatientsimplegetBean!=null){
            id=mQBCPatientsimplegetBean.getId();
        }
        showProgressDialog();
        mQBCFuwufangan_Presenter.planusersimplelist(id, pageIndex, ALL_PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
                // Both finish calls run on every response, so the refresh indicator stops
                // whichever gesture started it.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                final QBCPlanusersimplelistBean mQBCPlanusersimplelistBean = GsonUtils.getGson().fromJson(datajson, QBCPlanusersimplelistBean.class);
                List<QBCPlanusersimplelistBean.ListBean> list = new ArrayList<>();
                list.clear();
                // In chat mode only entries whose id equals curid are kept; if none match, the
                // list is empty and the no-data view appears.
                if (ischat){
                    if (mQBCPlanusersimplelistBean!=null&&mQBCPlanusersimplelistBean.getList()!=null) {
                        for (int i = 0; i < mQBCPlanusersimplelistBean.getList().size(); i++) {
                            if (mQBCPlanusersimplelistBean.getList().get(i).getId().equals(curid)){
                                list.add(mQBCPlanusersimplelistBean.getList().get(i));
                            }
                        }
                    }
                    QBCGuanlifanganAdapter.setHidechat(true);
                }else {
                    if (mQBCPlanusersimplelistBean!=null&&mQBCPlanusersimplelistBean.getList()!=null) {
                        list.addAll(mQBCPlanusersimplelistBean.getList());
                    }
                }
                // The list is never null here; when it is empty, setNewData is skipped, so the
                // adapter keeps its old rows, which stay hidden along with the list.
                if (list==null||list.size()==0){
                    nodataly.setVisibility(View.VISIBLE);
                    qbc_RecyclerView.setVisibility(View.GONE);
                }else {
                    QBCGuanlifanganAdapter.setNewData(list);
                    nodataly.setVisibility(View.GONE);
                    qbc_RecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getitemdata(final int postion) {
        final QBCPlanusersimplelistBean.ListBean listBean = QBCGuanlifanganAdapter.getData().get(postion);
        // The tasks are fetched only when the item has none yet; once loaded, expanding again just
        // redraws the row without a network call.
        if (listBean == null || listBean.getJihuaList() == null || listBean.getJihuaList().size() <= 0) {
            showProgressDialog();
            mQBCFuwufangan_Presenter.planuserget(listBean.getId(), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(s);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    final QBCPlanusergetBean mQBCPlanusersimplelistBean = GsonUtils.getGson().fromJson(datajson, QBCPlanusergetBean.class);
                    // Stores the task list on the item at the position captured when the request
                    // started, then redraws only that row.
                    QBCGuanlifanganAdapter.getData().get(postion).setJihuaList(mQBCPlanusersimplelistBean.planUserTaskList);
                    QBCGuanlifanganAdapter.notifyItemChanged(postion);
                }
            });
        } else {
            // The tasks are already cached, so only the row is redrawn to show the new expand
            // state.
            QBCGuanlifanganAdapter.notifyItemChanged(postion);
        }
    }

    //停止
    private void stopitemdata(final int postion) {
        final QBCPlanusersimplelistBean.ListBean listBean = QBCGuanlifanganAdapter.getData().get(postion);
        showProgressDialog();
        // On success the whole list is loaded again rather than the item being changed in place,
        // so the shown status comes from the server.
        mQBCFuwufangan_Presenter.planuserstop(listBean.getId(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
               getdata();
            }
        });
    }

    //删除
    private void removeitemdata(final int postion) {
        final QBCPlanusersimplelistBean.ListBean listBean = QBCGuanlifanganAdapter.getData().get(postion);
        showProgressDialog();
        // Like stop, a successful removal reloads the full list, which also swaps to the no-data
        // view if this was the last plan.
        mQBCFuwufangan_Presenter.planuserremove(listBean.getId(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                getdata();
            }
        });
    }


}
