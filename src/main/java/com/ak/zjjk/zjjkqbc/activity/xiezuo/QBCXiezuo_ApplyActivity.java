/*
 * Runs a three-step flow for applying for collaboration in a pager: the pages are pick a number
 * source, add a patient and add a medical record. setcontent builds the pages and step labels from
 * the "pagetType" intent extra. setVpitem moves between the pages and recolours the step labels.
 * init builds eight medical-record section beans and also exposes that same list through a static
 * field, beside other public static beans that any class can read or replace. The keyboard
 * listener forwards keyboard visibility to the patient page. onActivityResult forwards every
 * activity result carrying data to the record page.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCHaoYuan_shiJIan_1Bean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCHuanZheBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCJiGuoBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCYiShenBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.ArrayList;
import java.util.List;

public class QBCXiezuo_ApplyActivity extends QBCCommonAppCompatActivity {


    public QBCViewPagerNoScroll mvp;
    List<String> mTabTitle;
    public List<Fragment> mFragments;
    public QBCTitleView title_view;
    QBCKaichufangVPAdapter vpAdapter;
    /**
     * Static alias of mQBCTianxiebingliBeanList, assigned in init, so both names point at one list
     * object and a change made through either one is seen through the other.
     */
    public static List<QBCTianxiebingliBean> smQBCTianxiebingliBeanList;
    public List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList;

    /**
     * Nothing in this class assigns these static beans, so each keeps whatever another class last
     * stored, even across separate instances of this activity.
     */
    public static QBCJiGuoBean jiGuoBean;
    public static QBCYiShenBean.ListBean qbcYiShenBean;
    public static QBCHaoYuan_shiJIan_1Bean qbcHaoYuanShiJIan1Bean;
    public static QBCShiJianDataBean.Bean ShiJianBean;
    public static QBCHuanZheBean qbcHuanZheBean;

    public QBCKaichufang_Presenter qbcKaichufang_presenter;
    /**
     * Static, so a value read from one launch's intent stays in force for later launches that omit
     * the extra; only 0 makes setcontent build pages.
     */
    public static int pagetType = 0;
    TextView yaopinshenhe_tv,yaopinshenhe_tv_num;
    TextView tianxiebili_tv,tianxiebili_tv_num;
    TextView tianjiayaopin_tv,tianjiayaopin_tv_num;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcxiezuo_apply);
        initCreate();

    }

    @Override
    protected void init() {
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(QBCXiezuo_ApplyActivity.this);
        mQBCTianxiebingliBeanList = new ArrayList<>();
        // Each bean gets a title, an empty value, a flag, a number and a code string; the
        // main-diagnosis bean alone has true, 1 and an empty code.
        QBCTianxiebingliBean mQBCTianxiebingliBean1 = new QBCTianxiebingliBean("主诊断",
                "",
                true,
                1,""); //主诊断


        QBCTianxiebingliBean mQBCTianxiebingliBean2 = new QBCTianxiebingliBean("主诉",
                "",
                false,
                0,"1"); //主诉
        QBCTianxiebingliBean mQBCTianxiebingliBean3 = new QBCTianxiebingliBean("现病史",
                "",
                false,
                0,"2"); //现病史

        QBCTianxiebingliBean mQBCTianxiebingliBean4 = new QBCTianxiebingliBean("过敏史",
                "",
                false,
                0,"4"); //过敏史

        QBCTianxiebingliBean mQBCTianxiebingliBean5 = new QBCTianxiebingliBean("体征",
                "",
                false,
                0,"10"); //体征

        QBCTianxiebingliBean mQBCTianxiebingliBean6 = new QBCTianxiebingliBean("辅助检查",
                "",
                false,
                0,"11"); //辅助检查


        QBCTianxiebingliBean mQBCTianxiebingliBean7 = new QBCTianxiebingliBean("处理意见",
                "",
                false,
                0,"12"); //处理意见

        QBCTianxiebingliBean mQBCTianxiebingliBean8 = new QBCTianxiebingliBean("既往史",
                "",
                false,
                0,"3"); //既往史

        // Insertion order, not creation order, sets the list order: the past-history bean, created
        // eighth with code "3", is placed fourth, right after present illness.
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean1);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean2);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean3);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean8);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean4);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean5);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean6);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean7);





        smQBCTianxiebingliBeanList =  mQBCTianxiebingliBeanList;

    }

    @Override
    protected void initView() {
        mvp=(QBCViewPagerNoScroll)findViewById(R.id.vp);
        title_view=(QBCTitleView) findViewById(R.id.title_view);
        yaopinshenhe_tv_num=(TextView)findViewById(R.id.yaopinshenhe_tv_num);
        yaopinshenhe_tv=(TextView)findViewById(R.id.yaopinshenhe_tv);
        tianxiebili_tv=(TextView)findViewById(R.id.tianxiebili_tv);
        tianjiayaopin_tv=(TextView)findViewById(R.id.tianjiayaopin_tv);
        tianxiebili_tv_num=(TextView)findViewById(R.id.tianxiebili_tv_num);
        tianjiayaopin_tv_num=(TextView)findViewById(R.id.tianjiayaopin_tv_num);




    }

    @Override
    protected void initData() {
        setcontent();
    }















    /**
     * Rebuilds both lists on each call; the tab titles are only the indices "0", "1", "2" as
     * strings, while the visible step names go into the three TextViews.
     */
    public void setcontent() {
        mTabTitle = new ArrayList<>();
        mFragments = new ArrayList<>();

        // Without the extra, pagetType keeps its static value, which starts at 0 but may have been
        // changed by an earlier launch.
        if (getIntent().hasExtra("pagetType")) {
            pagetType = getIntent().getIntExtra("pagetType", 0);
        }


        if (pagetType == 0) {
            title_view.getTvTitle().setText("申请协作");
            tianxiebili_tv.setText("选择号源");
            tianjiayaopin_tv.setText("添加患者");
            yaopinshenhe_tv.setText("添加病历");

            // Other methods rely on this order by index: setVpitem, the keyboard listener and
            // onActivityResult cast position 1 to the patient fragment and position 2 to the
            // record fragment.
            mFragments.add(new QBCXuanzehaoyuanFragment());
            mFragments.add(new QBCTianjiahuanzheFragment());
            mFragments.add(new QBCTianjiabingliFragment());

            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add(i + "");
            }


        }

        //实例化ViewPager的适配器
        vpAdapter = new QBCKaichufangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);

        mvp.setAdapter(vpAdapter);
        // Every step's page is kept, so a step back does not re-create the first one, whose view
        // clears the doctor and slot chosen on it.
        mvp.setOffscreenPageLimit(mFragments.size());

    }

    @Override
    protected void initListener() {
        //状态栏亮色且黑色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(35)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // Requires all three pages to exist before index 1 is cast, so the
                        // listener does nothing when setcontent built no pages.
                        if (mFragments != null && mFragments.size() > 2) {
                            ((QBCTianjiahuanzheFragment) mFragments.get(1)).setV(isPopup);
                        }


                    }
                })
                .init();
    }

    /**
     * Switches pages with animation, then highlights one step: position 0 gives the main colour
     * and circle to "选择号源", position 1 to "添加患者" and position 2 to "添加病历", and turns the other two
     * grey. For positions 1 and 2 the target fragment's setDaTa is called as the page changes;
     * position 0 calls no fragment, and any other value only moves the pager.
     */
    public void setVpitem(int postion) {
        mvp.setCurrentItem(postion, true);
        if (postion == 0) {
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
            yaopinshenhe_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            yaopinshenhe_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
        } else if (postion == 1) {
            ((QBCTianjiahuanzheFragment) mFragments.get(postion)).setDaTa();
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
            yaopinshenhe_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            yaopinshenhe_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));

        } else if (postion == 2) {
            ((QBCTianjiabingliFragment) mFragments.get(postion)).setDaTa();
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
            yaopinshenhe_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            yaopinshenhe_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
        }

    }






    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1523 with data goes to setimageList. Any other request with data goes to
        // getData along with its result code, whatever that code is. A null intent is ignored for
        // every request code.
        if (requestCode == 1523 && data != null) {
            ((QBCTianjiabingliFragment) mFragments.get(2)).setimageList(requestCode, data);
        } else {
            if (data != null) {
                ((QBCTianjiabingliFragment) mFragments.get(2)).getData(resultCode, data);
            }
        }
    }

}
