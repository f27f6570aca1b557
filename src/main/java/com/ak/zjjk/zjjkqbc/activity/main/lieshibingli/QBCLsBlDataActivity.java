/*
 * Shows the detail of one medical record. The record is either fetched over the network by id or
 * taken ready-made from the intent, and setdata then fills each text view. Blank values show "--",
 * and diagnosis blocks are hidden when the global hide flag is "1". The auxiliary diagnosis is
 * rebuilt from its name and code, with prefixes and suffixes merged in from a JSON list. The reuse
 * button serializes the current record to JSON, posts it on EventBus and closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCFuzhuzhenduanJsonBody;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

//病例 详情
public class QBCLsBlDataActivity extends QBCCommonAppCompatActivity {
    AutoLinearLayout xyzd_AutoLinearLayout;
    AutoLinearLayout fuzhuzhenduan_AutoLinearLayout;
    AutoLinearLayout zyzd_AutoLinearLayout;
    AutoLinearLayout zhengxingly;

    TextView qbc_fuzhuzhenduantv,qbc_fuzhuzhenduantitle;
    TextView qbc_wzxj_tv1,qbc_wzxj_tv2,qbc_wzxj_tv3,qbc_wzxj_tv4,qbc_wzxj_tv5,qbc_wzxj_tv6,qbc_wzxj_jws,qbc_wzxj_zx_zy,qbc_wzxj_zx,qbc_wzxj_tv_zhusu;
    TextView fuyong;

    QBCLiShi_Presenter qbcLiShi_presenter;
    QBCLsblDataBean curQBCLsblDataBean;
    String id;
    /**
     * Because the default is "0", a launch without a type extra shows the reuse button.
     */
    String type="0";//0显示复用按钮，其他隐藏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcls_bl_data);
        qbcLiShi_presenter = new QBCLiShi_Presenter(this);
        // type must be set before initView runs, because initView decides fuyong's visibility from
        // it.
        if(getIntent().hasExtra("type")){
            type=    getIntent().getStringExtra("type");
        }

        initCreate();
        // id wins when both extras are present, so the serialized bean is then ignored. With
        // neither extra, nothing is loaded and curQBCLsblDataBean stays null.
        if(getIntent().hasExtra("id")){
            id=getIntent().getStringExtra("id");
            getdata();
        }else if(getIntent().hasExtra("qbcLsblDataBean")){
            curQBCLsblDataBean=(QBCLsblDataBean)getIntent().getSerializableExtra("qbcLsblDataBean");
            setdata();
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        xyzd_AutoLinearLayout=findViewById(R.id.xyzd_AutoLinearLayout);
        fuzhuzhenduan_AutoLinearLayout=findViewById(R.id.fuzhuzhenduan_AutoLinearLayout);
        zyzd_AutoLinearLayout=findViewById(R.id.zyzd_AutoLinearLayout);
        zhengxingly=findViewById(R.id.zhengxingly);

        qbc_fuzhuzhenduantv=findViewById(R.id.qbc_fuzhuzhenduantv);
        qbc_fuzhuzhenduantitle=findViewById(R.id.qbc_fuzhuzhenduantitle);
        qbc_fuzhuzhenduantitle.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name+":");
        qbc_wzxj_tv1=findViewById(R.id.qbc_wzxj_tv1);
        qbc_wzxj_tv2=findViewById(R.id.qbc_wzxj_tv2);
        qbc_wzxj_tv3=findViewById(R.id.qbc_wzxj_tv3);
        qbc_wzxj_tv4=findViewById(R.id.qbc_wzxj_tv4);
        qbc_wzxj_tv5=findViewById(R.id.qbc_wzxj_tv5);
        qbc_wzxj_tv6=findViewById(R.id.qbc_wzxj_tv6);
        qbc_wzxj_jws=findViewById(R.id.qbc_wzxj_jws);
        qbc_wzxj_zx_zy=findViewById(R.id.qbc_wzxj_zx_zy);
        qbc_wzxj_zx=findViewById(R.id.qbc_wzxj_zx);
        qbc_wzxj_tv_zhusu=findViewById(R.id.qbc_wzxj_tv_zhusu);
        fuyong=findViewById(R.id.fuyong);
        if(type.equals("0")){
            fuyong.setVisibility(View.VISIBLE);
        }else {
            fuyong.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        fuyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strdata="";
                // If no record has been set yet, an empty string is posted instead of JSON.
                if(curQBCLsblDataBean!=null){
                    strdata= GsonUtils.getGson().toJson(curQBCLsblDataBean);
                }
                EventBus.getDefault().post(new QBCEvent.FuyongBL(strdata,""));
                QBCLsBlDataActivity.this.finish();

            }
        });
    }

    private void getdata() {
        qbcLiShi_presenter.getDetail(id, new SubscriberNetWork<Object>() {
            // Errors are ignored, so a failed lookup leaves the views unfilled and the reuse
            // button posts an empty string.
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The response object's toString() is parsed as JSON into the bean, and setdata
                // runs from inside this callback.
                QBCLsblDataBean qbcLsblDataBean = GsonUtils.getGson().fromJson(o.toString(), QBCLsblDataBean.class);
                curQBCLsblDataBean=qbcLsblDataBean;
                setdata();
            }
        });
    }

    public void setdata(){
        // This placeholder is shown for every blank field below.
        String strnull="--";
        // A blank auxiliary name shows "--" and, with the hide flag set to "1", removes its block.
        // Otherwise the plain name is shown first and is replaced only if the JSON path below
        // reaches its final setText.
        if(StringUtils.isBlank(curQBCLsblDataBean.auxiliaryDiagnosisName)){
            qbc_fuzhuzhenduantv.setText(strnull);
            if(QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                //隐藏
                fuzhuzhenduan_AutoLinearLayout.setVisibility(View.GONE);
            }
        }else {
            qbc_fuzhuzhenduantv.setText(curQBCLsblDataBean.auxiliaryDiagnosisName);
            String strZDDX="";

            if(!StringUtils.isBlank(curQBCLsblDataBean.auxiliaryDiagnosisNameJson)){
            //处理辅助诊断 增加前后缀
            try{
                    List<QBCDictlistBean.ListBean> data=new ArrayList<>();
                    // Without a code, data stays empty and both loops do nothing. strZDDX then
                    // ends as "", and that empty text replaces the plain name.
                    if(!StringUtils.isBlank(curQBCLsblDataBean.auxiliaryDiagnosisCode)){
                        // The returned entries are matched against the JSON by getIcd10Code and
                        // displayed by getIcd10Name.
                        data= QBCAppConfig.fuzhuzhenduan_zhuanhuan(curQBCLsblDataBean.auxiliaryDiagnosisName,curQBCLsblDataBean.auxiliaryDiagnosisCode);
                    }


                    List<QBCFuzhuzhenduanJsonBody> temp=new ArrayList<>();
                    temp= GsonUtils.getGson().fromJson(curQBCLsblDataBean.auxiliaryDiagnosisNameJson,new TypeToken< List<QBCFuzhuzhenduanJsonBody >>() {}.getType());
                    // For each entry, this nested loop copies the prefix and suffix of the JSON
                    // item with the same code. If several items match, the last one wins. Entries
                    // with no match keep their existing prefix and suffix fields.
                    for (int i=0;i<data.size();i++){
                        for (int j=0;j<temp.size();j++){
                            if(data.get(i).getIcd10Code().equals(temp.get(j).auxiliaryDiagnosisCode)){
                                data.get(i).auxiliaryDiagnosisNamePrefix=temp.get(j).auxiliaryDiagnosisNamePrefix;
                                data.get(i).auxiliaryDiagnosisNameSuffix=temp.get(j).auxiliaryDiagnosisNameSuffix;
                            }
                        }
                    }

                    // Wraps each name in optional brackets and joins the results with commas. For
                    // example, prefix "P", name "N" and suffix "S" give "[P]N[S]", and a following
                    // plain "M" makes "[P]N[S],M,".
                    for (int k=0;k<data.size();k++){
                        QBCDictlistBean.ListBean bean=data.get(k);
                        String name=bean.getIcd10Name();
                        if(!StringUtils.isBlank(bean.auxiliaryDiagnosisNamePrefix)){
                            name="["+bean.auxiliaryDiagnosisNamePrefix+"]"+name;
                        }

                        if(!StringUtils.isBlank(bean.auxiliaryDiagnosisNameSuffix)){
                            name=name+"["+bean.auxiliaryDiagnosisNameSuffix+"]";
                        }
                        strZDDX=strZDDX+name+",";
                    }

                // Removes the trailing comma the loop always leaves after the last entry.
                if(strZDDX.endsWith(",")){
                    strZDDX= strZDDX.substring(0,strZDDX.length() - 1);
                }

                qbc_fuzhuzhenduantv.setText(strZDDX);
            }catch (Exception e){}
            }
        }


        // The non-diagnosis fields fall back to "--" only; just the diagnosis blocks can be
        // hidden.
        if(StringUtils.isBlank(curQBCLsblDataBean.getPastIllRecord())){
            qbc_wzxj_jws.setText(strnull);
        }else {
            qbc_wzxj_jws.setText(curQBCLsblDataBean.getPastIllRecord());
        }


        // The Chinese secondary diagnosis belongs to the zhengxingly block, which is hidden when
        // blank and the flag is "1".
        if(StringUtils.isBlank(curQBCLsblDataBean.getChiDiagnoseName())){
            qbc_wzxj_zx.setText(strnull);
            if(QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                //隐藏
                zhengxingly.setVisibility(View.GONE);
            }
        }else {
            qbc_wzxj_zx.setText(curQBCLsblDataBean.getChiDiagnoseName());
        }


        // The Chinese main diagnosis belongs to zyzd_AutoLinearLayout, which follows the same hide
        // rule.
        if(StringUtils.isBlank(curQBCLsblDataBean.getChiDiagnosisName())){
            qbc_wzxj_zx_zy.setText(strnull);
            if(QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                //隐藏
                zyzd_AutoLinearLayout.setVisibility(View.GONE);
            }
        }else {
            qbc_wzxj_zx_zy.setText(curQBCLsblDataBean.getChiDiagnosisName());
        }


        // The Western diagnosis gets an optional bracketed prefix and suffix. For example, prefix
        // "P" with name "N" gives "[P]N".
        if(StringUtils.isBlank(curQBCLsblDataBean.getIcdName())){
            qbc_wzxj_tv1.setText(strnull);
            if(QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                //隐藏
                xyzd_AutoLinearLayout.setVisibility(View.GONE);
            }
        }else {
            qbc_wzxj_tv1.setText(curQBCLsblDataBean.getIcdName());
            //处理西医诊断 增加前后缀
            String name=curQBCLsblDataBean.getIcdName();
            if(!StringUtils.isBlank(curQBCLsblDataBean.icdNamePrefix)){
                name="["+curQBCLsblDataBean.icdNamePrefix+"]"+name;
            }

            if(!StringUtils.isBlank(curQBCLsblDataBean.icdNameSuffix)){
                name=name+"["+curQBCLsblDataBean.icdNameSuffix+"]";
            }
            qbc_wzxj_tv1.setText(name);
        }

        if(StringUtils.isBlank(curQBCLsblDataBean.getNowIllRecord())){
            qbc_wzxj_tv2.setText(strnull);
        }else {
            qbc_wzxj_tv2.setText(curQBCLsblDataBean.getNowIllRecord());
        }

        if(StringUtils.isBlank(curQBCLsblDataBean.getAllergyHistory())){
            qbc_wzxj_tv3.setText(strnull);
        }else {
            qbc_wzxj_tv3.setText(curQBCLsblDataBean.getAllergyHistory());
        }

        if(StringUtils.isBlank(curQBCLsblDataBean.getLifeSignsExam())){
            qbc_wzxj_tv4.setText(strnull);
        }else {
            qbc_wzxj_tv4.setText(curQBCLsblDataBean.getLifeSignsExam());
        }

        if(StringUtils.isBlank(curQBCLsblDataBean.getHealthChecks())){
            qbc_wzxj_tv5.setText(strnull);
        }else {
            qbc_wzxj_tv5.setText(curQBCLsblDataBean.getHealthChecks());
        }

        if(StringUtils.isBlank(curQBCLsblDataBean.getHealthCure())){
            qbc_wzxj_tv6.setText(strnull);
        }else {
            qbc_wzxj_tv6.setText(curQBCLsblDataBean.getHealthCure());
        }

        if(StringUtils.isBlank(curQBCLsblDataBean.getMainDescribe())){
            qbc_wzxj_tv_zhusu.setText(strnull);
        }else {
            qbc_wzxj_tv_zhusu.setText(curQBCLsblDataBean.getMainDescribe());
        }



    }

    /*启动当前Activity*/
    public static void toActivityQBCLsBlDataActivity(@NonNull Context context, @NonNull Class<?> activity, String id) {
        // Only the id is passed. When the target is this activity, it fetches the record and keeps
        // the default type "0", so the reuse button shows.
        Intent intent = new Intent(context, activity);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The bean travels in the intent, so the record is shown without a network call. type controls
     * whether the reuse button appears.
     */
    public static void toActivityQBCLsBlDataActivityqbcLsblDataBean(@NonNull Context context, @NonNull Class<?> activity, QBCLsblDataBean qbcLsblDataBean,String type) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("qbcLsblDataBean", qbcLsblDataBean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


}
