/*
 * Shows a patient's name and sex-age line above three QBCCharXueTangFragment pages, indexes 0 to
 * 2, that share the contently container. The time_type_ri, time_type_zhou and time_type_yue labels
 * switch between the pages. The patient bean arrives through the patientInfo extra, is read in
 * init and is handed to each fragment. initData uses the views found in initView and the bean read
 * in init, so both must run before it. Every page switch goes through onTabItemFragmentSelected,
 * which adds a page on first use and after that only hides and shows.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class QBCXueTangActivity extends QBCCommonAppCompatActivity {
    /**
     * Null when the activity starts without the patientInfo extra; initData then skips the header
     * and passes null to the fragments.
     */
    public QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    AutoLinearLayout contently;
    TextView name;
    TextView sexage;
    private FragmentManager fragmentManager;
    private Fragment[] mFragments;
    /**
     * Holds -1 until the first switch and then the index of the page on screen, which is the page
     * hidden on the next switch.
     */
    private int previousFragmentPosition = -1;
    TextView time_type_ri;
    TextView time_type_yue;
    TextView time_type_zhou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xuetang);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("patientInfo")) {
            mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");
        }
    }

    @Override
    protected void initView() {
        name = findViewById(R.id.name);
        sexage =  findViewById(R.id.sexage);
        contently = findViewById(R.id.contently);
        time_type_ri = findViewById(R.id.time_type_ri);
        time_type_zhou = findViewById(R.id.time_type_zhou);
        time_type_yue = findViewById(R.id.time_type_yue);
    }

    @Override
    protected void initData() {
        if (mQBCPatientsimplegetBean != null) {
            name.setText(mQBCPatientsimplegetBean.getPatientName());
            sexage.setText((QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge())));
        }
        // Fragments already registered under the tags xuetang0 to xuetang2, such as those restored
        // after recreation, are reused so the same page is not added twice. Only missing fragments
        // are built.
        mFragments = new Fragment[3];
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = getSupportFragmentManager().findFragmentByTag("xuetang" + i);
            if (mFragments[i] == null) {
                mFragments[i] = QBCCharXueTangFragment.getInstance(i, mQBCPatientsimplegetBean);
            }
        }
        // Shows page 0 without restyling the labels, so they keep their layout look until one is
        // clicked.
        onTabItemFragmentSelected(0);
    }

    @Override
    protected void initListener() {
        // The labels map to indexes as ri 0, zhou 1, yue 2, matching both the branches in
        // setTime_type and the index each fragment was built with.
        time_type_ri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTime_type(0);

            }
        });
        time_type_zhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTime_type(1);

            }
        });
        time_type_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTime_type(2);

            }
        });
    }

    protected void onTabItemFragmentSelected(int position) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs earlier commits now. commit is asynchronous, so without this a page whose add has
        // not run yet would still report isAdded false and be added again.
        fragmentManager.executePendingTransactions();
        if (!mFragments[position].isAdded()) {
            fragmentTransaction.add(R.id.contently, mFragments[position], "xuetang" + position);
        }
        // The first switch hides every other page that is already added, which covers restored
        // pages; later switches hide only the previous page. Reselecting the page on screen hides
        // it and then shows it in the same transaction, so it stays visible.
        if (previousFragmentPosition != -1) {
            fragmentTransaction.hide(mFragments[previousFragmentPosition]);
        } else {
            for (Fragment fragment : mFragments) {
                if (fragment != mFragments[position] && fragment.isAdded()) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
        previousFragmentPosition = position;
        fragmentTransaction.show(mFragments[position]);
        fragmentTransaction.commit();
    }

    /**
     * The page is switched first, so an index outside 0 to 2 throws from the fragment array before
     * any label is restyled. The chosen label then gets text_color_333 on qbc_bg_white_999, and
     * the other two get qbc_text_777 on qbc_bg_bg_999.
     */
    public void setTime_type(int time_type) {
        onTabItemFragmentSelected(time_type);
        if (time_type == 0) {
            time_type_ri.setTextColor(getResources().getColor(R.color.text_color_333));
            time_type_zhou.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_yue.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_ri.setBackground(getResources().getDrawable(R.drawable.qbc_bg_white_999));
            time_type_zhou.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));
            time_type_yue.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));
        }
        if (time_type == 1) {
            time_type_ri.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_zhou.setTextColor(getResources().getColor(R.color.text_color_333));
            time_type_yue.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_ri.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));
            time_type_zhou.setBackground(getResources().getDrawable(R.drawable.qbc_bg_white_999));
            time_type_yue.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));

        }
        if (time_type == 2) {
            time_type_ri.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_zhou.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_yue.setTextColor(getResources().getColor(R.color.text_color_333));
            time_type_ri.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));
            time_type_zhou.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));
            time_type_yue.setBackground(getResources().getDrawable(R.drawable.qbc_bg_white_999));
        }
    }

    /**
     * The extra key must match the one init reads, or the activity opens with no patient.
     */
    public static void toActivitywithinfo(Context context,QBCPatientsimplegetBean curQBCPatientsimplegetBean) {
        Intent intent = new Intent(context, QBCXueTangActivity.class);
        intent.putExtra("patientInfo", curQBCPatientsimplegetBean);
        context.startActivity(intent);

    }

}
