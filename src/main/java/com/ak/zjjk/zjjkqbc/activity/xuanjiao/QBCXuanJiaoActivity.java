/*
 * Hosts a three-tab screen whose tab strip switches three fragments inside one container by hiding
 * the previous fragment and showing the chosen one, rather than replacing it. onCreate copies the
 * launch extras into the static fields ISQF, Type and qbcGetdialogueBean before calling
 * initCreate. initView builds the fragments, reuses any that the fragment manager restored by tag,
 * then builds the tabs and selects the first one. The two static launch helpers build the Intent
 * that onCreate later reads.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;

/**
 * <pre>
 *   desc   : 宣教页面
 * </pre>
 */
public class QBCXuanJiaoActivity extends QBCCommonAppCompatActivity {
    TabLayout mTabLayout;
    FrameLayout mainContainer;
    /**
     * 页面切换按钮所用资源图标
     */
    int[] mTabRes = {
            R.mipmap.qbc_xj_icon_foot_1_sel,
            R.mipmap.qbc_xj_icon_foot_2_sel,
            R.mipmap.qbc_xj_icon_foot_3_sel
    };
    /**
     * 页面切换按钮所用资源选中图标
     */
    int[] mTabResPressed = {
            R.mipmap.qbc_xj_icon_foot_1,
            R.mipmap.qbc_xj_icon_foot_2,
            R.mipmap.qbc_xj_icon_foot_3
    };
    /**
     * FragMent选项卡字符串数组
     */
    String[] mTabTitle = {"我的库", "资源库", "记录"};



    private FragmentManager fragmentManager;
    /**
     * Fragment集合
     */
    private Fragment[] mFragments;

    /**
     * Index of the fragment now shown, or -1 when none is shown yet, so the first selection has
     * nothing to hide.
     */
    private int previousFragmentPosition = -1;

    /**
     * Static, so the value outlives the activity: it is overwritten only when the launch carries a
     * "TYPE" extra, and otherwise keeps the previous launch's value, starting at "0".
     */
    public static String Type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcxuan_jiao);
        // ISQF is reset on every launch, and is true only when the extra is present and its value
        // is exactly "ISQF".
        if (getIntent().hasExtra("ISQF") && "ISQF".equals(getIntent().getStringExtra("ISQF"))) {
            ISQF = true;
        } else {
            ISQF = false;
        }
        if (getIntent().hasExtra("TYPE")) {
            Type = getIntent().getStringExtra("TYPE");
        }
        // A launch without this extra sets the static bean to null, because getSerializableExtra
        // returns null for a missing key.
        qbcGetdialogueBean = (QBCGetdialogueBean) getIntent().getSerializableExtra("qbcGetdialogueBean");
        initCreate();
    }

    @Override
    protected void init() {
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
    }

    @Override
    protected void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mainContainer = findViewById(R.id.main_container);
        // The array is sized from mTabTitle, so index i must line up with mTabTitle, mTabRes and
        // mTabResPressed; adding a tab means extending all four.
        mFragments = new Fragment[mTabTitle.length];
        mFragments[0] = new QBCXJMyDataFragment();
        mFragments[1] = new QBCXJResources2Fragment();
        mFragments[2] = new QBCXJJiLuFragment();
        // After recreation the restored fragments are taken back, and the shown one is hidden
        // when tab 0 is selected below.
        for (int i = 0; i < mFragments.length; i++) {
            // The tag must match the one given to add in onTabItemFragmentSelected, or restored
            // fragments are not found and duplicates get added.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("xuanjiao" + i);
            if (restored != null) {
                mFragments[i] = restored;
                if (!restored.isHidden()) {
                    previousFragmentPosition = i;
                }
            }
        }

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Because the listener is registered before the tabs are added, any selection TabLayout
        // fires while the tabs are added also goes through onTabItemFragmentSelected.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemFragmentSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < mTabTitle.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(this, i)));
        }
        //初始化默认首页
        onTabItemFragmentSelected(0);
    }


    /**
     * Restyles every tab, then runs one transaction that adds the fragment if needed, hides the
     * previous one and shows the chosen one. For example, with tab 0 showing and position 2,
     * fragment 2 is added under tag "xuanjiao2", fragment 0 is hidden and fragment 2 is shown;
     * selecting the same position again hides and shows the same fragment, so it stays visible.
     */
    protected void onTabItemFragmentSelected(int position) {

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // getCustomView is non-null here only because every tab is created with a custom view
            // from getTabView.
            View view = mTabLayout.getTabAt(i).getCustomView();
            ImageView icon = (ImageView) view.findViewById(R.id.img);
            TextView text = (TextView) view.findViewById(R.id.tv_name);
            if (i == position) {
                icon.setImageResource(mTabResPressed[i]);
                text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

            } else {
                icon.setImageResource(mTabRes[i]);
                text.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
            }
        }

        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs any queued transactions first so that isAdded below sees fragments whose add is
        // still pending; otherwise a fragment could be added a second time.
        fragmentManager.executePendingTransactions();

        if (!mFragments[position].isAdded()) {

            fragmentTransaction.add(R.id.main_container, mFragments[position], "xuanjiao" + position);
        }
        //将正在显示的Fragment隐藏，因为add会保留原有Fragment所以需要每次调用前要做一次隐藏所有方法Hide
        if (previousFragmentPosition != -1) {
            fragmentTransaction.hide(mFragments[previousFragmentPosition]);
        }
        // Updated before commit, so the next call hides this fragment even if the commit has not
        // yet run.
        previousFragmentPosition = position;
        fragmentTransaction.show(mFragments[position]);
        //提交事务
        fragmentTransaction.commit();
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    View getTabView(Context context, int position) {

        // Each tab starts in the unselected style (mTabRes); onTabItemFragmentSelected switches
        // icons and text colour afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.qbc_tab_item, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.img);
        tabIcon.setImageResource(mTabRes[position]);
        TextView tabText = (TextView) view.findViewById(R.id.tv_name);
        tabText.setText(mTabTitle[position]);
        return view;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * QBC跳转到QBC宣教数据
     * @param context
     * @param toActivity
     */
    public static void toActivityQBCXuanJiaoActivity(@NonNull Context context, @NonNull Class<?> toActivity) {
        // No extras are put, so onCreate leaves Type unchanged, sets ISQF to false and sets
        // qbcGetdialogueBean to null; the target class is chosen by the caller.
        Intent intent = new Intent(context, toActivity);
        context.startActivity(intent);

    }

    /**
     * Static and overwritten on every onCreate.
     */
    public static QBCGetdialogueBean qbcGetdialogueBean;
    public static boolean ISQF = false;

    /**
     * QBC跳转到QBC宣教数据，携带会话信息和类型
     * @param toActivity
     */
    public static void toActivityQBCXuanJiaoActivity_QBCChatActivity(QBCGetdialogueBean qbcGetdialogueBean,String type,@NonNull Context context, @NonNull Class<?> toActivity) {
        // No "ISQF" extra is put, so this launch always leaves ISQF false.
        Intent intent = new Intent(context, toActivity);
        intent.putExtra("TYPE", type);
        intent.putExtra("qbcGetdialogueBean", qbcGetdialogueBean);
        context.startActivity(intent);

    }

}
