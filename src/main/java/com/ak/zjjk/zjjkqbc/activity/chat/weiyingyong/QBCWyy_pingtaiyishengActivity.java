/*
 * Lists platform doctors by department so one can be picked and sent to a patient as a chat
 * message. toActivitywithdata puts two extras: initView reads one to set the title, and the click
 * handler reads both. initData loads every staff entry once into datas, and datazh then builds the
 * distinct department list for the bottom popup and opens a default department. getysdata and the
 * search watcher both filter datas locally by curdeptcode and the search text, then move the
 * signed-in user to the top. Confirming a doctor fetches the avatar, builds a QBCWyyIMBean, posts
 * it on EventBus and closes the screen; this flow needs the presenter from init and the adapter
 * from initView to exist.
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
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QBCWyy_pingtaiyishengActivity extends QBCCommonAppCompatActivity  {

    QBCTitleView title_view;
    RecyclerView recyclerView_1;
    AutoLinearLayout qiehuankeshily;
    TextView curkeshiTv;//当前科室名称
    View serachView;
    EditText serach_et;//搜索框
    QBCBootom_List_Pop_weiyingyongKeshi mQBCBootom_List_Pop_weiyingyongKeshi;
    List<QBCWyydepthisBean> QBCWyydepthisBeans;
    QBCWyyptDoctorAdapter mQBCWyyptDoctorAdapter;
    QBCWeiYingYong_Presenter mQBCWeiYingYong_Presenter;
    /**
     * This is cleared before each confirm dialog and filled from the staff detail response, so a
     * previous doctor's avatar is not reused.
     */
    String avatar="";//头像
    /**
     * Holds the full unfiltered staff list, and every filter reads from it. It is replaced by the
     * server list, which may be null.
     */
    List<QBCWyyptDoctorBean.ListBean> datas=new ArrayList<>();
    /**
     * Set by getysdata and read by the search watcher, so typing filters only within the chosen
     * department. While it is still empty, only entries with an empty dept code can match.
     */
    public  String curdeptcode="";//当前科室id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcwyy_yishengdata);
        initCreate();
    }
    @Override
    protected void init() {
        mQBCWeiYingYong_Presenter=new QBCWeiYingYong_Presenter(this);
        // The popup hands back the chosen department as JSON; it is parsed here to reload the list
        // and update the label.
        mQBCBootom_List_Pop_weiyingyongKeshi=new QBCBootom_List_Pop_weiyingyongKeshi(this, new QBCBootom_List_Pop_weiyingyongKeshi.IQBCBootom_Click() {
            @Override
            public void setData(String listBean) {
                QBC_dept_groupBean mQBC_dept_groupBean = GsonUtils.getGson().fromJson(listBean, QBC_dept_groupBean.class);
                getysdata(mQBC_dept_groupBean.getDeptCode());
                curkeshiTv.setText(mQBC_dept_groupBean.getDeptName());
            }
        });
        // Sets the popup's heading text.
        mQBCBootom_List_Pop_weiyingyongKeshi.content.setText("选择科室");
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        // The "item" extra is required here; its alias becomes the screen title.
        QBCWyyBean.PageListBean item = (QBCWyyBean.PageListBean) getIntent().getSerializableExtra("item");
        title_view.getTvTitle().setText(item.getAlias());
        curkeshiTv = (TextView) findViewById(R.id.curkeshiTv);
        serachView = findViewById(R.id.search_view);
        // This must run before any getysdata call, because getysdata reads serach_et.
        setSearchView(serachView);
        recyclerView_1 = (RecyclerView) findViewById(R.id.wyy_recycleview_1);
        //设置适配器
        mQBCWyyptDoctorAdapter  = new QBCWyyptDoctorAdapter ( null);
        recyclerView_1.setLayoutManager(new LinearLayoutManager(this));
        mQBCWyyptDoctorAdapter.setEmptyView(noDataView);
        recyclerView_1.setAdapter(mQBCWyyptDoctorAdapter);
        qiehuankeshily=(AutoLinearLayout)findViewById(R.id.qiehuankeshily);
    }

    @Override
    protected void initData() {
        QBCWyydepthisBeans = new ArrayList<>();
        showProgressDialog();
        // One request loads all staff, and every later filtering by department or name is done
        // locally on that result.
        mQBCWeiYingYong_Presenter.wyystaffpt(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // On error datazh is not called, so no department is preselected and datas keeps
                // its earlier value.
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCWyyptDoctorBean mdata = GsonUtils.getGson().fromJson(datajson, QBCWyyptDoctorBean.class);
               // datas may become null if the response has no list; datazh and the watcher both
               // guard against that.
               datas=mdata.getList();
               if(datas!=null){
                   for(int i=0;i<datas.size();i++){
                       // Copying realName into staffName makes the search, which matches on
                       // staffName, match the real name.
                       datas.get(i).setStaffName(datas.get(i).getRealName());
                   }
               }
               datazh();

            }
        });
    }
    /**
     * Collects distinct departments in first-seen order and passes them to the popup, then opens
     * the user's own department or else the first one. For example, doctors in depts A, B, A, C
     * give [A, B, C]; if the user is in B, cursel is 1 and B loads, otherwise A loads.
     */
    public void datazh(){
        if(datas!=null){
            List<QBC_dept_groupBean> mdata=new ArrayList<>();
            int cursel=0;boolean hasmydata=false;
            for(int i=0;i<datas.size();i++){
                //增加科室
                QBC_dept_groupBean mQBC_dept_groupBean=new QBC_dept_groupBean();
                mQBC_dept_groupBean.setDeptName(datas.get(i).getDeptName());
                mQBC_dept_groupBean.setDeptCode(datas.get(i).getDeptCode());
                // A department is added only if no earlier entry has the same code, so duplicates
                // are dropped by a linear scan.
                boolean add=true;
                for(int j=0;j<mdata.size();j++){
                    if(mdata.get(j).getDeptCode().equals(mQBC_dept_groupBean.getDeptCode())){
                        add=false;
                    }
                }
                if(add){
                    mdata.add(mQBC_dept_groupBean);
                }
            }
            mQBCBootom_List_Pop_weiyingyongKeshi.getdata(mdata);
            //选择科室
            if (mdata != null && mdata.size()>0) {
                for (int i = 0; i < mdata.size(); i++) {
                    // The first department whose code equals the signed-in user's dept code is
                    // chosen.
                    if (mdata.get(i).getDeptCode().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getDeptCode())) {
                       hasmydata=true;cursel=i;
                        break;
                    }
                }
            }

            if (hasmydata) {
                if (mdata != null && mdata.size()>0) {
                    getysdata(mdata.get(cursel).getDeptCode());
                    curkeshiTv.setText(mdata.get(cursel).getDeptName());
                }
            } else {
                // With an empty staff list mdata is empty, so nothing loads and the label keeps
                // its text.
                if (mdata != null && mdata.size()>0) {
                    getysdata(mdata.get(0).getDeptCode());
                    curkeshiTv.setText(mdata.get(0).getDeptName());
                }
            }
        }

    }

    @Override
    protected void initListener() {
        qiehuankeshily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCBootom_List_Pop_weiyingyongKeshi.showPopupWindow();
                // The keyboard is hidden so it does not cover the popup.
                hideKeyboard();
            }
        });
        mQBCWyyptDoctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Cleared here so that the error branch, and a response without avatar, both send
                // the default.
                avatar="";//默认头像
                QBCBasePop qbcBasePop = new QBCBasePop(QBCWyy_pingtaiyishengActivity.this);
                // position is read again when confirm is pressed, so it indexes whatever list the
                // adapter holds at that moment.
                qbcBasePop.neirong.setText("确定发送【" + mQBCWyyptDoctorAdapter.getData().get(position).getRealName() + "】医生给患者?");
                qbcBasePop.queding.setText("确定");
                qbcBasePop.close.setText("取消");
                qbcBasePop.showPopupWindow();

                qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog();
                        // The staff detail is fetched by uid, and only its avatar field is used.
                        mQBCWeiYingYong_Presenter.wyystaffget(mQBCWyyptDoctorAdapter.getData().get(position).getUid(), new SubscriberNetWork<Object>() {
                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                String json = o.toString();
                                JSONObject moJSONObject = new JSONObject(json);
                                // When the key is absent, avatar stays empty.
                                if (moJSONObject.has("avatar")) {
                                    avatar = moJSONObject.getString("avatar");
                                }
                                QBCWyyBean.PageListBean item = (QBCWyyBean.PageListBean) getIntent().getSerializableExtra("item");
                                // Both extras put by toActivitywithdata are needed to build the
                                // message.
                                QBCWyyBean curQBCWyyBean = (QBCWyyBean) getIntent().getSerializableExtra("curQBCWyyBean");
                                QBCWyyIMBean mQBCWyyIMBean = new QBCWyyIMBean();
                                // The text is the app alias in square brackets, for example alias
                                // X gives "[X]".
                                mQBCWyyIMBean.setText("[" + curQBCWyyBean.getAlias() + "]");
                                mQBCWyyIMBean.setAppName(curQBCWyyBean.getAlias());
                                mQBCWyyIMBean.setAlias(item.getAlias());
                                mQBCWyyIMBean.setCode(item.getCode());
                                mQBCWyyIMBean.setCondition(item.getCondition());
                                mQBCWyyIMBean.setPathConfig(item.getPathConfig());
                                mQBCWyyIMBean.setNotice(item.getNotice());
                                String images = item.getImages();
                                String icon = "";
                                try {
                                    // images must be a JSON object with an "icon" key; if parsing
                                    // fails or the key is missing, icon stays empty.
                                    icon = new JSONObject(images).getString("icon");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mQBCWyyIMBean.setIcon(icon);

                                // These setters change the shared doctor bean that is also held in
                                // datas, so the serialized extent carries name, avatar and sex.
                                mQBCWyyptDoctorAdapter.getData().get(position).setStaffName(mQBCWyyptDoctorAdapter.getData().get(position).getRealName());
                                mQBCWyyptDoctorAdapter.getData().get(position).avatar = avatar;
                                mQBCWyyptDoctorAdapter.getData().get(position).sexCode =     mQBCWyyptDoctorAdapter.getData().get(position).getGender();
                                mQBCWyyIMBean.setExtent(mQBCWyyptDoctorAdapter.getData().get(position));
                                // The message is serialized to JSON and posted with the tag
                                // "qbcwyy", and then the picker closes.
                                EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(mQBCWyyIMBean), "qbcwyy"));
                                finish();
                            }

                            @Override
                            public void showErrorInfo(String s) {
                                // On failure the same message is still built and sent, with the
                                // default avatar.
                                dismissProgressDialog();
                                avatar="";//默认头像
                                QBCWyyBean.PageListBean item = (QBCWyyBean.PageListBean) getIntent().getSerializableExtra("item");
                                QBCWyyBean curQBCWyyBean = (QBCWyyBean) getIntent().getSerializableExtra("curQBCWyyBean");
                                QBCWyyIMBean mQBCWyyIMBean = new QBCWyyIMBean();
                                mQBCWyyIMBean.setText("[" + curQBCWyyBean.getAlias() + "]");
                                mQBCWyyIMBean.setAppName(curQBCWyyBean.getAlias());
                                mQBCWyyIMBean.setAlias(item.getAlias());
                                mQBCWyyIMBean.setCode(item.getCode());
                                mQBCWyyIMBean.setCondition(item.getCondition());
                                mQBCWyyIMBean.setPathConfig(item.getPathConfig());
                                mQBCWyyIMBean.setNotice(item.getNotice());
                                String images = item.getImages();
                                String icon = "";
                                try {
                                    icon = new JSONObject(images).getString("icon");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mQBCWyyIMBean.setIcon(icon);

                                mQBCWyyptDoctorAdapter.getData().get(position).setStaffName(mQBCWyyptDoctorAdapter.getData().get(position).getRealName());
                                mQBCWyyptDoctorAdapter.getData().get(position).avatar = avatar;
                                mQBCWyyptDoctorAdapter.getData().get(position).sexCode =     mQBCWyyptDoctorAdapter.getData().get(position).getGender();
                                mQBCWyyIMBean.setExtent(mQBCWyyptDoctorAdapter.getData().get(position));
                                EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(mQBCWyyIMBean), "qbcwyy"));
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }
    /**
     * Keeps the entries in the given department whose staffName contains the search text; empty
     * text keeps the whole department because contains("") is true. If the user is in the result,
     * they are moved to the front. Needs datas to be non-null, since this loop has no null guard.
     */
    public void getysdata(String deptcode){
        curdeptcode=deptcode;
        List<QBCWyyptDoctorBean.ListBean> curdatas=new ArrayList<>();
        for(int i=0;i<datas.size();i++){
            if(datas.get(i).getDeptCode().equals(curdeptcode)&&datas.get(i).getStaffName().contains(serach_et.getText().toString())){
                curdatas.add(datas.get(i));
            }
        }
        //查询是否有自己
        QBCWyyptDoctorBean.ListBean mydata=null;
        for(int i=0;i<curdatas.size();i++){
            // Only the first entry matching the user's uid is moved.
            if (curdatas.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())) {
                mydata=curdatas.get(i);
                curdatas.remove(i);
                break;
            }
        }

        //如果有自己,自己放第一位
        if(mydata!=null){
            // For example, [A, Me, B] becomes [A, B] after the removal and then [Me, A, B].
            curdatas.add(0,mydata);
        }
        // setNewData replaces the adapter's list with the filtered list.
        mQBCWyyptDoctorAdapter.setNewData(curdatas);

    }

    /**
     * 设置searchView
     */
    public void setSearchView(View mSearchView) {
        serach_et = (EditText) mSearchView.findViewById(R.id.et_search);
        ImageView ivClear = (ImageView) mSearchView.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which shows the whole department
                // again.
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
                // The clear button is shown only while the text is not blank.
                if (StringUtils.isBlank(String.valueOf(serach_et.getText()))) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }



                // This repeats getysdata's filter but guards against null datas, because the
                // watcher can fire before or after a load that gave no list.
                List<QBCWyyptDoctorBean.ListBean> curdatas=new ArrayList<>();
                for(int i=0;datas!=null&&i<datas.size();i++){
                    if(datas.get(i).getDeptCode().equals(curdeptcode)&&datas.get(i).getStaffName().contains(serach_et.getText().toString())){
                        curdatas.add(datas.get(i));
                    }
                }
                //查询是否有自己
                QBCWyyptDoctorBean.ListBean mydata=null;
                for(int i=0;i<curdatas.size();i++){
                    if (curdatas.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCWyy_pingtaiyishengActivity.this).getUid())) {
                        mydata=curdatas.get(i);
                        curdatas.remove(i);
                        break;
                    }
                }
                //如果有自己,自己放第一位
                if(mydata!=null){
                    curdatas.add(0,mydata);
                }
                mQBCWyyptDoctorAdapter.setNewData(curdatas);
            }

        });
        //设置键盘的搜索按钮响应
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key and Enter only drop focus and hide the keyboard, since filtering
                // already runs on each edit; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Puts the two extras that initView and the confirm handler read. Both are stored with
     * putExtra as Serializable values and cast back on read.
     */
    public static void toActivitywithdata(@NonNull Context context, @NonNull Class<?> cls, QBCWyyBean curQBCWyyBean,QBCWyyBean.PageListBean item) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("curQBCWyyBean", curQBCWyyBean);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }
}
