/*
 * Hosts three patient-list fragments in one FrameLayout and switches between them with three text
 * tabs. initData builds the fragments once, and each tab click calls onTabItemFragmentSelected
 * with index 0, 1 or 2. That method adds a fragment on first use and then only hides and shows, so
 * every tab keeps its state. The chosen tab is drawn 18sp bold and the others 16sp normal.
 * initListener selects tab 0 at the end, so initView and initData must have run before it.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

public class QBCSendPatientActivity extends QBCCommonAppCompatActivity {

    FrameLayout      frameLayout;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    ImageView close;

    /**
     * Index order matches the tabs, and previousFragmentPosition indexes into this array.
     */
    Fragment[]             mFragments;
    // 上一个选择的Fragment的位置
    private int                previousFragmentPosition = -1;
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
        frameLayout = (FrameLayout) findViewById(R.id.qbc_zty_FrameLayout);
        fragmentManager = getSupportFragmentManager();
        textView1 = (TextView) findViewById(R.id.zhuyuan_tv_1);
        textView2 = (TextView) findViewById(R.id.zhuyuan_tv_2);
        textView3 = (TextView) findViewById(R.id.zhuyuan_tv_3);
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
        mFragments = new Fragment[3];
        mFragments[0] = new QBCSendFAPatientFragment();
        mFragments[1] = new QBCSendMyPatientFragment();
        mFragments[2] = new QBCSendFManBingFragment();
    }

    @Override
    protected void initListener() {
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment switch happens first, then the text styles are updated. The same
                // pattern appears in each tab listener.
                onTabItemFragmentSelected(0);
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabItemFragmentSelected(1);
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabItemFragmentSelected(2);
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
        // Shows the first tab at startup without changing any tab text style.
        onTabItemFragmentSelected(0);
    }

    /**
     * Builds one transaction that adds the target fragment if needed, hides the previous one and
     * shows the target.
     */
    protected void onTabItemFragmentSelected(int position) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Flushes earlier commits so isAdded() is accurate. Without this, a quick second tap could
        // try to add the same fragment again, which FragmentManager rejects.
        fragmentManager.executePendingTransactions();
        if (!mFragments[position].isAdded()) {
            fragmentTransaction.add(R.id.qbc_zty_FrameLayout, mFragments[position]);
        }
        // Tapping the current tab again hides and then shows the same fragment in one transaction,
        // so it stays visible.
        if (previousFragmentPosition != -1) {
            fragmentTransaction.hide(mFragments[previousFragmentPosition]);
        }
        previousFragmentPosition = position;
        fragmentTransaction.show(mFragments[position]);
        fragmentTransaction.commit();
    }

}
