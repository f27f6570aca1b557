/*
 * Shows the detail screen for one outpatient or inpatient visit as a row of swipeable tabs, each
 * tab backed by its own fragment. toActivity packs the caller's values into Intent extras.
 * onCreate reads them back, parses the JSON record in Data into the outpatient or inpatient bean
 * that TYPE selects, and takes the ID card number, visit number and patient ID from it. initView
 * then builds tab titles and fragments in matching order, drops tabs according to the QBCAppConfig
 * tenant flags, and binds the pager to the sliding tab bar.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCMenZhenBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuaYuanBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.blankj.utilcode.util.GsonUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCJiuZhenDataActivity extends QBCCommonAppCompatActivity {


    /**
     * Inpatient record parsed from Data when TYPE is anything but "0", otherwise null; only the
     * inpatient branch of initView reads its InTime and OutTime.
     */
    QBCZhuaYuanBean.ListBean listBean_ZY;

    /**
     * Outpatient record parsed from Data when TYPE is "0"; it stays null for inpatient visits.
     */
    QBCMenZhenBean.ListBean listBean_MZ;

    QBCTitleView qbcTitleView;
    SlidingTabLayout slidingTabLayout;
    QBCViewPagerNoScroll qbcViewPagerNoScroll;

    List<Fragment> mFragments;
    List<String> mTabTitle;
    String TYPE;

    /**
     * Identifiers copied into every fragment's argument Bundle; SFZ_ID falls back to p_crad when
     * the record has no ID card number.
     */
    String visitNo,patientId,SFZ_ID,Name, p_crad;
    String sta,end,Data;
    /**
     * Static, so the value belongs to the class rather than to one screen, and each onCreate
     * replaces it with the latest extra.
     */
    public static String HuanZhe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcjiu_zhen_data);
        // These keys must match the ones written in toActivity; a missing extra reads as null.
        Name = getIntent().getStringExtra("Name");
        TYPE = getIntent().getStringExtra("TYPE");
        Data = getIntent().getStringExtra("Data");
        sta = getIntent().getStringExtra("sta");
        end = getIntent().getStringExtra("end");

        qbcTitleView = findViewById(R.id.title_view);
        HuanZhe = getIntent().getStringExtra("HuanZhe");
        p_crad = getIntent().getStringExtra("p_crad");
        // "0" selects the outpatient bean and title; any other value, including null, is treated
        // as an inpatient visit.
        if ("0".equals(TYPE)){
            // Data must be the JSON form of the selected ListBean, since the IDs below are read
            // from its dynamic content.
            listBean_MZ = GsonUtils.getGson().fromJson(Data,QBCMenZhenBean.ListBean.class);
            SFZ_ID = listBean_MZ.getDynamicContent().getIdCardNo();
            visitNo= listBean_MZ.getDynamicContent().getVisitNo();
            patientId = listBean_MZ.getDynamicContent().getPatientId();
            qbcTitleView.getTvTitle(). setText("门诊详情");
        }else {
            listBean_ZY = GsonUtils.getGson().fromJson(Data,QBCZhuaYuanBean.ListBean.class);
            SFZ_ID = listBean_ZY.getDynamicContent().getIdCardNo();
            visitNo= listBean_ZY.getDynamicContent().getVisitNo();
            patientId = listBean_ZY.getDynamicContent().getPatientId();
            qbcTitleView.getTvTitle(). setText("住院详情");
        }



        // Covers both a null and an empty ID card number, so the card value passed by the caller
        // is used instead.
        if(TextUtils.isEmpty(SFZ_ID)){
            SFZ_ID = p_crad;
        }
        // initView reads the fields set above when it builds the tab fragments, so they are all
        // assigned first.
        initCreate();

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

        slidingTabLayout = findViewById(R.id.qbc_SlidingTabLayout);
        qbcViewPagerNoScroll = findViewById(R.id.qbc_ViewPager);

        // mTabTitle and mFragments are index-aligned, and the adapter pairs them by position. For
        // example, an outpatient visit with only is_nanpi_zuhu set gives three tabs: diagnosis,
        // lab tests and examinations.
        mTabTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        if ("0".equals(TYPE)){
            mTabTitle.add("诊疗信息");
            QBCZhenLIaoJiLuFragment qbcCaoZhuoShiPinDataFragment = new QBCZhenLIaoJiLuFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Name", Name);
            bundle.putString("TYPE", TYPE);
            bundle.putString("ID", SFZ_ID);
            bundle.putString("visitNo", visitNo);
            bundle.putString("patientId", patientId);
            bundle.putString("sta", sta);
            bundle.putString("end", end);
            qbcCaoZhuoShiPinDataFragment.setArguments(bundle);
            mFragments.add(qbcCaoZhuoShiPinDataFragment);

            // Tenant flags only remove tabs. Every added title is followed by its fragment, so the
            // two lists keep the same length.
            if (!QBCAppConfig.is_nanpi_zuhu){
                mTabTitle.add("用药记录");
                QBCYongYaoFragment qbcYongYaoFragment = new QBCYongYaoFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("TYPE",TYPE);
                bundle1.putString("ID",SFZ_ID);
                bundle1.putString("visitNo", visitNo);
                bundle1.putString("patientId", patientId);
                bundle1.putString("Name", Name);
                bundle1.putString("sta", sta);
                bundle1.putString("end", end);
                qbcYongYaoFragment.setArguments(bundle1);
                mFragments.add(qbcYongYaoFragment);
            }


            // Both titles are added before both fragments, but in the same order, so lab tests
            // still lines up with index n and examinations with n+1.
            if (!QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu&&!QBCAppConfig.is_shengeryuan_zuhu&&!QBCAppConfig.is_hengshuirenmin_zuhu){

                mTabTitle.add("检验记录");
                mTabTitle.add("检查记录");

                QBCjinayanjlFragment qbcjinayanjlFragment = new QBCjinayanjlFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("TYPE",TYPE);
                bundle1.putString("ID",SFZ_ID);
                bundle1.putString("visitNo", visitNo);
                bundle1.putString("patientId", patientId);
                bundle1.putString("sta", sta);
                bundle1.putString("end", end);
                bundle1.putString("p_crad", p_crad);
                bundle1.putString("HuanZhe", HuanZhe);
                qbcjinayanjlFragment.setArguments(bundle1);
                mFragments.add(qbcjinayanjlFragment);

                QBCJianChaFragment qbcJianChaFragment = new QBCJianChaFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("TYPE",TYPE);
                bundle2.putString("ID",SFZ_ID);
                bundle2.putString("visitNo", visitNo);
                bundle2.putString("patientId", patientId);
                bundle2.putString("HuanZhe", HuanZhe);

                bundle2.putString("sta", sta);
                bundle2.putString("end", end);
                bundle2.putString("p_crad", p_crad);
                qbcJianChaFragment.setArguments(bundle2);
                mFragments.add(qbcJianChaFragment);

            }


        }else {

            mTabTitle.add("诊疗信息");
            QBCZhenLIaoJiLuFragment qbcCaoZhuoShiPinDataFragment = new QBCZhenLIaoJiLuFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TYPE",TYPE);
            bundle.putString("ID",SFZ_ID);
            bundle.putString("visitNo", visitNo);
            bundle.putString("patientId", patientId);
            bundle.putString("sta", sta);
            bundle.putString("end", end);
            bundle.putString("Name", Name);
            qbcCaoZhuoShiPinDataFragment.setArguments(bundle);
            mFragments.add(qbcCaoZhuoShiPinDataFragment);

            // For inpatients the medical-order tab replaces the medication tab used for
            // outpatients, and it is hidden under two tenant flags.
            if (!QBCAppConfig.is_hengshuirenmin_zuhu&&!QBCAppConfig.is_nanpi_zuhu){

                mTabTitle.add("医嘱记录");
                QBCyizhujikuFragment qbcYongYaoFragment = new QBCyizhujikuFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("TYPE",TYPE);
                bundle1.putString("ID",SFZ_ID);
                bundle1.putString("visitNo", visitNo);
                bundle1.putString("patientId", patientId);
                bundle1.putString("sta", sta);
                bundle1.putString("end", end);
                qbcYongYaoFragment.setArguments(bundle1);
                mFragments.add(qbcYongYaoFragment);

            }


            // For inpatients, lab and examination tabs are skipped under one tenant flag only. The
            // outpatient branch skips them under three.
            if (!QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                mTabTitle.add("检验记录");
                mTabTitle.add("检查记录");

                QBCjinayanjlFragment qbcjinayanjlFragment = new QBCjinayanjlFragment();
                Bundle bundle1 = new Bundle();
                // Admission and discharge times are passed only here. listBean_ZY is non-null
                // because this branch runs only when TYPE is not "0".
                bundle1.putString("InTime",listBean_ZY.getDynamicContent().getInTime());
                bundle1.putString("OutTime",listBean_ZY.getDynamicContent().getOutTime());
                bundle1.putString("TYPE",TYPE);
                bundle1.putString("ID",SFZ_ID);
                bundle1.putString("visitNo", visitNo);
                bundle1.putString("patientId", patientId);
                bundle1.putString("sta", sta);
                bundle1.putString("end", end);
                bundle1.putString("p_crad", p_crad);
                bundle1.putString("HuanZhe", HuanZhe);
                qbcjinayanjlFragment.setArguments(bundle1);
                mFragments.add(qbcjinayanjlFragment);

                QBCJianChaFragment qbcJianChaFragment = new QBCJianChaFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("InTime",listBean_ZY.getDynamicContent().getInTime());
                bundle2.putString("OutTime",listBean_ZY.getDynamicContent().getOutTime());
                bundle2.putString("TYPE",TYPE);
                bundle2.putString("ID",SFZ_ID);
                bundle2.putString("visitNo", visitNo);
                bundle2.putString("patientId", patientId);
                bundle2.putString("sta", sta);
                bundle2.putString("end", end);
                bundle2.putString("p_crad", p_crad);
                bundle2.putString("HuanZhe", HuanZhe);
                qbcJianChaFragment.setArguments(bundle2);
                mFragments.add(qbcJianChaFragment);

            }




        }



        // The adapter takes the two aligned lists. Attaching the tab layout after setAdapter lets
        // it read the pager's page titles.
        QBCKuaisukaifangVPAdapter adapter = new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbcViewPagerNoScroll.setAdapter(adapter);
        slidingTabLayout.setViewPager(qbcViewPagerNoScroll);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * clas is the target Activity class, so callers pass this class. Type is stored under the
     * "TYPE" key that onCreate reads.
     */
    public static void toActivity(@NonNull Context context,
                                  @NonNull Class<?> clas,
                                  String p_crad,
                                  String Name,
                                  String Type,
                                  String Data,
                                  String sta,
                                  String end,
                                  String HuanZhe
                                  ) {

        Intent intent = new Intent(context, clas);
        intent.putExtra("p_crad",p_crad);
        intent.putExtra("Name",Name);
        intent.putExtra("TYPE",Type);
        intent.putExtra("Data",Data);
        intent.putExtra("sta",sta);
        intent.putExtra("end",end);
        intent.putExtra("HuanZhe",HuanZhe);

        context.startActivity(intent);

    }


}
