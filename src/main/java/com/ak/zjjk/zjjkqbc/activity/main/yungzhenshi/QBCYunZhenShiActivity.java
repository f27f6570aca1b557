/*
 * Screen with four tabs of QBCYunZhenShiFragment pages in a ViewPager, a header showing the
 * logged-in user, a features popup and an online/offline toggle. Tab taps and page swipes both go
 * through setTvBg, so exactly one tab label is underlined and highlighted in step with the pager.
 * Every network call goes through the single presenter created in onCreate. The online state is
 * loaded by getyzs_zt, which restyles the toggle and rebinds its click handler to the flag it just
 * received; each successful toggle calls getyzs_zt again, so the handler always acts on the latest
 * state. Tab counts and doctor statistics are reloaded in onResume, each time the screen returns
 * to the foreground.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCKaiFanBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYunSLBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYunYIShenBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYzsZtBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCServiceActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCYzsZtPop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.tencent.android.tpush.service.util.SharePrefsUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCYunZhenShiActivity extends QBCCommonAppCompatActivity {
    ViewPager viewPager_yzs;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    View tv_1_v;
    View tv_2_v;
    View tv_3_v;
    View tv_4_v;
    private TextView zhanweitv;
    AutoRelativeLayout ysz_gn;
    QBCUserHeadView yzs_iv;
    TextView textView_neam;
    TextView textView_1;
    AutoLinearLayout autoLinearLayout_zt;
    TextView textView_off;
    TextView textView_ok;
    AutoLinearLayout right;
    /**
     * Issues every request on this screen; it is built in onCreate before initCreate, so it is
     * ready before any setup hook runs.
     */
    QBCYunZhenShiu_Presenter qbcYunZhenShiu_presenter;
    TextView yun_yishen_tv1, yun_yishen_tv2, yun_yishen_tv3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yung_zhen_shi);

        qbcYunZhenShiu_presenter = new QBCYunZhenShiu_Presenter(this);
        initCreate();
    }

    /**
     * Pages in tab order; the list index is the tab index used by setTvBg, the tab listeners and
     * the adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Start tab as a string, replaced by the "pageType" extra when present; it is passed to
     * Integer.parseInt, so a non-numeric value throws when the listeners are set up.
     */
    String pageType = "0";

    @Override
    protected void init() {
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
        zhanweitv = findViewById(R.id.zhanweitv);
        // The placeholder view is sized to the status bar height so the content sits below the
        // status bar after the full-screen immersion call above.
        zhanweitv.setHeight(statusBarHeight);
    }

    @Override
    protected void initView() {
        viewPager_yzs = findViewById(R.id.yzs_ViewPager);

        tv_1 = findViewById(R.id.ywz_tv1);
        tv_2 = findViewById(R.id.ywz_tv2);
        tv_3 = findViewById(R.id.ywz_tv3);
        tv_4 = findViewById(R.id.ywz_tv4);
        tv_1_v = findViewById(R.id.ywz_tv1_v);
        tv_2_v = findViewById(R.id.ywz_tv2_v);
        tv_3_v = findViewById(R.id.ywz_tv3_v);
        tv_4_v = findViewById(R.id.ywz_tv4_v);
        ysz_gn = findViewById(R.id.ysz_gn);
        yzs_iv = findViewById(R.id.yzs_iv);
        textView_neam = findViewById(R.id.yun_name);
        textView_1 = findViewById(R.id.yun_ys);

        yun_yishen_tv1 = findViewById(R.id.yun_yishen_tv1);
        yun_yishen_tv2 = findViewById(R.id.yun_yishen_tv2);
        yun_yishen_tv3 = findViewById(R.id.yun_yishen_tv3);
        // The header avatar, name and subtitle all come from the stored QBCUserInfoBean; for
        // example, the subtitle reads "orgName | deptName".
        yzs_iv.setheadview(QBCUserInfoBean.getQBCUserInfoBean(this).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(this).getAvatar());
        textView_neam.setText(QBCUserInfoBean.getQBCUserInfoBean(this).getRealName());
        textView_1.setText(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgName() + " | " + QBCUserInfoBean.getQBCUserInfoBean(this).getDeptName());
        autoLinearLayout_zt = findViewById(R.id.yzs_zt);
        right = findViewById(R.id.right);
        // The right-hand block is hidden by default and shown only when is_shengeryuan_zuhu is
        // false.
        right.setVisibility(View.GONE);
        if (!QBCAppConfig.is_shengeryuan_zuhu) {
            right.setVisibility(View.VISIBLE);
        }
        textView_off = findViewById(R.id.yzs_zt_off);
        textView_ok = findViewById(R.id.yzs_zt_ok);
        // Requests the current online state; the toggle has no click handler until that response
        // arrives.
        getyzs_zt();
    }

    @Override
    protected void initData() {
        // Each page gets a TYPE argument two above its tab index: tab 0 gets "2" and tab 3 gets
        // "5".
        QBCYunZhenShiFragment yuanZhenShiFragment_0 = QBCYunZhenShiFragment.newInstance();
        Bundle bundle_0 = new Bundle();
        bundle_0.putString("TYPE", "2");
        yuanZhenShiFragment_0.setArguments(bundle_0);
        QBCYunZhenShiFragment yuanZhenShiFragment_1 = QBCYunZhenShiFragment.newInstance();
        Bundle bundle_1 = new Bundle();
        bundle_1.putString("TYPE", "3");
        yuanZhenShiFragment_1.setArguments(bundle_1);
        QBCYunZhenShiFragment yuanZhenShiFragment_2 = QBCYunZhenShiFragment.newInstance();
        Bundle bundle_2 = new Bundle();
        bundle_2.putString("TYPE", "4");
        yuanZhenShiFragment_2.setArguments(bundle_2);
        QBCYunZhenShiFragment yuanZhenShiFragment_3 = QBCYunZhenShiFragment.newInstance();
        Bundle bundle_3 = new Bundle();
        bundle_3.putString("TYPE", "5");
        yuanZhenShiFragment_3.setArguments(bundle_3);
        fragments.add(yuanZhenShiFragment_0);
        fragments.add(yuanZhenShiFragment_1);
        fragments.add(yuanZhenShiFragment_2);
        fragments.add(yuanZhenShiFragment_3);
        // With four pages and a limit of 3, every page stays within range of the current one, so
        // no page is destroyed while swiping between tabs.
        viewPager_yzs.setOffscreenPageLimit(3);
        MyPagerAdapter3 myPagerAdapter_ss = new MyPagerAdapter3(getSupportFragmentManager());
        viewPager_yzs.setAdapter(myPagerAdapter_ss);

    }

    @Override
    protected void initListener() {
        setListener();
        ysz_gn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGongNen();
            }
        });

        findViewById(R.id.off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set by toActivitywithtype; without the extra the screen opens on tab 0.
        if (getIntent().hasExtra("pageType")) {
            pageType = getIntent().getStringExtra("pageType");
        }

        // The highlight is set explicitly because setCurrentItem does not fire onPageSelected when
        // the target is already the current page. For example, with pageType "0" the pager is
        // already on page 0, so no tab would be highlighted otherwise. ViewPager clamps an
        // out-of-range index to the nearest page, but setTvBg then highlights no tab.
        setTvBg(Integer.parseInt(pageType));

        viewPager_yzs.setCurrentItem(Integer.parseInt(pageType));

    }

    /**
     * Tab taps set the highlight and the page directly, and swipes reach setTvBg through
     * onPageSelected. A tap therefore may call setTvBg twice, and the second call gives the same
     * result.
     */
    private void setListener() {

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTvBg(0);
                viewPager_yzs.setCurrentItem(0);
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTvBg(1);
                viewPager_yzs.setCurrentItem(1);
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTvBg(2);
                viewPager_yzs.setCurrentItem(2);
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTvBg(3);
                viewPager_yzs.setCurrentItem(3);
            }
        });

        viewPager_yzs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes rather than taps.
                setTvBg(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments from the outer list rather than creating new ones, so getCount
     * is the list size of four.
     */
    class MyPagerAdapter3 extends FragmentPagerAdapter {

        public MyPagerAdapter3(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Starts any activity class with the "pageType" extra. For this screen the value must be a
     * number string such as "1" to open a given tab.
     */
    public static void toActivitywithtype(@NonNull Context context, @NonNull Class<?> cls, String pagetype) {
        Intent toActivity = new Intent(context, cls);
        toActivity.putExtra("pageType", pagetype);
        context.startActivity(toActivity);
    }

    /**
     * Clears every underline and resets every colour first, then marks only the tab at index. An
     * index other than 0 to 3 leaves all four tabs plain.
     */
    private void setTvBg(int index) {
        tv_1_v.setVisibility(View.GONE);
        tv_2_v.setVisibility(View.GONE);
        tv_3_v.setVisibility(View.GONE);
        tv_4_v.setVisibility(View.GONE);
        tv_1.setTextColor(getResources().getColor(R.color.text_color_333));
        tv_2.setTextColor(getResources().getColor(R.color.text_color_333));
        tv_3.setTextColor(getResources().getColor(R.color.text_color_333));
        tv_4.setTextColor(getResources().getColor(R.color.text_color_333));

        if (index == 0) {
            tv_1_v.setVisibility(View.VISIBLE);
            tv_1.setTextColor(getResources().getColor(R.color.qbc_main));
        } else if (index == 1) {
            tv_2_v.setVisibility(View.VISIBLE);
            tv_2.setTextColor(getResources().getColor(R.color.qbc_main));
        } else if (index == 2) {
            tv_3_v.setVisibility(View.VISIBLE);
            tv_3.setTextColor(getResources().getColor(R.color.qbc_main));
        } else if (index == 3) {
            tv_4_v.setVisibility(View.VISIBLE);
            tv_4.setTextColor(getResources().getColor(R.color.qbc_main));
        }
    }


    /**
     * Builds a fresh popup on each tap. It is anchored under ysz_gn, moved 10dp to the left, and
     * the window is dimmed to 0.7 alpha while it is open.
     */
    private void getGongNen() {
        View contentView = LayoutInflater.from(QBCYunZhenShiActivity.this).inflate(R.layout.qbc_pop_gongnen, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);//设置点击外部可消失
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(ysz_gn, -ScreenUtils.dip2px(10), 0);
        backgroundAlpha(0.7f);//0.0-1.0
        popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismiss中恢复透明度
                backgroundAlpha(1.0f);
            }
        });
        contentView.findViewById(R.id.yzs_zs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the background alpha through the dismiss listener
                // before the next screen opens.
                popupWindow.dismiss();
                // When CANSHUFENFA_CA is "0", the YwqActivity in yiwangqianUtils opens; any other
                // value opens the one in yiwangqianUtils_beijing.
                if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                    YwqActivity.toActivity(QBCYunZhenShiActivity.this, YwqActivity.class);
                } else {
                    com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing.YwqActivity.toActivity(QBCYunZhenShiActivity.this, com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing.YwqActivity.class);
                }

            }
        });
        contentView.findViewById(R.id.yzs_fwgl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                QBCServiceActivity.toActivity(QBCYunZhenShiActivity.this, QBCServiceActivity.class);
            }
        });
    }

    /**
     * Updates the first two tab labels with counts from the server. Errors are ignored, so the
     * labels keep their previous text.
     */
    private void getShuLian() {
        qbcYunZhenShiu_presenter.YungSL(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object val) throws JSONException {
                String lange = val.toString();
                QBCYunSLBean qbcYunSLBean = GsonUtils.getGson().fromJson(lange, QBCYunSLBean.class);
                if (qbcYunSLBean != null) {
                    // The counts are compared as strings. A count of "3" gives "待接诊(3)", while "0"
                    // shows the bare label with no brackets.
                    if (!"0".equals(qbcYunSLBean.getWaitingForTreatmentCount())) {
                        tv_1.setText("待接诊(" + qbcYunSLBean.getWaitingForTreatmentCount() + ")");
                    } else {
                        tv_1.setText("待接诊");
                    }

                    if (!"0".equals(qbcYunSLBean.getInProgressCount())) {
                        tv_2.setText("进行中(" + qbcYunSLBean.getInProgressCount() + ")");
                    } else {
                        tv_2.setText("进行中");
                    }
                }
            }
        });
    }

    /**
     * Fires two independent requests that may finish in either order. The patient count and the
     * praise rate fill tv1 and tv3, and the prescription count fills tv2.
     */
    private void getyunONe() {
        qbcYunZhenShiu_presenter.getyunONe(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object val) throws JSONException {
                String string = val.toString();
                QBCYunYIShenBean qbcYunYIShenBean = GsonUtils.getGson().fromJson(string, QBCYunYIShenBean.class);
                yun_yishen_tv1.setText("0");
                yun_yishen_tv1.setText(qbcYunYIShenBean.getPatientCount());
                // The rate is shown with a percent sign, so a rate of "98" reads "98%".
                yun_yishen_tv3.setText(qbcYunYIShenBean.getPraiseRate() + "%");
            }
        });
        // This response is null-checked before use, unlike the patient and praise response above.
        qbcYunZhenShiu_presenter.getyunnum(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object val) throws JSONException {
                String string = val.toString();
                QBCKaiFanBean qbcKaiFanBean = GsonUtils.getGson().fromJson(string, QBCKaiFanBean.class);
                if (qbcKaiFanBean != null) {
                    yun_yishen_tv2.setText(qbcKaiFanBean.getPrescriptionNum());
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the counts and statistics refresh after returning from any
        // screen opened here.
        getShuLian();
        getyunONe();
    }

    /**
     * Loads onlineFlag and styles the toggle. "0" is treated as offline; any other value,
     * including a missing one, is styled as online. Unlike the other loads, a failure is shown as
     * a toast.
     */
    private void getyzs_zt() {
        qbcYunZhenShiu_presenter.roomconfigget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String showinfo) {
                ToastCenterUtils.toastCentershow(showinfo);
            }

            @Override
            public void showNetResult(Object resulte) throws JSONException {
                String string = resulte.toString();
                QBCYzsZtBean qbcYzsZtBean = GsonUtils.getGson().fromJson(string, QBCYzsZtBean.class);
                if (qbcYzsZtBean != null) {
                    if ("0".equals(qbcYzsZtBean.getOnlineFlag())) {
                        autoLinearLayout_zt.setBackgroundResource(R.drawable.qbc_yzs_zt_off);
                        textView_off.setBackgroundResource(R.drawable.qbc_yzs_zt_yuan_off);
                        textView_ok.setBackgroundResource(R.drawable.qbc_yzs_zt_yuan);
                    } else {
                        textView_off.setBackgroundResource(R.drawable.qbc_yzs_zt_yuan);
                        textView_ok.setBackgroundResource(R.drawable.qbc_yzs_zt_yuan_off);
                        autoLinearLayout_zt.setBackgroundResource(R.drawable.qbc_yzs_zt_ok);
                    }
                    // Rebinding replaces the previous click listener, so the toggle always acts on
                    // the flag from the latest response.
                    setYzsZt(qbcYzsZtBean.getOnlineFlag());
                }
            }
        });
    }

    /**
     * The flag is fixed when the listener is bound. A "0" flag makes a tap go online; any other
     * flag makes it go offline.
     */
    private void setYzsZt(final String size) {
        autoLinearLayout_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(size)) {//上线//是否首次弹窗
                    // The first-time prompt is skipped when a "1" is stored under the saved phone
                    // value followed by "YZS", so the choice is kept per account.
                    if ("1".equals(SharePrefsUtil.getString(QBCYunZhenShiActivity.this, (String) SPUtils.get(QBCYunZhenShiActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, "") + "YZS", ""))) {

                        showProgressDialog();
                        qbcYunZhenShiu_presenter.yunzs_ok(new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String showinfo) {
                                dismissProgressDialog();

                            }

                            @Override
                            public void showNetResult(Object resulte) throws JSONException {
                                dismissProgressDialog();
                                // On success the state is reloaded, which restyles the toggle and
                                // rebinds it with the new flag. On failure only the dialog is
                                // hidden, and the state and handler stay as they were.
                                getyzs_zt();
                            }
                        });
                    } else {
                        // The popup is shown until the user taps close. Going online happens only
                        // from that close handler.
                        QBCYzsZtPop qbcYzsZtPop = new QBCYzsZtPop(QBCYunZhenShiActivity.this);
                        qbcYzsZtPop.showPopupWindow();
                        qbcYzsZtPop.close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                qbcYzsZtPop.dismiss();
                                dismissProgressDialog();

                                // A "1" tag on the popup's image is stored under the per-account
                                // key, so later taps go online without showing the popup.
                                if ("1".equals(qbcYzsZtPop.imageView.getTag().toString())) {
                                    SharePrefsUtil.setString(QBCYunZhenShiActivity.this, (String) SPUtils.get(QBCYunZhenShiActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, "") + "YZS", "1");
                                }
                                // The request to go online is sent whether or not the "1" was
                                // stored.
                                showProgressDialog();
                                qbcYunZhenShiu_presenter.yunzs_ok(new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String showinfo) {
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void showNetResult(Object resulte) throws JSONException {
                                        dismissProgressDialog();
                                        getyzs_zt();
                                    }
                                });
                            }
                        });

                    }
                } else {//下线
                    // Going offline never shows a prompt. Success reloads the state the same way
                    // as going online.
                    showProgressDialog();
                    qbcYunZhenShiu_presenter.yunzs_off(new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String showinfo) {

                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object resulte) throws JSONException {
                            dismissProgressDialog();
                            getyzs_zt();
                        }
                    });
                }

            }
        });
    }
}
