/*
 * Swaps two tab fragments in one container by hiding and showing them instead of replacing them,
 * so each fragment keeps its state once added. initView must set fragmentManager, and initData
 * must fill mFragments, before initListener shows tab 0. previousFragmentPosition records which
 * fragment to hide on the next switch. Tab clicks go through selectTab, which also restyles the
 * labels.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

/**
 * Picks the patient of a collaboration request from two tabs, the signed patients and the doctor's
 * own patients, in the group-send patient screen's layout without its third tab. A tapped patient
 * is posted as Sel_Huanzhe by the tab and the screen closes.
 */
public class QBCXiezuoSendPatientActivity extends QBCCommonAppCompatActivity {

    TextView textView1;
    TextView textView2;
    TextView textView3;
    ImageView close;

    Fragment[] mFragments;
    /**
     * -1 means nothing is shown yet, so the first switch hides nothing.
     */
    private int previousFragmentPosition = -1;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcsend_patient);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        textView1 = (TextView) findViewById(R.id.zhuyuan_tv_1);
        textView2 = (TextView) findViewById(R.id.zhuyuan_tv_2);
        textView3 = (TextView) findViewById(R.id.zhuyuan_tv_3);
        // The shared layout has a third tab label that this screen does not use.
        textView3.setVisibility(View.GONE);
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Indexes 0 and 1 match textView1 and textView2; selectTab only ever passes 0 or 1.
        mFragments = new Fragment[2];
        mFragments[0] = new QBCSendFAPatient_xiezuoFragment();
        mFragments[1] = new QBCSendMyPatient_xiezuoFragment();
    }

    @Override
    protected void initListener() {
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
        // Shows the first tab at start without going through selectTab, so the labels keep the
        // styles the layout gives them until a tab is tapped.
        onTabItemFragmentSelected(0);
    }

    /**
     * The chosen label becomes 18sp bold, the other one 16sp normal.
     */
    private void selectTab(int position) {
        onTabItemFragmentSelected(position);
        TextView selected = position == 0 ? textView1 : textView2;
        TextView other = position == 0 ? textView2 : textView1;
        selected.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        selected.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        other.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        other.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    protected void onTabItemFragmentSelected(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs commits still queued so that isAdded below reflects them; otherwise two quick
        // switches could add the same fragment twice, which the fragment manager rejects.
        fragmentManager.executePendingTransactions();
        if (!mFragments[position].isAdded()) {
            fragmentTransaction.add(R.id.qbc_zty_FrameLayout, mFragments[position]);
        }
        // At start previous is -1, so tab 0 is added and shown. Tapping tab 1 adds fragment 1,
        // hides 0 and shows 1. Tapping tab 1 again hides and shows fragment 1 in one transaction,
        // which leaves it visible.
        if (previousFragmentPosition != -1) {
            fragmentTransaction.hide(mFragments[previousFragmentPosition]);
        }
        previousFragmentPosition = position;
        fragmentTransaction.show(mFragments[position]);
        fragmentTransaction.commit();
    }
}
