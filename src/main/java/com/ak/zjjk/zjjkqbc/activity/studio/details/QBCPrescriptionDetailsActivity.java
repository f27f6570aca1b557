/*
 * Screen that hosts a single prescription details fragment inside a one-tab ViewPager. The static
 * launchers pack strings into the Intent. onCreate reads each extra, keeps a default when the
 * extra is absent, and copies the values into the fragment's arguments. For certain tenant flags,
 * when TYPE is "1" and SH_ZT is not "1", it adds an SH_ZT marker to the arguments and shows a
 * title button that opens the history-medication screen. shuantia later toggles that button and
 * only works once onCreate has assigned title_view.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsYyActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

//药方详情页二次封装
public class QBCPrescriptionDetailsActivity extends QBCCommonAppCompatActivity {
    SlidingTabLayout qbc_SlidingTabLayout;
    ViewPager qbc_ViewPager;
    QBCKuaisukaifangVPAdapter adapter;
    /**
     * Defaults to "0". The tenant-specific branches react only to "1".
     */
    public String type = "0";
    QBCTitleView title_view;
    String sourceType = "";
    String prescribeGroupNo = "";
    /**
     * Holds the JSON text as received and passes it through unparsed.
     */
    String myCfdataGetBean = "";
    /**
     * Defaults to "1" when the launcher did not supply one.
     */
    String page_prescribeType = "1";

    /**
     * Serialises the whole list to JSON with Gson under "myCfdataGetBean" and sends no ID, so the
     * fragment's ID argument will be null. toClass selects the target activity, so it need not be
     * this class.
     */
    public static void toActivityYulanbingli(@NonNull Context context, @NonNull Class<?> toClass, String TYPE, List<CfdataGetBean> myCfdataGetBean) {
        Intent intent = new Intent(context, toClass);
        intent.putExtra("TYPE", TYPE);
        intent.putExtra("myCfdataGetBean", GsonUtils.getGson().toJson(myCfdataGetBean));
        context.startActivity(intent);
    }


    /**
     * Sends neither SH_ZT nor page_prescribeType. onCreate therefore keeps page_prescribeType at
     * "1", and SH_ZT reads as null, which the checks below treat as "not 1".
     */
    public static void toActivityQBCPrescriptionDetailsActivity(@NonNull Context context, @NonNull Class<?> toClass, String TYPE, String ID, String sourceType, String prescribeGroupNo) {
        Intent intent = new Intent(context, toClass);
        intent.putExtra("TYPE", TYPE);
        intent.putExtra("ID", ID);
        intent.putExtra("prescribeGroupNo", prescribeGroupNo);
        intent.putExtra("sourceType", sourceType);

        context.startActivity(intent);
    }



    /**
     * The int is turned into text by concatenation, so 0 becomes "0" and 1 becomes "1". Only "1"
     * suppresses the SH_ZT marker and the history button.
     */
    public static void toActivityQBCPrescriptionDetailsActivity(@NonNull Context context, @NonNull Class<?> toClass,int IS_ZT, String TYPE, String ID, String sourceType, String prescribeGroupNo,String page_prescribeType) {
        Intent intent = new Intent(context, toClass);
        intent.putExtra("SH_ZT", IS_ZT+"");
        intent.putExtra("TYPE", TYPE);
        intent.putExtra("ID", ID);
        intent.putExtra("prescribeGroupNo", prescribeGroupNo);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("page_prescribeType", page_prescribeType);


        context.startActivity(intent);
    }

    public static void toActivityQBCPrescriptionDetailsActivity(@NonNull Context context, @NonNull Class<?> toClass, String TYPE, String ID, String sourceType, String prescribeGroupNo,String page_prescribeType) {
        Intent intent = new Intent(context, toClass);
        intent.putExtra("TYPE", TYPE);
        intent.putExtra("ID", ID);
        intent.putExtra("prescribeGroupNo", prescribeGroupNo);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("page_prescribeType", page_prescribeType);


        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbcprescription_activity_details);
        // Each extra is read only when present, so the field defaults above survive launchers that
        // omit it.
        if (getIntent().hasExtra("sourceType")) {
            sourceType = getIntent().getStringExtra("sourceType");
        }
        if (getIntent().hasExtra("TYPE")) {
            type = getIntent().getStringExtra("TYPE");
        }

        if (getIntent().hasExtra("prescribeGroupNo")) {
            prescribeGroupNo = getIntent().getStringExtra("prescribeGroupNo");
        }

        if (getIntent().hasExtra("myCfdataGetBean")) {
            myCfdataGetBean = getIntent().getStringExtra("myCfdataGetBean");
        }

        if (getIntent().hasExtra("page_prescribeType")){
            page_prescribeType = getIntent().getStringExtra("page_prescribeType");
        }

        qbc_SlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = (ViewPager) findViewById(R.id.qbc_ViewPager);
        List<String> mTabTitle = new ArrayList<>();
        // One empty title for one fragment. The two lists are handed side by side to the pager
        // adapter.
        mTabTitle.add("");
        List<Fragment> mFragments = new ArrayList<>();

        QBCPrescriptionDetailsFragment qbcPrescriptionDetailsFragment = new QBCPrescriptionDetailsFragment();
        Bundle args0 = new Bundle();
        args0.putString("myCfdataGetBean", myCfdataGetBean);
        args0.putString("sourceType", sourceType);
        args0.putString("TYPE", type);
        args0.putString("prescribeGroupNo", prescribeGroupNo);
        // Read without a default, so the value is null when the launcher did not pass an ID.
        args0.putString("ID", getIntent().getStringExtra("ID"));
        args0.putString("page_prescribeType", page_prescribeType);



//        根据审核状态来做处理
        if (QBCAppConfig.is_shengertong_zuhu||QBCAppConfig.is_hengshui_zuhu) {
            if (type.equals("1")) {
                if (!"1".equals(getIntent().getStringExtra("SH_ZT"))) {
                    args0.putString("SH_ZT", "SH_ZT");
                    }
             }
        }

        // Arguments are attached before the fragment reaches the adapter, so the fragment can read
        // them when it is created.
        qbcPrescriptionDetailsFragment.setArguments(args0);
        mFragments.add(qbcPrescriptionDetailsFragment);
        adapter = new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_ViewPager.setAdapter(adapter);
        qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);

        //历史用药入口
        if (QBCAppConfig.is_shengertong_zuhu||QBCAppConfig.is_hengshui_zuhu||QBCAppConfig.is_xianghe_zuhu) {
            if (type.equals("1")) {
                if (!"1".equals(getIntent().getStringExtra("SH_ZT"))) {
                    // title_view is assigned only in this branch. Everywhere else it stays null.
                    title_view = (QBCTitleView) findViewById(R.id.title_view);
                    title_view.getRightTv().setText("历史用药");
                    title_view.getRightTv().setVisibility(View.VISIBLE);
                    title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // SFZ_ID and Name are read from the fragment at click time, so they
                            // reflect whatever the fragment has stored by then. The last argument
                            // is the literal "Type".
                            QBCLsYyActivity.toActivityQBCLsYyActivity(QBCPrescriptionDetailsActivity.this,QBCLsYyActivity.class,qbcPrescriptionDetailsFragment.SFZ_ID,qbcPrescriptionDetailsFragment.Name,"Type");
                        }
                    });
                }

            }
        }

        // Runs after the pager and title have been set up. The four init hooks below are empty.
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * A status of "0" shows the history button. Any other value, including null, hides it. It
     * relies on title_view already being assigned in onCreate.
     */
    public void shuantia(String status) {
        if ("0".equals(status)) {
            title_view.getRightTv().setVisibility(View.VISIBLE);
        } else {
            title_view.getRightTv().setVisibility(View.GONE);
        }
    }
}
