/*
 * Builds the prescription-template screen, with one tab per allowed template kind, from the
 * organisation settings that orgmanageget returns. init blanks three static QBCAppConfig fields.
 * initData shows a progress dialog, requests the settings and, on success, writes several
 * QBCAppConfig statics from the response. It then chooses the tabs from the prescription-flow
 * type, the medicine permissions and the tenant flags. Until a successful response arrives, the
 * empty-state layout stays visible and the tab strip stays hidden.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCChufang_MobanActivity extends QBCCommonAppCompatActivity {
    List<Fragment> mFragments;

    AutoRelativeLayout nodataly;
    SlidingTabLayout mobanSlidingTabLayout;
    ViewPager mobanViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcchufang_moban);
        initCreate();

    }

    @Override
    protected void init() {

        // Clears the Xianghe drug type and name and the dual-channel type held in shared static
        // config, so none of them carries over from an earlier screen.
        QBCAppConfig.QBC_Yaopin_Xianghe_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Name = "";
        QBCAppConfig.QBC_Shuangtongdao_Type = "";

    }


    @Override
    protected void initView() {
        nodataly = (AutoRelativeLayout) findViewById(R.id.nodataly);
        mobanSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_moban_SlidingTabLayout);
        mobanViewPager = (ViewPager) findViewById(R.id.qbc_moban_ViewPager);

    }

    @Override
    protected void initData() {
        // Empty state first. If the request fails, or parsing throws, this state is what stays on
        // screen.
        mobanSlidingTabLayout.setVisibility(View.GONE);
        nodataly.setVisibility(View.VISIBLE);
        showProgressDialog();
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object object) throws JSONException {
                dismissProgressDialog();
                String datajson = object.toString();
                try {
                    // Every step from parsing to attaching the adapter sits in this try. If any of
                    // it throws, the tabs are never attached and the empty state is left.
                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                    // These static config values are overwritten on every successful response: the
                    // tenant id comes from the response, and the prescribe type and source type
                    // are fixed at "1" and "1000".
                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                    QBCAppConfig.QBC_Kaifang_Type = "1";
                    QBCAppConfig.QBC_Kaifang_sourceType = "1000";
                    // The flow type returned here picks the western-medicine tabs. "0" gives two
                    // tabs, "1" gives none, "2" gives only the in-hospital tab, "3" gives only the
                    // external one, and any other value adds no western tab.
                    String getchufangliuzhuanType = QBCAppConfig.getchufangliuzhuanType(mQBCorgmanagegetBean);
                    List<String> mTabTitle = new ArrayList<>();
                    mFragments = new ArrayList<>();
                    if (QBCAppConfig.has_Xiyao_permission()) {
                        if (getchufangliuzhuanType.equals("0")) {
                            // For Xianghe tenants, the in-hospital tab uses the Xianghe fragment
                            // and the externally purchased tab keeps the ordinary fragment.
                            if (QBCAppConfig.is_xianghe_zuhu) {
                                QBCMoban_Xiyao_XiangheFragment mf11 = new QBCMoban_Xiyao_XiangheFragment();
                                Bundle args00 = new Bundle();
                                //1 院内 2 院外
                                args00.putString("yuanType", "1");

                                mf11.setArguments(args00);
                                mTabTitle.add("院内西药");
                                mFragments.add(mf11);

                                QBCMoban_XiyaoFragment mf2 = new QBCMoban_XiyaoFragment();
                                Bundle args2 = new Bundle();
                                //1 院内 2 院外
                                args2.putString("yuanType", "2");

                                mf2.setArguments(args2);
                                mTabTitle.add("外购西药");
                                mFragments.add(mf2);
                            } else {
                                QBCMoban_XiyaoFragment mf1 = new QBCMoban_XiyaoFragment();
                                Bundle args0 = new Bundle();
                                //1 院内 2 院外
                                args0.putString("yuanType", "1");

                                mf1.setArguments(args0);
                                mTabTitle.add("院内西药");
                                mFragments.add(mf1);

                                QBCMoban_XiyaoFragment mf2 = new QBCMoban_XiyaoFragment();
                                Bundle args2 = new Bundle();
                                //1 院内 2 院外
                                args2.putString("yuanType", "2");

                                mf2.setArguments(args2);
                                mTabTitle.add("外购西药");
                                mFragments.add(mf2);

                            }

                        } else if (getchufangliuzhuanType.equals("1")) {

                        } else if (getchufangliuzhuanType.equals("2")) {
                            // With a single western tab, the title is the plain "西药" rather than
                            // the in-hospital or external label, although yuanType is still "1".
                            if (QBCAppConfig.is_xianghe_zuhu) {
                                QBCMoban_Xiyao_XiangheFragment mf11 = new QBCMoban_Xiyao_XiangheFragment();
                                Bundle args00 = new Bundle();
                                //1 院内 2 院外
                                args00.putString("yuanType", "1");
                                mTabTitle.add("西药");
                                mf11.setArguments(args00);
                                mFragments.add(mf11);

                            } else {
                                QBCMoban_XiyaoFragment mf1 = new QBCMoban_XiyaoFragment();
                                Bundle args0 = new Bundle();
                                //1 院内 2 院外
                                args0.putString("yuanType", "1");

                                mf1.setArguments(args0);
                                mTabTitle.add("西药");
                                mFragments.add(mf1);

                            }

                        } else if (getchufangliuzhuanType.equals("3")) {
                            // Both branches build the same external fragment (yuanType "2"), so
                            // the tenant flag makes no difference for this flow type.
                            if (QBCAppConfig.is_xianghe_zuhu) {
                                QBCMoban_XiyaoFragment mf2 = new QBCMoban_XiyaoFragment();
                                Bundle args2 = new Bundle();
                                //1 院内 2 院外
                                args2.putString("yuanType", "2");

                                mf2.setArguments(args2);
                                mTabTitle.add("西药");
                                mFragments.add(mf2);
                            } else {
                                QBCMoban_XiyaoFragment mf2 = new QBCMoban_XiyaoFragment();
                                Bundle args2 = new Bundle();
                                //1 院内 2 院外
                                args2.putString("yuanType", "2");

                                mf2.setArguments(args2);
                                mTabTitle.add("西药");
                                mFragments.add(mf2);
                            }

                        }
                    }

                    if (QBCAppConfig.has_Zhongyao_permission()) {
                        // The herbal tab is skipped for tenants flagged is_shirenmin_zuhu, even
                        // when the permission is held. Example: flow "0", not Xianghe, both
                        // permissions, not this tenant gives 院内西药, 外购西药 and 中药, which is three
                        // tabs.
                        if (!QBCAppConfig.is_shirenmin_zuhu) {
                            // The herbal fragment gets an empty argument bundle with no yuanType.
                            QBCMoban_ZhongyaoFragment mf2 = new QBCMoban_ZhongyaoFragment();
                            Bundle args1 = new Bundle();
                            mf2.setArguments(args1);
                            mTabTitle.add("中药");
                            mFragments.add(mf2);
                        }
                    }
                    nodataly.setVisibility(View.GONE);
                    mobanSlidingTabLayout.setVisibility(View.VISIBLE);

                    // Only lacking both permissions brings the empty state back. Holding a
                    // permission whose branch added no tab still shows the tab strip.
                    if (!QBCAppConfig.has_Zhongyao_permission() && !QBCAppConfig.has_Xiyao_permission()) {
                        mobanSlidingTabLayout.setVisibility(View.GONE);
                        nodataly.setVisibility(View.VISIBLE);
                    }
                    // Titles and fragments were added in pairs, so index i of each list describes
                    // the same page.
                    QBCInterrogationVPAdapter adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
                    mobanViewPager.setAdapter(adapter);
                    mobanSlidingTabLayout.setViewPager(mobanViewPager);
                } catch (Exception e) {

                }


            }
        });


    }

    @Override
    protected void initListener() {

    }

}
