/*
 * Lets the user choose a department, lists that department's doctors with a name filter, and sends
 * a chosen doctor into the chat as a message. The department groups come from wyydepthis and are
 * flattened into QBCWyydepthisBeanRespListBeans, which feeds both the bottom popup (through
 * datazh) and the choice of starting department. The starting department is the user's own, found
 * through staffgetdept with hisStaffNo, or else the first flattened entry. getysdata keeps the
 * full doctor list in datas, and the search box refilters that list on each edit. Confirming a
 * doctor posts a JSON message on EventBus and closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_weiyingyongKeshi;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QBCWyy_yuyueyishengActivity extends QBCCommonAppCompatActivity {

    RecyclerView recyclerView_1;

    QBCWyyhisDoctorAdapter mQBCWyyhisDoctorAdapter;
    /**
     * Full, unfiltered doctor list from the latest getysdata response. The search watcher filters
     * from this list, so typing before any load yields an empty list.
     */
    List<QBCWyyhisDoctorBean.ListBean> datas=new ArrayList<>();


    /**
     * Department groups parsed from the wyydepthis response; each group's inner entries are
     * flattened into QBCWyydepthisBeanRespListBeans.
     */
    List<QBCWyydepthisBean> QBCWyydepthisBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcwyy_yishengdata);
        initCreate();
    }
    QBCWeiYingYong_Presenter mQBCWeiYingYong_Presenter;
    /**
     * Flattened department entries in group order. Index 0 is the fallback department, and datazh
     * builds the popup list from these entries in the same order.
     */
    List<QBCWyydepthisBean.ConvenientHisDeptAppointConfigRecOneRespListBean> QBCWyydepthisBeanRespListBeans;
    QBCBootom_List_Pop_weiyingyongKeshi mQBCBootom_List_Pop_weiyingyongKeshi;
    @Override
    protected void init() {

        mQBCWeiYingYong_Presenter=new QBCWeiYingYong_Presenter(this);
        QBCWyydepthisBeanRespListBeans=new ArrayList<>();

        mQBCBootom_List_Pop_weiyingyongKeshi=new QBCBootom_List_Pop_weiyingyongKeshi(this, new QBCBootom_List_Pop_weiyingyongKeshi.IQBCBootom_Click() {
            @Override
            public void setData(String listBean) {
                // The popup hands back its selection as a JSON string, so it is parsed back into a
                // QBC_dept_groupBean to get the codes for the doctor request and the name for the
                // label.
                QBC_dept_groupBean mQBC_dept_groupBean = GsonUtils.getGson().fromJson(listBean, QBC_dept_groupBean.class);
                getysdata(mQBC_dept_groupBean.getDeptCode(),mQBC_dept_groupBean.getSubOrgCode());
                curkeshiTv.setText(mQBC_dept_groupBean.getDeptName());
            }
        });
        mQBCBootom_List_Pop_weiyingyongKeshi.content.setText("选择科室");
    }

    TextView curkeshiTv;
    AutoLinearLayout qiehuankeshily;
    View serachView;
    @Override
    protected void initView() {

        QBCTitleView title_view=findViewById(R.id.title_view);
        // The "item" extra put by toActivitywithdata; its alias becomes the screen title, and it
        // is read again when a doctor is sent.
        QBCWyyBean.PageListBean item= (QBCWyyBean.PageListBean) getIntent().getSerializableExtra("item");
        title_view.getTvTitle().setText(item.getAlias());

        curkeshiTv=findViewById(R.id.curkeshiTv);
        serachView=findViewById(R.id.search_view);
        setSearchView(serachView);

        recyclerView_1=findViewById(R.id.wyy_recycleview_1);
        // The adapter starts with no data, so noDataView shows until getysdata calls setNewData.
        mQBCWyyhisDoctorAdapter=new QBCWyyhisDoctorAdapter(null);
        recyclerView_1.setLayoutManager(new LinearLayoutManager(this));
        mQBCWyyhisDoctorAdapter.setEmptyView(noDataView);
        recyclerView_1.setAdapter(mQBCWyyhisDoctorAdapter);

        qiehuankeshily=findViewById(R.id.qiehuankeshily);
    }

    @Override
    protected void initData() {

        QBCWyydepthisBeans=new ArrayList<>();
        showProgressDialog();
        mQBCWeiYingYong_Presenter.wyydepthis(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {

                String datajson=o.toString();
                // Cleared first so that a repeated response does not append the same departments
                // twice.
                QBCWyydepthisBeanRespListBeans.clear();
                QBCWyydepthisBeans= GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCWyydepthisBean>>(){}.getType());

                for(int i=0;i<QBCWyydepthisBeans.size();i++){

                    QBCWyydepthisBeans.get(i).mqbcdatas=new ArrayList<>();
                    Object convenientHisDeptAppointConfigRecOneRespList=  QBCWyydepthisBeans.get(i).getConvenientHisDeptAppointConfigRecOneRespList();
                    String oneJson = GsonUtils.getGson().toJson(convenientHisDeptAppointConfigRecOneRespList);
                    // The inner list is read as an untyped Object and turned back into JSON. It is
                    // parsed into beans only when both forms are non-blank. If
                    // convenientHisDeptAppointConfigRecOneRespList is null, the group is skipped.
                    if(convenientHisDeptAppointConfigRecOneRespList==null||StringUtils.isBlank(oneJson)||StringUtils.isBlank(convenientHisDeptAppointConfigRecOneRespList.toString())){

                    }else {
                        QBCWyydepthisBeans.get(i).mqbcdatas= GsonUtils.getGson().fromJson(oneJson, new TypeToken<List<QBCWyydepthisBean.ConvenientHisDeptAppointConfigRecOneRespListBean>>(){}.getType());
                    }
                    // Only groups with a non-empty entry list are added, in order. For example,
                    // groups holding 2 and 3 entries give 5 flattened entries, with the first
                    // group's entries at indexes 0 and 1.
                    if( QBCWyydepthisBeans.get(i).mqbcdatas!=null&&QBCWyydepthisBeans.get(i).mqbcdatas.size()>0){
                        QBCWyydepthisBeanRespListBeans.addAll(QBCWyydepthisBeans.get(i).mqbcdatas);
                    }
                }

                // The popup is filled before a starting department is picked, so it has options
                // whichever branch below runs.
                datazh();
                // Without a hisStaffNo there is no own department to look up, so the first
                // flattened entry is loaded directly.
                if(StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(QBCWyy_yuyueyishengActivity.this).getHisStaffNo())){

                    if(QBCWyydepthisBeanRespListBeans!=null&&QBCWyydepthisBeanRespListBeans.size()>0){
                        getysdata(QBCWyydepthisBeanRespListBeans.get(0).getConvenientHisDeptRecOneResp().getDeptCode(),QBCWyydepthisBeanRespListBeans.get(0).getConvenientHisDeptRecOneResp().getSubOrgCode());
                        curkeshiTv.setText(QBCWyydepthisBeanRespListBeans.get(0).getConvenientHisDeptRecOneResp().getDeptName());
                    }
                }else {
                    showProgressDialog();
                    mQBCWeiYingYong_Presenter.staffgetdept(QBCUserInfoBean.getQBCUserInfoBean(QBCWyy_yuyueyishengActivity.this).getHisStaffNo(),new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            // When the department lookup fails, it falls back to the first entry,
                            // the same as the no-hisStaffNo case. The label update runs through
                            // runOnUiThread so it happens on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(QBCWyydepthisBeanRespListBeans!=null&&QBCWyydepthisBeanRespListBeans.size()>0){
                                        getysdata(QBCWyydepthisBeanRespListBeans.get(0).getConvenientHisDeptRecOneResp().getDeptCode(),QBCWyydepthisBeanRespListBeans.get(0).getConvenientHisDeptRecOneResp().getSubOrgCode());
                                        curkeshiTv.setText(QBCWyydepthisBeanRespListBeans.get(0).getConvenientHisDeptRecOneResp().getDeptName());
                                    }
                                }
                            });

                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {

                            dismissProgressDialog();
                            String datajson=o.toString();
                            // The response is parsed as a single department, and the first
                            // flattened entry with the same deptCode is chosen. For example, with
                            // entries A, B, C and a staff department of B, cursel is 1. A staff
                            // department D matches nothing, and index 0 is used.
                            QBC_dept_groupBean mQBC_dept_groupBean=GsonUtils.getGson().fromJson(datajson, QBC_dept_groupBean.class);
                            boolean hasmydata=false;
                            int cursel=0;
                            if(QBCWyydepthisBeanRespListBeans!=null&&QBCWyydepthisBeanRespListBeans.size()>0){

                                for(int i=0;i<QBCWyydepthisBeanRespListBeans.size();i++){
                                    if(QBCWyydepthisBeanRespListBeans.get(i).getConvenientHisDeptRecOneResp().getDeptCode().equals(mQBC_dept_groupBean.getDeptCode())){
                                        hasmydata=true;
                                        cursel=i;
                                        break;
                                    }
                                }

                            }
                            if(hasmydata){
                                if(QBCWyydepthisBeanRespListBeans!=null&&QBCWyydepthisBeanRespListBeans.size()>0){
                                    getysdata(QBCWyydepthisBeanRespListBeans.get(cursel).getConvenientHisDeptRecOneResp().getDeptCode(),QBCWyydepthisBeanRespListBeans.get(cursel).getConvenientHisDeptRecOneResp().getSubOrgCode());
                                    curkeshiTv.setText(QBCWyydepthisBeanRespListBeans.get(cursel).getConvenientHisDeptRecOneResp().getDeptName());
                                }
                            }else {
                                if(QBCWyydepthisBeanRespListBeans!=null&&QBCWyydepthisBeanRespListBeans.size()>0){
                                    getysdata(QBCWyydepthisBeanRespListBeans.get(0).getConvenientHisDeptRecOneResp().getDeptCode(),QBCWyydepthisBeanRespListBeans.get(0).getConvenientHisDeptRecOneResp().getSubOrgCode());
                                    curkeshiTv.setText(QBCWyydepthisBeanRespListBeans.get(0).getConvenientHisDeptRecOneResp().getDeptName());
                                }
                            }

                        }
                    });
                }

            }
        });

    }


    /**
     * Turns each flattened entry's name, code and subOrgCode into a QBC_dept_groupBean, in the
     * same order, and hands the list to the popup. It dismisses the progress dialog on both
     * branches.
     */
    public void datazh(){


        if(QBCWyydepthisBeanRespListBeans!=null){
            dismissProgressDialog();
            List<QBC_dept_groupBean> mdata=new ArrayList<>();
            for(int i=0;i<QBCWyydepthisBeanRespListBeans.size();i++){
                QBC_dept_groupBean mQBC_dept_groupBean=new QBC_dept_groupBean();
                mQBC_dept_groupBean.setDeptName(QBCWyydepthisBeanRespListBeans.get(i).getConvenientHisDeptRecOneResp().getDeptName());
                mQBC_dept_groupBean.setDeptCode(QBCWyydepthisBeanRespListBeans.get(i).getConvenientHisDeptRecOneResp().getDeptCode());
                mQBC_dept_groupBean.setSubOrgCode(QBCWyydepthisBeanRespListBeans.get(i).getConvenientHisDeptRecOneResp().getSubOrgCode());
                mdata.add(mQBC_dept_groupBean);
            }
            mQBCBootom_List_Pop_weiyingyongKeshi.getdata(mdata);
        }else {
            dismissProgressDialog();
        }

    }


    @Override
    protected void initListener() {
        qiehuankeshily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch-department row opens the popup and hides the keyboard so the popup is
                // not covered by it.
                mQBCBootom_List_Pop_weiyingyongKeshi.showPopupWindow();
                hideKeyboard();
            }
        });
        mQBCWyyhisDoctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Asks for confirmation and names the tapped doctor. Nothing is sent unless the
                // confirm button is pressed.
                QBCBasePop qbcBasePop=new QBCBasePop(QBCWyy_yuyueyishengActivity.this);
                qbcBasePop.neirong.setText("确定发送【"+mQBCWyyhisDoctorAdapter.getData().get(position).getStaffName()+"】医生给患者?");
                qbcBasePop.queding.setText("确定");
                qbcBasePop.close.setText("取消");
                qbcBasePop.showPopupWindow();
                qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QBCWyyBean.PageListBean item= (QBCWyyBean.PageListBean) getIntent().getSerializableExtra("item");
                        QBCWyyBean  curQBCWyyBean= (QBCWyyBean) getIntent().getSerializableExtra("curQBCWyyBean");

                        QBCWyyIMBean mQBCWyyIMBean=new QBCWyyIMBean();
                        // The chat text is the app alias in square brackets; an alias "X" gives
                        // "[X]".
                        mQBCWyyIMBean.setText("["+curQBCWyyBean.getAlias()+"]");
                        mQBCWyyIMBean.setAppName(curQBCWyyBean.getAlias());
                        mQBCWyyIMBean.setAlias(item.getAlias());
                        mQBCWyyIMBean.setCode(item.getCode());
                        mQBCWyyIMBean.setCondition(item.getCondition());
                        mQBCWyyIMBean.setPathConfig(item.getPathConfig());
                        mQBCWyyIMBean.setNotice(item.getNotice());

                        // images holds a JSON object string whose "icon" field becomes the message
                        // icon. If the parse fails or the key is missing, the JSONException is
                        // caught and icon stays "".
                        String images=item.getImages();
                        String icon="";
                        try {
                            icon=new JSONObject(images).getString("icon");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mQBCWyyIMBean.setIcon(icon);

                        // Updates the adapter's own item in place, copying sexCode into gender and
                        // the logged-in user's org name into orgName, before attaching it as the
                        // message extent.
                        mQBCWyyhisDoctorAdapter.getData().get(position).gender=mQBCWyyhisDoctorAdapter.getData().get(position).getSexCode();
                        mQBCWyyhisDoctorAdapter.getData().get(position).setOrgName(QBCUserInfoBean.getQBCUserInfoBean(QBCWyy_yuyueyishengActivity.this).getOrgName());
                        mQBCWyyIMBean.setExtent(mQBCWyyhisDoctorAdapter.getData().get(position));

                        // The message is serialized to JSON and posted on the default EventBus
                        // tagged "qbcwyy" for a SendIMMSG subscriber to send, and the screen then
                        // closes.
                        EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(mQBCWyyIMBean),"qbcwyy"));

                        finish();
                    }
                });
            }
        });
    }

    /**
     * Loads the doctors of one department, stores the full list in datas, and shows the subset
     * matching the current search text with the user's own entry moved first. The progress dialog
     * is dismissed on both success and error.
     */
    public void getysdata(String deptCode,String subOrgCode){
        showProgressDialog();
        mQBCWeiYingYong_Presenter.wyystaffhis(deptCode,subOrgCode,new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {

                String datajson=o.toString();
                QBCWyyhisDoctorBean mdata = GsonUtils.getGson().fromJson(datajson, QBCWyyhisDoctorBean.class);
                datas=mdata.getList();
                List<QBCWyyhisDoctorBean.ListBean> curdatas=new ArrayList<>();
                for(int i=0;i<datas.size();i++){


                    // The match is a case-sensitive substring test. An empty search box matches
                    // every name, because contains("") is true.
                    if(datas.get(i).getStaffName().contains(serach_et.getText().toString())){
                        curdatas.add(datas.get(i));
                    }
                }

                // The first doctor whose loginName equals the user's hisStaffNo is taken out and
                // reinserted at index 0. For example, [A, Me, B] becomes [Me, A, B]. Other entries
                // keep their order.
                QBCWyyhisDoctorBean.ListBean mydata=null;
                for(int i=0;i<curdatas.size();i++){

                    if(curdatas.get(i).getLoginName().equals(QBCUserInfoBean.getQBCUserInfoBean(
                            QBCWyy_yuyueyishengActivity.this).getHisStaffNo())){

                        mydata=  curdatas.get(i);
                        curdatas.remove(i);
                        break;
                    }
                }

                if(mydata!=null){
                    curdatas.add(0,mydata);
                }

                // setNewData replaces the whole list, so a new department's doctors never mix with
                // the previous one's.
                mQBCWyyhisDoctorAdapter.setNewData(curdatas);
                dismissProgressDialog();
            }
        });

    }

    /**
     * Set by setSearchView. Its text is read by both getysdata and the watcher, so the filter
     * survives a department change.
     */
    EditText serach_et;

    /**
     * 设置搜索框
     *
     * @param mSearchView
     */
    public void setSearchView(View mSearchView) {
        // Wires the clear icon, live filtering on each edit, and the keyboard search action for
        // the shared search box.
        serach_et = (EditText) mSearchView.findViewById(R.id.et_search);
        ImageView ivClear = (ImageView) mSearchView.findViewById(R.id.iv_clear);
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

                //"afterTextChanged"表示编辑后的状态
                if (StringUtils.isBlank(String.valueOf(serach_et.getText()))) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }

                // Filtering restarts from datas on every edit, so deleting characters widens the
                // result again. It applies the same name filter and own-entry pinning as
                // getysdata.
                List<QBCWyyhisDoctorBean.ListBean> curdatas=new ArrayList<>();
                for(int i=0;i<datas.size();i++){
                    if(datas.get(i).getStaffName().contains(serach_et.getText().toString())){
                        curdatas.add(datas.get(i));
                    }
                }

                QBCWyyhisDoctorBean.ListBean mydata=null;
                for(int i=0;i<curdatas.size();i++){

                    if(curdatas.get(i).getLoginName().equals(QBCUserInfoBean.getQBCUserInfoBean(
                            QBCWyy_yuyueyishengActivity.this).getHisStaffNo())){

                        mydata=  curdatas.get(i);
                        curdatas.remove(i);
                        break;
                    }
                }

                if(mydata!=null){
                    curdatas.add(0,mydata);
                }

                mQBCWyyhisDoctorAdapter.setNewData(curdatas);
            }
        });

        // The search key or Enter only clears focus and hides the keyboard, because the list is
        // already filtered as the user types. Returning true marks the action as handled.
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    handled = true;
                }
                return handled;

            }
        });

    }

    /**
     * Starts the given activity with the "curQBCWyyBean" and "item" extras, which this screen
     * reads for its title and for the sent message.
     */
    public static void toActivitywithdata(@NonNull Context context, @NonNull Class<?> cls, QBCWyyBean curQBCWyyBean, QBCWyyBean.PageListBean item) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("curQBCWyyBean",curQBCWyyBean);
        intent.putExtra("item",item);
        context.startActivity(intent);
    }
}
