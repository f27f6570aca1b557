/*
 * Shows a patient's name and sex/age header above three tab fragments, each a QBCCharXueyaFragment
 * built for index 0, 1 or 2 with the same patient bean. The bean travels as the Serializable
 * "patientInfo" extra: toActivitywithinfo puts it in, init reads it into mQBCPatientsimplegetBean,
 * and initData uses it for the header and the fragments. A tab click goes through setTime_type,
 * which swaps the visible fragment through onTabItemFragmentSelected and restyles the three tab
 * labels. Fragments are tagged "xueya" plus their index, and initData uses that tag to find them
 * again after the activity is recreated.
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

public class QBCXueyaActivity extends QBCCommonAppCompatActivity {
    /**
     * Stays null when the intent has no "patientInfo" extra; initData then skips the header but
     * still hands null to every fragment.
     */
    public QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xueya);
        initCreate();
    }

    @Override
    protected void init() {
        // The cast assumes the extra under this key is a QBCPatientsimplegetBean, which holds for
        // starts made through toActivitywithinfo.
        if(getIntent().hasExtra("patientInfo")){
            mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");
        }
    }

    TextView name;
    TextView sexage;
    AutoLinearLayout contently;
    TextView time_type_ri;
    TextView time_type_zhou;
    TextView time_type_yue;
    @Override
    protected void initView() {
      name =  (TextView) findViewById(R.id.name);
      sexage =  (TextView) findViewById(R.id.sexage);
       contently =  (AutoLinearLayout) findViewById(R.id.contently);
        time_type_ri =  (TextView) findViewById(R.id.time_type_ri);
         time_type_zhou =  (TextView)findViewById(R.id.time_type_zhou);
         time_type_yue =  (TextView) findViewById(R.id.time_type_yue);
    }


    @Override
    protected void initData() {
        if(mQBCPatientsimplegetBean!=null){
            name.setText(mQBCPatientsimplegetBean.getPatientName());
            // Sex and age text are joined with no separator, and QBCUserUtil decides their
            // wording.
            sexage.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender())+ QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
        }

        // The tab fragments are created once, here, or taken back from the fragment manager after
        // recreation, and then only hidden or shown, so each keeps
        // its state across tab switches. initView must run first because onTabItemFragmentSelected
        // adds fragments into R.id.contently.
        mFragments = new Fragment[3];
        // The lookup tag must match the "xueya" + position tag used when adding in
        // onTabItemFragmentSelected; if the two differed, restored fragments would not be found
        // and fresh copies would be added beside them. Restored ones are hidden so that only the
        // tab selected next is visible.
        FragmentManager restoredManager = getSupportFragmentManager();
        FragmentTransaction restoredTransaction = restoredManager.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment restored = restoredManager.findFragmentByTag("xueya" + i);
            if (restored != null) {
                restoredTransaction.hide(restored);
                mFragments[i] = restored;
            } else {
                mFragments[i] = QBCCharXueyaFragment.getInstance(i, mQBCPatientsimplegetBean);
            }
        }
        restoredTransaction.commit();
        // Shows tab 0 without calling setTime_type, so the labels keep the layout's styling until
        // the first click.
        onTabItemFragmentSelected(0);

    }

    @Override
    protected void initListener() {
        time_type_ri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each label passes its index, which is both the slot in mFragments and the
                // styling branch in setTime_type: 0 for time_type_ri, 1 for time_type_zhou and 2
                // for time_type_yue.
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


    private FragmentManager fragmentManager;
    private Fragment[] mFragments;
    /**
     * -1 means no tab is shown yet, so the first selection hides nothing.
     */
    private int previousFragmentPosition = -1;
    protected void onTabItemFragmentSelected(int position) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs queued commits first, such as the restore transaction from initData or an earlier
        // add, so that isAdded reflects them and a fragment whose add is still pending is not
        // added a second time.
        fragmentManager.executePendingTransactions();
        if (!mFragments[position].isAdded()) {
            fragmentTransaction.add(R.id.contently, mFragments[position], "xueya" + position);
        }

        // Reselecting the current tab hides and then shows the same fragment in one transaction,
        // so it ends up visible.
        if (previousFragmentPosition != -1) {
            fragmentTransaction.hide(mFragments[previousFragmentPosition]);
        }

        previousFragmentPosition = position;
        fragmentTransaction.show(mFragments[position]);
        fragmentTransaction.commit();
    }


    /**
     * A type outside 0 to 2 fails on the mFragments index inside onTabItemFragmentSelected before
     * any styling runs.
     */
    public void setTime_type(int type){
        onTabItemFragmentSelected(type);
        if(type==0){
            // The selected label gets text_color_333 on qbc_bg_white_999 and the other two get
            // qbc_text_777 on qbc_bg_bg_999; types 1 and 2 repeat this pattern.
            time_type_ri.setTextColor(getResources().getColor(R.color.text_color_333));
            time_type_zhou.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_yue.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_ri.setBackground(getResources().getDrawable(R.drawable.qbc_bg_white_999));
            time_type_zhou.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));
            time_type_yue.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));
        }
        if(type==1){
            time_type_ri.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_zhou.setTextColor(getResources().getColor(R.color.text_color_333));
            time_type_yue.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_ri.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));
            time_type_zhou.setBackground(getResources().getDrawable(R.drawable.qbc_bg_white_999));
            time_type_yue.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));
        }
        if(type==2){
            time_type_ri.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_zhou.setTextColor(getResources().getColor(R.color.qbc_text_777));
            time_type_yue.setTextColor(getResources().getColor(R.color.text_color_333));
            time_type_ri.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));
            time_type_zhou.setBackground(getResources().getDrawable(R.drawable.qbc_bg_bg_999));
            time_type_yue.setBackground(getResources().getDrawable(R.drawable.qbc_bg_white_999));
        }


    }



    public static void toActivitywithinfo(Context context,QBCPatientsimplegetBean curQBCPatientsimplegetBean){
        Intent intent = new Intent(context,QBCXueyaActivity.class);
        // init reads this back under the same key with getSerializableExtra.
        intent.putExtra("patientInfo",curQBCPatientsimplegetBean);
        context.startActivity(intent);

    }









}
