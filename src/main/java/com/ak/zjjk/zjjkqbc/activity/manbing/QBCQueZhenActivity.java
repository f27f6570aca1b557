/*
 * Screen for confirming a chronic-disease diagnosis for the archive whose ID arrives in the "ID"
 * extra. On start it loads the selectable population categories into a three-column grid and the
 * archive's saved past-history entries into a list. A yes/no toggle shows or hides the add button,
 * and choosing "no" empties the list. Rows are edited in place: delete, choose a disease from a
 * bottom popup, or choose a date. Confirm sends the entries that have a disease plus the checked
 * category codes, requires at least one category, and on success offers to add a service plan
 * before closing.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.utils.pop.ZJJKPop;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCGetJWsBean;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCIsManBingBean;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCJwsAdapterBean;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCMBJWSBean;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCBaoCungBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCTianjiaFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_jws;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class QBCQueZhenActivity extends QBCCommonAppCompatActivity {
    RecyclerView mbqz_rqfl_RecyclerView;
    TextView ON_tv;
    TextView OK_tv;
    ImageView ON_iv;
    ImageView OK_iv;
    AutoLinearLayout ON_ll;
    AutoLinearLayout OK_ll;

    ImageView tianjia;
    RecyclerView jws_RecyclerView;
    QBCFenLeiAdapter qbcFenLeiAdapter;
    /**
     * The same list object is handed to qbcJiWanShiAdapter, so adding, removing or editing here
     * and then calling notifyDataSetChanged updates the rows.
     */
    List<QBCJwsAdapterBean> Jwslist;
    QBCJiWanShiAdapter qbcJiWanShiAdapter;
    /**
     * Used for the history load and the save; IS_MB_qz creates its own separate instance.
     */
    QBCManBing_Presenter qbcManBing_presenter;

    TextView mbqz_on;
    TextView mbqz_ok;
    /**
     * Archive ID sent as archiveId on save, used to load history, and passed on to the service
     * plan screen.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcque_zhen);
        // Presenter and ID are set before initCreate() so anything it triggers can already use
        // them.
        qbcManBing_presenter=new QBCManBing_Presenter(this);
        id=getIntent().getStringExtra("ID");
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        mbqz_rqfl_RecyclerView=findViewById(R.id.mbqz_rqfl_RecyclerView);
        ON_tv=findViewById(R.id.mbqz_jws_ON_tv);
        OK_tv=findViewById(R.id.mbqz_jws_OK_tv);
        ON_iv=findViewById(R.id.mbqz_jws_ON_iv);
        OK_iv=findViewById(R.id.mbqz_jws_OK_iv);
        ON_ll=findViewById(R.id.mbqz_jws_ON);
        OK_ll=findViewById(R.id.mbqz_jws_OK);

        tianjia=findViewById(R.id.tianjia);
        jws_RecyclerView=findViewById(R.id.jws_RecyclerView);
        // Starts with no data; IS_MB_qz fills it later through setNewData.
        qbcFenLeiAdapter=new QBCFenLeiAdapter(null);
        GridLayoutManager gridLayoutManager =new GridLayoutManager(this,3);
        mbqz_rqfl_RecyclerView.setLayoutManager(gridLayoutManager);
        mbqz_rqfl_RecyclerView.setAdapter(qbcFenLeiAdapter);

        Jwslist=new ArrayList<>();
        qbcJiWanShiAdapter=new QBCJiWanShiAdapter(Jwslist);
        jws_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        jws_RecyclerView.setAdapter(qbcJiWanShiAdapter);
        mbqz_on=findViewById(R.id.mbqz_on);
        mbqz_ok=findViewById(R.id.mbqz_ok);
    }

    @Override
    protected void initData() {
        // The two requests are independent, so their callbacks can arrive in either order.
        IS_MB_qz();
        getMbJws();
    }

    @Override
    protected void initListener() {
        // "Yes" only changes the icons and shows the add button; existing entries are kept.
        OK_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OK_iv.setImageResource(R.mipmap.qbc_yuan_ok_lan);
                ON_iv.setImageResource(R.mipmap.qbc_login_null);
                tianjia.setVisibility(View.VISIBLE);

            }
        });
        // "No" clears every entry, so a later confirm sends an empty history list.
        ON_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OK_iv.setImageResource(R.mipmap.qbc_login_null);
                ON_iv.setImageResource(R.mipmap.qbc_yuan_ok_lan);
                tianjia.setVisibility(View.GONE);
                Jwslist.clear();
                qbcJiWanShiAdapter.notifyDataSetChanged();

            }
        });
        qbcFenLeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the checked flag of the tapped category; confirm later collects the codes
                // of all flagged items.
                qbcFenLeiAdapter.getData().get(position).setaBoolean(!qbcFenLeiAdapter.getData().get(position).isaBoolean());
                qbcFenLeiAdapter.notifyDataSetChanged();
            }
        });
        qbcJiWanShiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.jws_sc){
                    // Removal by position; the refresh after these checks redraws the list.
                    Jwslist.remove(position);
                }
                if(view.getId()==R.id.jws_1){
                    QBCBootom_jws qbcBootom_jws=new QBCBootom_jws(QBCQueZhenActivity.this, new QBCBootom_jws.IQBCBootom_onTask() {
                        @Override
                        public void setOnIQBCBootom_onTask(QBCMBJWSBean.DISEASEBean listBean) {
                            // Writes the chosen disease into the row whose position was captured
                            // when it was tapped.
                            Jwslist.get(position).setDiseaseBean(listBean);
                            qbcJiWanShiAdapter.notifyDataSetChanged();
                        }
                    });
                    qbcBootom_jws.showPopupWindow();
                }
                if(view.getId()==R.id.jws_2){
                    ShiJian(position);
                }
                // Runs after every child click, so a deletion shows at once; the popup and date
                // picker refresh again when a value is chosen.
                qbcJiWanShiAdapter.notifyDataSetChanged();
            }
        });
        tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Jwslist!=null) {
                    // A new row starts with no disease and no date; confirm skips it until a
                    // disease is chosen.
                    Jwslist.add(new QBCJwsAdapterBean());
                    qbcJiWanShiAdapter.notifyDataSetChanged();
                }
            }
        });
        mbqz_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no archive ID the click does nothing.
                if (!TextUtils.isEmpty(id)) {
                    QBCBaoCungBody qbcBean = new QBCBaoCungBody();
                    qbcBean.archiveId = id;
                    List<QBCBaoCungBody.Bean> beanList = new ArrayList<>();
                    if (qbcJiWanShiAdapter != null && qbcJiWanShiAdapter.getData().size() > 0) {
                        for (int i = 0; i < qbcJiWanShiAdapter.getData().size(); i++) {
                            QBCJwsAdapterBean qbcJwsAdapterBean = qbcJiWanShiAdapter.getData().get(i);
                            // Rows without a disease are dropped, so three rows with one left
                            // blank produce two history items.
                            if (qbcJwsAdapterBean.getDiseaseBean() != null) {
                                QBCBaoCungBody.Bean bean = new QBCBaoCungBody.Bean();
                                bean.key = qbcJwsAdapterBean.getDiseaseBean().getDictValue();//编号
                                bean.value = qbcJwsAdapterBean.getData();//时间
                                bean.enabledFlag = qbcJwsAdapterBean.getDiseaseBean().getEnabledFlag();
                                // Every submitted entry is tagged "PAST".
                                bean.healthHistory = "PAST";
                                beanList.add(bean);
                            }
                        }
                    }
                    qbcBean.healthHistoryList = beanList;
                    // If the category list is empty, for example still loading, nothing is sent
                    // and no message is shown.
                    if (qbcFenLeiAdapter != null && qbcFenLeiAdapter.getData().size() > 0) {
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < qbcFenLeiAdapter.getData().size(); i++) {
                            QBCIsManBingBean qbcIsManBingBean = qbcFenLeiAdapter.getData().get(i);
                            if (qbcIsManBingBean.isaBoolean()) {
                                stringList.add(qbcIsManBingBean.getLabelCode());
                            }
                        }
                        // At least one category must be checked; otherwise a toast asks the user
                        // to choose one and nothing is sent.
                        if (stringList != null && stringList.size()>0) {

                            qbcBean.labelCodeList = stringList;
                            MB_QueZhen(qbcBean);
                        }else{
                            ToastCenterUtils.toastCentershow("请选择人群分类");
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the category options. Any error is ignored, so the grid stays empty and confirm then
     * does nothing.
     */
    private void IS_MB_qz(){
        QBCManBing_Presenter qbcManBing_presenter=new QBCManBing_Presenter(this);
        qbcManBing_presenter.MB_IS_qz(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {

            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                String datajson=data.toString();

                // The response is converted to a string and parsed as a JSON array of categories.
                List<QBCIsManBingBean> list= (List<QBCIsManBingBean>) GsonUtils.getGson().fromJson(datajson,new TypeToken<List<QBCIsManBingBean>>() {}.getType());

                qbcFenLeiAdapter.setNewData(list);

            }
        });
    }

    /**
     * Opens a date picker on today's date and writes the chosen date, formatted by DateUtils, into
     * row i.
     */
    private void ShiJian(int i) {
        TimePickerView pvTimeend = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Jwslist.get(i).setData(DateUtils.formatDefaultymd(date));
                qbcJiWanShiAdapter.notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        Calendar calendar = Calendar.getInstance();
        pvTimeend.setDate(calendar);
        // Hides the soft keyboard before the picker appears.
        hideKeyboard();
        pvTimeend.show();
    }

    /**
     * Posts the save body with a progress dialog that is dismissed on both error and success. On
     * error the message is shown as a toast. On success a popup offers to add a service plan or
     * skip, and both choices close this screen.
     */
    private void MB_QueZhen(QBCBaoCungBody qbcBaoCungBody){
        showProgressDialog();
        qbcManBing_presenter.MB_BaoCung(qbcBaoCungBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(message);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();

                ZJJKPop zjjkPop=new ZJJKPop(QBCQueZhenActivity.this);
                zjjkPop.neirong.setText("请为该患者添加慢病患者服务方案");
                zjjkPop.close.setText("暂不添加");
                zjjkPop.queding.setText("添加方案");

                zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the service plan screen with type "1" and this archive ID, then
                        // closes this one.
                        QBCTianjiaFuwufanganActivity.toActivitywithinfotype(QBCQueZhenActivity.this,null,"1",id);
                        finish();
                    }
                });
                zjjkPop.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                zjjkPop.showPopupWindow();


            }
        });

    }
    /**
     * The caller supplies the target activity class; the ID is stored under the "ID" key that
     * onCreate reads.
     */
    public static void QBCQueZhenActivitytoActivity(@NonNull Context context, @NonNull Class<?> cls, String ID){
        Intent intent=new Intent(context,cls);
        intent.putExtra("ID",ID);
        context.startActivity(intent);
    }
    /**
     * Loads the archive's saved history and appends one row per item to the rows already present.
     */
    private void getMbJws(){

        qbcManBing_presenter.getMB_BaoCung(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                ToastCenterUtils.toastCentershow(message);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                String datajson=data.toString();
                QBCGetJWsBean qbcGetJWsBean=GsonUtils.getGson().fromJson(datajson,QBCGetJWsBean.class);
                // A null response or a null history list leaves the rows unchanged.
                if(qbcGetJWsBean!=null&&qbcGetJWsBean.getHealthHistoryList()!=null){
                    for(int i=0;i<qbcGetJWsBean.getHealthHistoryList().size();i++){
                        QBCJwsAdapterBean qbcJwsAdapterBean=new QBCJwsAdapterBean();

                        QBCMBJWSBean.DISEASEBean bean=new QBCMBJWSBean.DISEASEBean();
                        bean.setId(qbcGetJWsBean.getHealthHistoryList().get(i).getId());
                        // The stored key goes into dictValue, which confirm sends back as key, so
                        // loaded entries round-trip unchanged.
                        bean.setDictValue(qbcGetJWsBean.getHealthHistoryList().get(i).getKey());
                        bean.setEnabledFlag(qbcGetJWsBean.getHealthHistoryList().get(i).getEnabledFlag());


                        qbcJwsAdapterBean.setDiseaseBean(bean);
                        // The stored value becomes the row's date text.
                        qbcJwsAdapterBean.setData(qbcGetJWsBean.getHealthHistoryList().get(i).getValue());


                        Jwslist.add(qbcJwsAdapterBean);
                        // Because this runs inside the loop, the toggle switches to "yes" only
                        // when at least one entry is returned.
                        if(qbcJiWanShiAdapter!=null){
                            qbcJiWanShiAdapter.notifyDataSetChanged();
                            OK_iv.setImageResource(R.mipmap.qbc_yuan_ok_lan);
                            ON_iv.setImageResource(R.mipmap.qbc_login_null);
                            tianjia.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }
}
